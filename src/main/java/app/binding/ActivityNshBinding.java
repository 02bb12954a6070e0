/*
 * Binds activity_nsh under a LinearLayout root. Its children are a Banner, a title bar, a
 * RecyclerView, a ConstraintLayout, a RelativeLayout, seven LinearLayouts, four TextViews and four
 * ViewPager2 pagers. inflate() inflates the layout without attaching, adds it to parent on
 * request, and calls bind(). bind() resolves twenty child IDs one after another and hands them to
 * the private constructor in the same order. Any one absent ID aborts binding with a
 * NullPointerException naming that ID, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;
import com.youth.banner.Banner;

public final class ActivityNshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner holds the view found under R.id.banner_gender; the field name and the layout ID differ.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrandPoints;

  @NonNull
  public final LinearLayout llClassifyPoints;

  @NonNull
  public final LinearLayout llForMen;

  @NonNull
  public final LinearLayout llForWomen;

  @NonNull
  public final LinearLayout llMenPoints;

  @NonNull
  public final LinearLayout llWomenPoints;

  @NonNull
  public final RelativeLayout rlClassify;

  /**
   * titleBar holds the view found under R.id.rl_title, not an ID named after the field.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvForMen;

  @NonNull
  public final TextView tvForWomen;

  @NonNull
  public final TextView tvRecommendShow;

  @NonNull
  public final ViewPager2 vpBrand;

  @NonNull
  public final ViewPager2 vpClassify;

  @NonNull
  public final ViewPager2 vpMen;

  @NonNull
  public final ViewPager2 vpWomen;

  /**
   * Parameters are positional, and many share a type. Swapping two LinearLayout, TextView or
   * ViewPager2 arguments still compiles but binds the wrong views, so this order must match the
   * call at the end of bind(). Note that bannerGender is stored in banner and rlTitle in titleBar.
   */
  private ActivityNshBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerGender,
      @NonNull ConstraintLayout conTop, @NonNull LinearLayout llBrand,
      @NonNull LinearLayout llBrandPoints, @NonNull LinearLayout llClassifyPoints,
      @NonNull LinearLayout llForMen, @NonNull LinearLayout llForWomen,
      @NonNull LinearLayout llMenPoints, @NonNull LinearLayout llWomenPoints,
      @NonNull RelativeLayout rlClassify, @NonNull TitleBarLayout rlTitle,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvBrand, @NonNull TextView tvForMen,
      @NonNull TextView tvForWomen, @NonNull TextView tvRecommendShow,
      @NonNull ViewPager2 vpBrand, @NonNull ViewPager2 vpClassify, @NonNull ViewPager2 vpMen,
      @NonNull ViewPager2 vpWomen) {
    this.rootView = rootView;
    this.banner = bannerGender;
    this.conTop = conTop;
    this.llBrand = llBrand;
    this.llBrandPoints = llBrandPoints;
    this.llClassifyPoints = llClassifyPoints;
    this.llForMen = llForMen;
    this.llForWomen = llForWomen;
    this.llMenPoints = llMenPoints;
    this.llWomenPoints = llWomenPoints;
    this.rlClassify = rlClassify;
    this.titleBar = rlTitle;
    this.rvRecommend = rvRecommend;
    this.tvBrand = tvBrand;
    this.tvForMen = tvForMen;
    this.tvForWomen = tvForWomen;
    this.tvRecommendShow = tvRecommendShow;
    this.vpBrand = vpBrand;
    this.vpClassify = vpClassify;
    this.vpMen = vpMen;
    this.vpWomen = vpWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNshBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with a null parent and no attach, so the returned root has no parent and
    // carries no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns this layout's root; when asked, addView
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_nsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNshBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    // Twenty lookups run in declaration order, each overwriting id before it searches. For
    // example, if every view up to rl_classify is found but rl_title is missing, id holds
    // R.id.rl_title at the break. The remaining lookups from rv_recommend onward are then skipped,
    // and only rl_title is reported.
    missingId: {
      id = R.id.banner_gender;
      // findChildViewById is generic, so the declared type of this variable drives an unchecked
      // cast. A view of another class under the same ID fails with ClassCastException rather than
      // returning null.
      Banner bannerGender = ViewBindings.findChildViewById(rootView, id);
      if (bannerGender == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_brand_points;
      LinearLayout llBrandPoints = ViewBindings.findChildViewById(rootView, id);
      if (llBrandPoints == null) {
        break missingId;
      }

      id = R.id.ll_classify_points;
      LinearLayout llClassifyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyPoints == null) {
        break missingId;
      }

      id = R.id.ll_for_men;
      LinearLayout llForMen = ViewBindings.findChildViewById(rootView, id);
      if (llForMen == null) {
        break missingId;
      }

      id = R.id.ll_for_women;
      LinearLayout llForWomen = ViewBindings.findChildViewById(rootView, id);
      if (llForWomen == null) {
        break missingId;
      }

      id = R.id.ll_men_points;
      LinearLayout llMenPoints = ViewBindings.findChildViewById(rootView, id);
      if (llMenPoints == null) {
        break missingId;
      }

      id = R.id.ll_women_points;
      LinearLayout llWomenPoints = ViewBindings.findChildViewById(rootView, id);
      if (llWomenPoints == null) {
        break missingId;
      }

      id = R.id.rl_classify;
      RelativeLayout rlClassify = ViewBindings.findChildViewById(rootView, id);
      if (rlClassify == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_for_men;
      TextView tvForMen = ViewBindings.findChildViewById(rootView, id);
      if (tvForMen == null) {
        break missingId;
      }

      id = R.id.tv_for_women;
      TextView tvForWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvForWomen == null) {
        break missingId;
      }

      id = R.id.tv_recommend_show;
      TextView tvRecommendShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendShow == null) {
        break missingId;
      }

      id = R.id.vp_brand;
      ViewPager2 vpBrand = ViewBindings.findChildViewById(rootView, id);
      if (vpBrand == null) {
        break missingId;
      }

      id = R.id.vp_classify;
      ViewPager2 vpClassify = ViewBindings.findChildViewById(rootView, id);
      if (vpClassify == null) {
        break missingId;
      }

      id = R.id.vp_men;
      ViewPager2 vpMen = ViewBindings.findChildViewById(rootView, id);
      if (vpMen == null) {
        break missingId;
      }

      id = R.id.vp_women;
      ViewPager2 vpWomen = ViewBindings.findChildViewById(rootView, id);
      if (vpWomen == null) {
        break missingId;
      }

      // Argument order mirrors the lookup order and the constructor's parameter list. The cast
      // requires the root to be a LinearLayout.
      return new ActivityNshBinding((LinearLayout) rootView, bannerGender, conTop, llBrand,
          llBrandPoints, llClassifyPoints, llForMen, llForWomen, llMenPoints, llWomenPoints,
          rlClassify, rlTitle, rvRecommend, tvBrand, tvForMen, tvForWomen, tvRecommendShow, vpBrand,
          vpClassify, vpMen, vpWomen);
    }
    // getResourceName converts the ID left by the failing lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
