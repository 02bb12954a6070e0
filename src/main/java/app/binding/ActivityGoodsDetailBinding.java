/*
 * Binds the views of the goods detail layout to typed, final fields, so screen code can reach them
 * without repeated lookups. Both inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind looks up every required child by id in a fixed order and, if all are
 * found, hands them to the private constructor. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource. getRoot returns the root
 * RelativeLayout the views were found under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.Scroll4Listview;
import com.norvotia.mmm.widget.SimpleRatingBar;
import com.norvotia.mmm.widget.TitleBarLayout;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * assigned once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a descendant of the root, found by id in bind. None is null once
   * construction succeeds, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final Banner banner;

  /**
   * Held as a plain View, so bind applies no cast and any widget type carrying the click_brief id
   * satisfies it. The same holds for clickLogistics and clickService.
   */
  @NonNull
  public final View clickBrief;

  @NonNull
  public final View clickLogistics;

  @NonNull
  public final View clickService;

  /**
   * The seven ConstraintLayout fields map one to one to ids with a con_ prefix: con_banner,
   * con_bottom, con_brief, con_logistics, con_price, con_ratings and con_service.
   */
  @NonNull
  public final ConstraintLayout conBanner;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conBrief;

  @NonNull
  public final ConstraintLayout conLogistics;

  @NonNull
  public final ConstraintLayout conPrice;

  @NonNull
  public final ConstraintLayout conRatings;

  @NonNull
  public final ConstraintLayout conService;

  /**
   * Filled from the view with id gv_ratings, cast to Scroll4Listview. The field name differs from
   * the id, so search by the id when changing the layout.
   */
  @NonNull
  public final Scroll4Listview allComments;

  /**
   * Filled from img_brief_next. The other ImageView fields likewise come from img_collect,
   * img_logistics_next and img_service_next.
   */
  @NonNull
  public final ImageView briefNext;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageView logisticsNext;

  @NonNull
  public final ImageView serviceNext;

  /**
   * Filled from ll_coupon. webviewLayout below comes from ll_webview, while llDes and llParameters
   * keep their id names.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final LinearLayout webviewLayout;

  /**
   * Filled from rl_Color. The id name is matched exactly, so the capital C must stay in the
   * layout's id.
   */
  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * Filled from rl_recommend but typed as LinearLayout, so the layout element with that id must be
   * a LinearLayout or the cast in bind throws.
   */
  @NonNull
  public final LinearLayout recommendLayout;

  /**
   * Filled from rl_title and cast to TitleBarLayout.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * The four RecyclerView fields come from rv_color, rv_coupon, rv_parameter and rv_recommend, in
   * that order.
   */
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RecyclerView parameterList;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * The only field whose id is read from a library's R class rather than the app's own. bind looks
   * it up and reports it the same way as the others.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from srb_goods. ratingsBar below comes from srb_ratings.
   */
  @NonNull
  public final SimpleRatingBar goodsRatingBar;

  @NonNull
  public final SimpleRatingBar ratingsBar;

  /**
   * Text fields ending in Text come from ids with a tv_ prefix; here that id is tv_add_cart.
   * tvBrief, tvCoupon, tvLogistics, tvRatingsNum and tvService keep the id's name as their own.
   */
  @NonNull
  public final TextView addCartText;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView briefContentText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView goodsReviewsText;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView logisticsContentText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView ratingsText;

  @NonNull
  public final TextView tvRatingsNum;

  @NonNull
  public final TextView salesNumText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView serviceContentText;

  @NonNull
  public final TextView viewAllText;

  /**
   * Stores each argument in its field without checks. bind is the only caller and passes the views
   * in this exact order. Many neighbouring parameters share a type, so swapping two of them in the
   * call would still compile and silently bind the wrong views.
   */
  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull View clickBrief, @NonNull View clickLogistics, @NonNull View clickService,
      @NonNull ConstraintLayout conBanner, @NonNull ConstraintLayout conBottom,
      @NonNull ConstraintLayout conBrief, @NonNull ConstraintLayout conLogistics,
      @NonNull ConstraintLayout conPrice, @NonNull ConstraintLayout conRatings,
      @NonNull ConstraintLayout conService, @NonNull Scroll4Listview gvRatings,
      @NonNull ImageView imgBriefNext, @NonNull ImageView imgCollect,
      @NonNull ImageView imgLogisticsNext, @NonNull ImageView imgServiceNext,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDes,
      @NonNull LinearLayout llParameters, @NonNull LinearLayout llWebview,
      @NonNull RelativeLayout rlColor, @NonNull LinearLayout rlRecommend,
      @NonNull TitleBarLayout rlTitle, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvParameter,
      @NonNull RecyclerView rvRecommend, @NonNull ScrollView scrollView,
      @NonNull SimpleRatingBar srbGoods, @NonNull SimpleRatingBar srbRatings,
      @NonNull TextView tvAddCart, @NonNull TextView tvBrief, @NonNull TextView tvBriefContent,
      @NonNull TextView tvBuy, @NonNull TextView tvColor, @NonNull TextView tvCoupon,
      @NonNull TextView tvGoodsReviews, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvLogistics, @NonNull TextView tvLogisticsContent,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvRatings, @NonNull TextView tvRatingsNum, @NonNull TextView tvSalesNum,
      @NonNull TextView tvSelect, @NonNull TextView tvService, @NonNull TextView tvServiceContent,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.banner = banner;
    this.clickBrief = clickBrief;
    this.clickLogistics = clickLogistics;
    this.clickService = clickService;
    this.conBanner = conBanner;
    this.conBottom = conBottom;
    this.conBrief = conBrief;
    this.conLogistics = conLogistics;
    this.conPrice = conPrice;
    this.conRatings = conRatings;
    this.conService = conService;
    // Parameter names follow the layout ids, but from here on several fields use other names. For
    // example, gvRatings becomes allComments and imgCollect becomes collectImage.
    this.allComments = gvRatings;
    this.briefNext = imgBriefNext;
    this.collectImage = imgCollect;
    this.logisticsNext = imgLogisticsNext;
    this.serviceNext = imgServiceNext;
    this.couponLayout = llCoupon;
    this.llDes = llDes;
    this.llParameters = llParameters;
    this.webviewLayout = llWebview;
    this.colorLayout = rlColor;
    this.recommendLayout = rlRecommend;
    this.titleBar = rlTitle;
    this.colorList = rvColor;
    this.couponList = rvCoupon;
    this.parameterList = rvParameter;
    this.recommendList = rvRecommend;
    this.scrollView = scrollView;
    this.goodsRatingBar = srbGoods;
    this.ratingsBar = srbRatings;
    this.addCartText = tvAddCart;
    this.tvBrief = tvBrief;
    this.briefContentText = tvBriefContent;
    this.buyText = tvBuy;
    this.colorText = tvColor;
    this.tvCoupon = tvCoupon;
    this.goodsReviewsText = tvGoodsReviews;
    this.goodsTitleText = tvGoodsTitle;
    this.tvLogistics = tvLogistics;
    this.logisticsContentText = tvLogisticsContent;
    this.originalPriceText = tvOriginalPrice;
    this.priceText = tvPrice;
    this.rateText = tvRate;
    this.ratingsText = tvRatings;
    this.tvRatingsNum = tvRatingsNum;
    this.salesNumText = tvSalesNum;
    this.selectText = tvSelect;
    this.tvService = tvService;
    this.serviceContentText = tvServiceContent;
    this.viewAllText = tvViewAll;
  }

  /**
   * Returns the root stored at construction, as the ViewBinding interface requires. The covariant
   * RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater generates no layout params from the root's XML layout
   * attributes and attaches the root nowhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_goods_detail and binds it. A given parent is passed to the inflater so the
   * root gets layout params generated by that parent; attaching is done separately below.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree to a new binding. Lookups run in the listed order and the first
   * missing view is the one reported. Views later in the list are not checked once one fails.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every break jumps past the return to the error path below, with id still
    // holding the id that failed. Reaching the end of the block returns the binding instead.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view with this id is found below rootView. A view
      // found with the id but of another type makes the cast throw ClassCastException instead of
      // the NullPointerException below.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.click_brief;
      // No cast here, so this lookup can only fail by returning null.
      View clickBrief = ViewBindings.findChildViewById(rootView, R.id.click_brief);
      if (clickBrief == null) {
        break missingId;
      }

      id = R.id.click_logistics;
      View clickLogistics = ViewBindings.findChildViewById(rootView, R.id.click_logistics);
      if (clickLogistics == null) {
        break missingId;
      }

      id = R.id.click_service;
      View clickService = ViewBindings.findChildViewById(rootView, R.id.click_service);
      if (clickService == null) {
        break missingId;
      }

      id = R.id.con_banner;
      ConstraintLayout conBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_banner);
      if (conBanner == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_bottom);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_brief;
      ConstraintLayout conBrief = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_brief);
      if (conBrief == null) {
        break missingId;
      }

      id = R.id.con_logistics;
      ConstraintLayout conLogistics = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_logistics);
      if (conLogistics == null) {
        break missingId;
      }

      id = R.id.con_price;
      ConstraintLayout conPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_price);
      if (conPrice == null) {
        break missingId;
      }

      id = R.id.con_ratings;
      ConstraintLayout conRatings = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_ratings);
      if (conRatings == null) {
        break missingId;
      }

      id = R.id.con_service;
      ConstraintLayout conService = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.con_service);
      if (conService == null) {
        break missingId;
      }

      id = R.id.gv_ratings;
      Scroll4Listview gvRatings = (Scroll4Listview) ViewBindings.findChildViewById(rootView,
          R.id.gv_ratings);
      if (gvRatings == null) {
        break missingId;
      }

      id = R.id.img_brief_next;
      ImageView imgBriefNext = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_brief_next);
      if (imgBriefNext == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_collect);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_logistics_next;
      ImageView imgLogisticsNext = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_logistics_next);
      if (imgLogisticsNext == null) {
        break missingId;
      }

      id = R.id.img_service_next;
      ImageView imgServiceNext = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_service_next);
      if (imgServiceNext == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ll_coupon);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_des);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_parameters;
      LinearLayout llParameters = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ll_parameters);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ll_webview);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.rl_Color;
      RelativeLayout rlColor = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.rl_Color);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      LinearLayout rlRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.rl_recommend);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBarLayout rlTitle = (TitleBarLayout) ViewBindings.findChildViewById(rootView,
          R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.rv_color);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.rv_coupon);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_parameter;
      RecyclerView rvParameter = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.rv_parameter);
      if (rvParameter == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.rv_recommend);
      if (rvRecommend == null) {
        break missingId;
      }

      // This id is taken from another package's R class. That class's value is the one both looked
      // up and, on failure, reported.
      id = com.yalantis.ucrop.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView,
          com.yalantis.ucrop.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srb_goods;
      SimpleRatingBar srbGoods = (SimpleRatingBar) ViewBindings.findChildViewById(rootView,
          R.id.srb_goods);
      if (srbGoods == null) {
        break missingId;
      }

      id = R.id.srb_ratings;
      SimpleRatingBar srbRatings = (SimpleRatingBar) ViewBindings.findChildViewById(rootView,
          R.id.srb_ratings);
      if (srbRatings == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_cart);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_brief);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_brief_content;
      TextView tvBriefContent = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_brief_content);
      if (tvBriefContent == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_goods_reviews;
      TextView tvGoodsReviews = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_goods_reviews);
      if (tvGoodsReviews == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_goods_title);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_logistics);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_content;
      TextView tvLogisticsContent = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_logistics_content);
      if (tvLogisticsContent == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_original_price);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_ratings;
      TextView tvRatings = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ratings);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tv_ratings_num;
      TextView tvRatingsNum = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_ratings_num);
      if (tvRatingsNum == null) {
        break missingId;
      }

      id = R.id.tv_sales_num;
      TextView tvSalesNum = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_sales_num);
      if (tvSalesNum == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_service);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_service_content);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_view_all);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView here is where a root that is
      // not a RelativeLayout fails.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, banner, clickBrief,
          clickLogistics, clickService, conBanner, conBottom, conBrief, conLogistics, conPrice,
          conRatings, conService, gvRatings, imgBriefNext, imgCollect, imgLogisticsNext,
          imgServiceNext, llCoupon, llDes, llParameters, llWebview, rlColor, rlRecommend, rlTitle,
          rvColor, rvCoupon, rvParameter, rvRecommend, scrollView, srbGoods, srbRatings,
          tvAddCart, tvBrief, tvBriefContent, tvBuy, tvColor, tvCoupon, tvGoodsReviews,
          tvGoodsTitle, tvLogistics, tvLogisticsContent, tvOriginalPrice, tvPrice, tvRate,
          tvRatings, tvRatingsNum, tvSalesNum, tvSelect, tvService, tvServiceContent, tvViewAll);
    }
    // getResourceName turns the recorded id into a full resource name of the form
    // package:type/entry. For example, a missing tv_view_all gives a message ending in
    // id/tv_view_all.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller handling a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
