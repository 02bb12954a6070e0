/*
 * Gives typed access to twenty-seven views of the activity_gender layout, so callers read fields
 * instead of repeating ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated tree to bind; both paths end in bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. Only when every view is present does bind cast the root to LinearLayout and call the
 * private constructor, and the fields never change after that.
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

/**
 * The constructor is private and only bind calls it, so any instance a caller holds has all of its
 * view fields non-null.
 */
public final class GenderBinding implements ViewBinding {
  /**
   * The view that bind was given, after it is cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerGender;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final LinearLayout llBest;

  @NonNull
  public final LinearLayout llBestPoints;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrandPoints;

  @NonNull
  public final LinearLayout llClassifyPoints;

  /**
   * Holds the RelativeLayout whose ID is ll_classify_S. The field name follows the view type
   * rather than the ID, so search for the ID when matching this field to the layout.
   */
  @NonNull
  public final RelativeLayout rlClassifyS;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llNewPoints;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llSpecialPoints;

  @NonNull
  public final RelativeLayout rlClassify;

  /**
   * Declared as TitleBarLayout, so the view at rl_title must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBarLayout rlTitle;

  @NonNull
  public final RecyclerView rvAdPic;

  @NonNull
  public final RecyclerView rvClassifyS;

  @NonNull
  public final TextView tvAllNew;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvClassifyS;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final ViewPager2 vpBest;

  @NonNull
  public final ViewPager2 vpBrand;

  @NonNull
  public final ViewPager2 vpClassify;

  @NonNull
  public final ViewPager2 vpNew;

  @NonNull
  public final ViewPager2 vpSpecial;

  /**
   * Stores the views that bind found. The parameter llClassifyS goes into the field rlClassifyS,
   * and every other parameter keeps its field's name. Many parameters share the types
   * LinearLayout, TextView and ViewPager2, so swapping two arguments of one type would compile but
   * bind the wrong views.
   */
  private GenderBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerGender,
      @NonNull ConstraintLayout conTop, @NonNull LinearLayout llBest,
      @NonNull LinearLayout llBestPoints, @NonNull LinearLayout llBrand,
      @NonNull LinearLayout llBrandPoints, @NonNull LinearLayout llClassifyPoints,
      @NonNull RelativeLayout llClassifyS, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llNewPoints, @NonNull LinearLayout llSpecial,
      @NonNull LinearLayout llSpecialPoints, @NonNull RelativeLayout rlClassify,
      @NonNull TitleBarLayout rlTitle, @NonNull RecyclerView rvAdPic,
      @NonNull RecyclerView rvClassifyS, @NonNull TextView tvAllNew, @NonNull TextView tvBest,
      @NonNull TextView tvBrand, @NonNull TextView tvClassifyS, @NonNull TextView tvNew,
      @NonNull TextView tvSpecial, @NonNull ViewPager2 vpBest, @NonNull ViewPager2 vpBrand,
      @NonNull ViewPager2 vpClassify, @NonNull ViewPager2 vpNew, @NonNull ViewPager2 vpSpecial) {
    this.rootView = rootView;
    this.bannerGender = bannerGender;
    this.conTop = conTop;
    this.llBest = llBest;
    this.llBestPoints = llBestPoints;
    this.llBrand = llBrand;
    this.llBrandPoints = llBrandPoints;
    this.llClassifyPoints = llClassifyPoints;
    this.rlClassifyS = llClassifyS;
    this.llNew = llNew;
    this.llNewPoints = llNewPoints;
    this.llSpecial = llSpecial;
    this.llSpecialPoints = llSpecialPoints;
    this.rlClassify = rlClassify;
    this.rlTitle = rlTitle;
    this.rvAdPic = rvAdPic;
    this.rvClassifyS = rvClassifyS;
    this.tvAllNew = tvAllNew;
    this.tvBest = tvBest;
    this.tvBrand = tvBrand;
    this.tvClassifyS = tvClassifyS;
    this.tvNew = tvNew;
    this.tvSpecial = tvSpecial;
    this.vpBest = vpBest;
    this.vpBrand = vpBrand;
    this.vpClassify = vpClassify;
    this.vpNew = vpNew;
    this.vpSpecial = vpSpecial;
  }

  /**
   * Returns the stored root object itself, so any change made through it affects the live view
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller places getRoot where it is needed.
   */
  @NonNull
  public static GenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // new layout root when it attaches itself. The parent is still passed so that the root gets
    // layout parameters built for that parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static GenderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was absent.
    int id;
    // Any null lookup breaks out of this labeled block to the exception below it, and reaching the
    // return means all twenty-seven views were found. The checks run in a fixed order, so if both
    // banner_gender and vp_special are absent, only banner_gender is reported.
    missingId: {
      id = R.id.banner_gender;
      // The generic result is cast to Banner on assignment, so a view of another class at
      // banner_gender throws ClassCastException here rather than the missing-ID exception.
      Banner bannerGender = ViewBindings.findChildViewById(rootView, id);
      if (bannerGender == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.ll_best;
      LinearLayout llBest = ViewBindings.findChildViewById(rootView, id);
      if (llBest == null) {
        break missingId;
      }

      id = R.id.ll_best_points;
      LinearLayout llBestPoints = ViewBindings.findChildViewById(rootView, id);
      if (llBestPoints == null) {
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

      id = R.id.ll_classify_S;
      RelativeLayout llClassifyS = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyS == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_new_points;
      LinearLayout llNewPoints = ViewBindings.findChildViewById(rootView, id);
      if (llNewPoints == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_special_points;
      LinearLayout llSpecialPoints = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPoints == null) {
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

      id = R.id.rv_ad_pic;
      RecyclerView rvAdPic = ViewBindings.findChildViewById(rootView, id);
      if (rvAdPic == null) {
        break missingId;
      }

      id = R.id.rv_classify_S;
      RecyclerView rvClassifyS = ViewBindings.findChildViewById(rootView, id);
      if (rvClassifyS == null) {
        break missingId;
      }

      id = R.id.tv_all_new;
      TextView tvAllNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNew == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_classify_S;
      TextView tvClassifyS = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyS == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.vp_best;
      ViewPager2 vpBest = ViewBindings.findChildViewById(rootView, id);
      if (vpBest == null) {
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

      id = R.id.vp_new;
      ViewPager2 vpNew = ViewBindings.findChildViewById(rootView, id);
      if (vpNew == null) {
        break missingId;
      }

      id = R.id.vp_special;
      ViewPager2 vpSpecial = ViewBindings.findChildViewById(rootView, id);
      if (vpSpecial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a root of the
      // wrong type shows up as a ClassCastException, not as the missing-ID message.
      return new GenderBinding((LinearLayout) rootView, bannerGender, conTop, llBest, llBestPoints,
          llBrand, llBrandPoints, llClassifyPoints, llClassifyS, llNew, llNewPoints, llSpecial,
          llSpecialPoints, rlClassify, rlTitle, rvAdPic, rvClassifyS, tvAllNew, tvBest, tvBrand,
          tvClassifyS, tvNew, tvSpecial, vpBest, vpBrand, vpClassify, vpNew, vpSpecial);
    }
    // Turns the numeric ID into its full resource name so the message is readable; for example, a
    // missing vp_new is reported by a name ending in id/vp_new.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
