/*
 * Wraps the inflated view tree of the fragment_home2 layout and exposes each view the code needs
 * as a typed, final field. The inflate method builds the tree, attaching it to the parent only
 * when asked, and then hands the tree's root to bind. The bind method looks up each required id in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. When every lookup succeeds, bind passes all the views to the private constructor, which
 * stores them once. The class keeps no state besides these final references, so a binding never
 * changes after it is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.RollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds a single inflation of the layout, with one public field per required view id. The only
 * ways to get an instance are inflate and bind, because the constructor is private. Either way,
 * every field has been checked to be non-null before it is set.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Keeps the tree's outermost view, which getRoot returns. bind casts it to LinearLayout, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final Banner bannerNews;

  @NonNull
  public final ConstraintLayout conBrand;

  @NonNull
  public final ConstraintLayout conCoupon;

  @NonNull
  public final ConstraintLayout conHot;

  @NonNull
  public final ConstraintLayout conNew;

  @NonNull
  public final ConstraintLayout conNews;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * Set from the view under R.id.gl, which is looked up and cast to Guideline like every other
   * field.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgFeatured;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llAdHot;

  @NonNull
  public final LinearLayout llAdNew;

  @NonNull
  public final LinearLayout llBrandCollections;

  @NonNull
  public final LinearLayout llClassifyBPoints;

  @NonNull
  public final LinearLayout llClassifyPoints;

  @NonNull
  public final LinearLayout llCollectionsBPoints;

  @NonNull
  public final LinearLayout llFashionTrends;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llNewPoints;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llReviewsPoints;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlClassify;

  @NonNull
  public final RelativeLayout rlClassifyB;

  @NonNull
  public final RelativeLayout rlRoll;

  @NonNull
  public final RollView rollView;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvFashionTrends;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srfHome;

  @NonNull
  public final TextView tvBrandDes;

  @NonNull
  public final TextView tvBrandGo;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvCoupon4;

  @NonNull
  public final TextView tvCouponAnchorText;

  @NonNull
  public final TextView tvCouponCopywriting;

  /**
   * Typed as a plain View rather than a TextView, so bind accepts any kind of view under the
   * tv_coupon_line id.
   */
  @NonNull
  public final View tvCouponLine;

  @NonNull
  public final TextView tvCouponMore;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvFashionTrendsTitle;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvHotType;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvNewType;

  @NonNull
  public final TextView tvNews;

  /**
   * Unlike the other fields, this one is filled from the view found under R.id.tv_news_1 (passed
   * in as tvNews1), not from an id that matches its own name.
   */
  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvNewsCenter;

  @NonNull
  public final ViewPager2 vpClassify;

  @NonNull
  public final ViewPager2 vpClassifyB;

  @NonNull
  public final ViewPager2 vpCollectionsB;

  @NonNull
  public final ViewPager2 vpNew;

  @NonNull
  public final ViewPager2 vpReviews;

  /**
   * Takes the views in the same order in which bind finds them and stores each one without
   * checking it. bind has already rejected any null before calling this. The parameters are
   * positional and many share a type, so a change to the list must be matched exactly at the call
   * in bind.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerHome,
      @NonNull Banner bannerNews, @NonNull ConstraintLayout conBrand,
      @NonNull ConstraintLayout conCoupon, @NonNull ConstraintLayout conHot,
      @NonNull ConstraintLayout conNew, @NonNull ConstraintLayout conNews,
      @NonNull ConstraintLayout conTop, @NonNull Guideline gl, @NonNull ImageView imgBrand,
      @NonNull ImageView imgCoupon, @NonNull ImageView imgFeatured, @NonNull ImageView imgHide,
      @NonNull ImageView imgHot, @NonNull ImageView imgMessage, @NonNull ImageView imgNew,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llAdHot, @NonNull LinearLayout llAdNew,
      @NonNull LinearLayout llBrandCollections, @NonNull LinearLayout llClassifyBPoints,
      @NonNull LinearLayout llClassifyPoints, @NonNull LinearLayout llCollectionsBPoints,
      @NonNull LinearLayout llFashionTrends, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llNewPoints, @NonNull LinearLayout llReviews,
      @NonNull LinearLayout llReviewsPoints, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlClassify, @NonNull RelativeLayout rlClassifyB,
      @NonNull RelativeLayout rlRoll, @NonNull RollView rollView, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvFashionTrends, @NonNull RecyclerView rvRecommend,
      @NonNull SmartRefreshLayout srfHome, @NonNull TextView tvBrandDes, @NonNull TextView tvBrandGo,
      @NonNull TextView tvBrandTitle, @NonNull TextView tvCoupon4,
      @NonNull TextView tvCouponAnchorText, @NonNull TextView tvCouponCopywriting,
      @NonNull View tvCouponLine, @NonNull TextView tvCouponMore, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvFashionTrendsTitle, @NonNull TextView tvHotTitle,
      @NonNull TextView tvHotType, @NonNull TextView tvNew, @NonNull TextView tvNewTitle,
      @NonNull TextView tvNewType, @NonNull TextView tvNews, @NonNull TextView tvNews1,
      @NonNull TextView tvNewsCenter, @NonNull ViewPager2 vpClassify,
      @NonNull ViewPager2 vpClassifyB, @NonNull ViewPager2 vpCollectionsB, @NonNull ViewPager2 vpNew,
      @NonNull ViewPager2 vpReviews) {
    // Set first, so getRoot works regardless of the order of the other assignments.
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.bannerNews = bannerNews;
    this.conBrand = conBrand;
    this.conCoupon = conCoupon;
    this.conHot = conHot;
    this.conNew = conNew;
    this.conNews = conNews;
    this.conTop = conTop;
    this.gl = gl;
    this.imgBrand = imgBrand;
    this.imgCoupon = imgCoupon;
    this.imgFeatured = imgFeatured;
    this.imgHide = imgHide;
    this.imgHot = imgHot;
    this.imgMessage = imgMessage;
    this.imgNew = imgNew;
    this.imgSearch = imgSearch;
    this.llAdHot = llAdHot;
    this.llAdNew = llAdNew;
    this.llBrandCollections = llBrandCollections;
    this.llClassifyBPoints = llClassifyBPoints;
    this.llClassifyPoints = llClassifyPoints;
    this.llCollectionsBPoints = llCollectionsBPoints;
    this.llFashionTrends = llFashionTrends;
    this.llNew = llNew;
    this.llNewPoints = llNewPoints;
    this.llReviews = llReviews;
    this.llReviewsPoints = llReviewsPoints;
    this.nestedScrollView = nestedScrollView;
    this.rlClassify = rlClassify;
    this.rlClassifyB = rlClassifyB;
    this.rlRoll = rlRoll;
    this.rollView = rollView;
    this.rvBrand = rvBrand;
    this.rvFashionTrends = rvFashionTrends;
    this.rvRecommend = rvRecommend;
    this.srfHome = srfHome;
    this.tvBrandDes = tvBrandDes;
    this.tvBrandGo = tvBrandGo;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCoupon4 = tvCoupon4;
    this.tvCouponAnchorText = tvCouponAnchorText;
    this.tvCouponCopywriting = tvCouponCopywriting;
    this.tvCouponLine = tvCouponLine;
    this.tvCouponMore = tvCouponMore;
    this.tvCouponTitle = tvCouponTitle;
    this.tvFashionTrendsTitle = tvFashionTrendsTitle;
    this.tvHotTitle = tvHotTitle;
    this.tvHotType = tvHotType;
    this.tvNew = tvNew;
    this.tvNewTitle = tvNewTitle;
    this.tvNewType = tvNewType;
    this.tvNews = tvNews;
    // The parameter tvNews1 is stored under the name tvNewsMore. Code reading this field gets the
    // tv_news_1 view.
    this.tvNewsMore = tvNews1;
    this.tvNewsCenter = tvNewsCenter;
    this.vpClassify = vpClassify;
    this.vpClassifyB = vpClassifyB;
    this.vpCollectionsB = vpCollectionsB;
    this.vpNew = vpNew;
    this.vpReviews = vpReviews;
  }

  /**
   * Returns the root exactly as bind received it, narrowed to LinearLayout. Callers use it as the
   * view to display or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_home2 and wraps the result in a binding. When attachToParent is true, the
   * code calls parent.addView directly, so parent must not be null in that case. When it is false,
   * parent may be null and only affects how the layout parameters are built.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even if the caller wants the view attached. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // Attaches in a separate step so that root still points to the layout's own root for the bind
    // call below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated tree shows up here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Checks the views under rootView in a fixed order, one id after another, and fails fast. For
   * example, if img_hot is absent, every id before it has already matched, and the lookups from
   * img_message onward never run. The exception then names img_hot's resource. Multiple missing
   * ids are reported one at a time across runs. rootView must be the layout root produced by
   * inflating fragment_home2, or some other LinearLayout holding every one of these ids.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the code below the block can report it.
    int id;
    // Every lookup that returns null leaves this block through break. Normal completion never
    // reaches the code below, because the block ends with a return.
    missingId: {
      // Each step has the same shape: record the id, look it up under rootView, and break if
      // nothing is found. The id must be recorded before the lookup so that the error message
      // names the right resource.
      id = R.id.banner_home;
      // ViewBindings.findChildViewById searches the views below rootView, and the result is cast
      // to the declared type. So an id that exists but is attached to a view of another type fails
      // with a ClassCastException rather than a null.
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.banner_news;
      Banner bannerNews = ViewBindings.findChildViewById(rootView, id);
      if (bannerNews == null) {
        break missingId;
      }

      id = R.id.con_brand;
      ConstraintLayout conBrand = ViewBindings.findChildViewById(rootView, id);
      if (conBrand == null) {
        break missingId;
      }

      id = R.id.con_coupon;
      ConstraintLayout conCoupon = ViewBindings.findChildViewById(rootView, id);
      if (conCoupon == null) {
        break missingId;
      }

      id = R.id.con_hot;
      ConstraintLayout conHot = ViewBindings.findChildViewById(rootView, id);
      if (conHot == null) {
        break missingId;
      }

      id = R.id.con_new;
      ConstraintLayout conNew = ViewBindings.findChildViewById(rootView, id);
      if (conNew == null) {
        break missingId;
      }

      id = R.id.con_news;
      ConstraintLayout conNews = ViewBindings.findChildViewById(rootView, id);
      if (conNews == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.img_brand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_featured;
      ImageView imgFeatured = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatured == null) {
        break missingId;
      }

      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_ad_hot;
      LinearLayout llAdHot = ViewBindings.findChildViewById(rootView, id);
      if (llAdHot == null) {
        break missingId;
      }

      id = R.id.ll_ad_new;
      LinearLayout llAdNew = ViewBindings.findChildViewById(rootView, id);
      if (llAdNew == null) {
        break missingId;
      }

      id = R.id.ll_brand_collections;
      LinearLayout llBrandCollections = ViewBindings.findChildViewById(rootView, id);
      if (llBrandCollections == null) {
        break missingId;
      }

      id = R.id.ll_classify_b_points;
      LinearLayout llClassifyBPoints = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyBPoints == null) {
        break missingId;
      }

      id = R.id.ll_classify_points;
      LinearLayout llClassifyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyPoints == null) {
        break missingId;
      }

      id = R.id.ll_collections_b_points;
      LinearLayout llCollectionsBPoints = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionsBPoints == null) {
        break missingId;
      }

      id = R.id.ll_fashion_trends;
      LinearLayout llFashionTrends = ViewBindings.findChildViewById(rootView, id);
      if (llFashionTrends == null) {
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

      id = R.id.ll_reviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.ll_reviews_points;
      LinearLayout llReviewsPoints = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsPoints == null) {
        break missingId;
      }

      // This id is camelCase in the resources, unlike the snake_case ids around it. The lookup
      // works the same way.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_classify;
      RelativeLayout rlClassify = ViewBindings.findChildViewById(rootView, id);
      if (rlClassify == null) {
        break missingId;
      }

      id = R.id.rl_classify_b;
      RelativeLayout rlClassifyB = ViewBindings.findChildViewById(rootView, id);
      if (rlClassifyB == null) {
        break missingId;
      }

      id = R.id.rl_roll;
      RelativeLayout rlRoll = ViewBindings.findChildViewById(rootView, id);
      if (rlRoll == null) {
        break missingId;
      }

      // RollView comes from a separate widget package, but it is found and checked exactly like
      // the platform views.
      id = R.id.rollView;
      RollView rollView = ViewBindings.findChildViewById(rootView, id);
      if (rollView == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rv_fashion_trends;
      RecyclerView rvFashionTrends = ViewBindings.findChildViewById(rootView, id);
      if (rvFashionTrends == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srf_home;
      SmartRefreshLayout srfHome = ViewBindings.findChildViewById(rootView, id);
      if (srfHome == null) {
        break missingId;
      }

      id = R.id.tv_brand_des;
      TextView tvBrandDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDes == null) {
        break missingId;
      }

      id = R.id.tv_brand_go;
      TextView tvBrandGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandGo == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_4;
      TextView tvCoupon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon4 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_anchor_text;
      TextView tvCouponAnchorText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAnchorText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_copywriting;
      TextView tvCouponCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCopywriting == null) {
        break missingId;
      }

      // Stored as a plain View, so this lookup succeeds whatever view class the layout uses for
      // tv_coupon_line.
      id = R.id.tv_coupon_line;
      View tvCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_more;
      TextView tvCouponMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMore == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_fashion_trends_title;
      TextView tvFashionTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFashionTrendsTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_type;
      TextView tvHotType = ViewBindings.findChildViewById(rootView, id);
      if (tvHotType == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_type;
      TextView tvNewType = ViewBindings.findChildViewById(rootView, id);
      if (tvNewType == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      // This view is passed to the constructor as tvNews1, which stores it in the tvNewsMore
      // field.
      id = R.id.tv_news_1;
      TextView tvNews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNews1 == null) {
        break missingId;
      }

      id = R.id.tv_news_center;
      TextView tvNewsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCenter == null) {
        break missingId;
      }

      id = R.id.vp_classify;
      ViewPager2 vpClassify = ViewBindings.findChildViewById(rootView, id);
      if (vpClassify == null) {
        break missingId;
      }

      id = R.id.vp_classify_b;
      ViewPager2 vpClassifyB = ViewBindings.findChildViewById(rootView, id);
      if (vpClassifyB == null) {
        break missingId;
      }

      id = R.id.vp_collections_b;
      ViewPager2 vpCollectionsB = ViewBindings.findChildViewById(rootView, id);
      if (vpCollectionsB == null) {
        break missingId;
      }

      id = R.id.vp_new;
      ViewPager2 vpNew = ViewBindings.findChildViewById(rootView, id);
      if (vpNew == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all of the ids were
      // found.
      id = R.id.vp_reviews;
      ViewPager2 vpReviews = ViewBindings.findChildViewById(rootView, id);
      if (vpReviews == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws a
      // ClassCastException here. The arguments must keep exactly the order of the constructor's
      // parameters, since many neighbouring ones share a type and a swap would still compile.
      return new HomeFragmentBinding((LinearLayout) rootView, bannerHome, bannerNews, conBrand,
          conCoupon, conHot, conNew, conNews, conTop, gl, imgBrand, imgCoupon, imgFeatured, imgHide,
          imgHot, imgMessage, imgNew, imgSearch, llAdHot, llAdNew, llBrandCollections,
          llClassifyBPoints, llClassifyPoints, llCollectionsBPoints, llFashionTrends, llNew,
          llNewPoints, llReviews, llReviewsPoints, nestedScrollView, rlClassify, rlClassifyB, rlRoll,
          rollView, rvBrand, rvFashionTrends, rvRecommend, srfHome, tvBrandDes, tvBrandGo,
          tvBrandTitle, tvCoupon4, tvCouponAnchorText, tvCouponCopywriting, tvCouponLine,
          tvCouponMore, tvCouponTitle, tvFashionTrendsTitle, tvHotTitle, tvHotType, tvNew,
          tvNewTitle, tvNewType, tvNews, tvNews1, tvNewsCenter, vpClassify, vpClassifyB,
          vpCollectionsB, vpNew, vpReviews);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns that id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing view, so a layout that lacks a required
    // id fails at bind time, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
