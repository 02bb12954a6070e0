/*
 * Builds the shop's home screen as a fragment: it fills banners, paged grids and lists from a
 * series of ShopApi requests, and it routes taps to detail, search, list, login and web pages.
 * needsEventBus() picks one of two layouts, and that choice decides which adapters setupAdapters
 * creates and which requests initData and loadBrands send. Request callbacks write into the field
 * lists and then notify adapters that setupAdapters, called from initView, creates. Requests chain
 * from initData through reloadResults to loadBrands, which starts loadHomeSections, whose coupon
 * ad in turn triggers loadCoupons. Coupons live in the shared MainActivity.coupons list; EventBus
 * carries ProductItem and MainTabEvent posts out and brings ToggleFlag and WebItem events in.
 */
package app.fragment;

import app.common.ApiUrls;
import app.common.AppState;
import app.common.ImageLoader;
import app.common.NetworkChecker;
import app.common.PageNavigator;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.Utils;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import app.binding.BrandSeriesItemBinding;
import app.binding.ClassifyItemBinding2;
import app.binding.CouponRvItem2Binding;
import app.binding.DialogHomeBinding;
import app.binding.FragmentHomeGoodsRvItemBinding;
import app.binding.FragmentHomeRollviewItemBinding;
import app.binding.HomeBrandItemBinding;
import app.binding.HomeClassifyItemBinding;
import app.binding.HomeFragmentBinding;
import app.binding.RecommendItemBinding;

import app.event.MainTabEvent;
import app.event.ProductItem;
import app.event.ToggleFlag;
import app.event.WebItem;

import app.widget.BannerPagerAdapter;
import app.widget.BaseRecyclerAdapter;
import app.widget.GoodsBannerAdapter;
import app.widget.IndicatorHelper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.BrandListActivity;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.activity.LoginActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.NewsDetailActivity;
import com.norvotia.mmm.activity.NewsListActivity;
import com.norvotia.mmm.activity.SearchActivity2;
import com.norvotia.mmm.activity.SpecialSearchActivity;
import com.norvotia.mmm.activity.WebviewUrlActivity;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.BrandDetailBean;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.ClassifyBean;
import com.norvotia.mmm.entity.CommentBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeAdBean;
import com.norvotia.mmm.entity.HomeAdBean.DataBean.AdListBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.NewsBean;
import com.norvotia.mmm.entity.NoticeBean;
import com.norvotia.mmm.widget.BindingDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callbacks refresh a section by clearing and refilling the list that was passed to its adapter,
 * then notifying or refreshing that adapter, so these lists are kept for the fragment's whole life
 * rather than replaced.
 */
public class HomeFragment extends BaseFragment<HomeFragmentBinding> {

    /**
     * setupAdapters creates only one of two adapter pairs: brandSeriesAdapter and
     * classifyTopAdapter for the needsEventBus() layout, or brandAdapter and classifyAdapter for
     * the other layout. The pair that is not created stays null, which is why some call sites
     * check for null first.
     */
    private BannerPagerAdapter<ClassifyBean.DataBean, ClassifyItemBinding2> classifyAdapter;
    private BaseRecyclerAdapter<HomeGoodsData.GoodsListBean, FragmentHomeGoodsRvItemBinding> goodsAdapter;
    /**
     * These four fields hold image URLs read from PrefStore by loadCachedImages. loadHomeSections
     * compares each server URL against the matching field and reloads the image only when the two
     * differ.
     */
    private String topAdUrl;
    private String midAdUrl;
    private String brandAdUrl;
    private String promoAdUrl;
    /**
     * One dialog serves two purposes: the coupon list and the text of a tapped notice. Each caller
     * sets dialogList visibility, titleText and contentText itself before calling show().
     */
    private BindingDialog<DialogHomeBinding> couponDialog;
    private DialogHomeBinding couponDialogBinding;
    private BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItem2Binding> couponAdapter;
    /**
     * First ad of the "8" ad request. tvCouponMore ignores taps while this is null.
     */
    private AdListBean topAd;
    /**
     * Second ad of the "3" ad request, opened when imgFeatured is tapped. It stays null until that
     * ad arrives, and openPromo ignores taps until then.
     */
    private AdListBean promoAd;
    private BannerPagerAdapter<BrandSeriesBean.DataBean, BrandSeriesItemBinding> brandSeriesAdapter;
    private BannerPagerAdapter<ClassifyBean.DataBean, HomeClassifyItemBinding> classifyTopAdapter;
    /**
     * Brand whose series fill the needsEventBus() layout. It is an empty string when
     * AppState.webInfo was missing at load time, and while it is blank the WebItem handler fetches
     * the series later.
     */
    private String brandId;
    private BaseRecyclerAdapter<HomeBean.DataBean.BrandslistBean, HomeBrandItemBinding> brandAdapter;
    private BaseRecyclerAdapter<AdListBean, RecommendItemBinding> adAdapter;
    private GoodsBannerAdapter goodsTileAdapter;
    private BannerPagerAdapter<CommentBean.DataBean, FragmentHomeGoodsRvItemBinding> commentAdapter;
    private List<HomeBean.DataBean.BrandslistBean> brands = new ArrayList<>();
    private List<AdListBean> ads = new ArrayList<>();
    private List<AdListBean> topAds = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsTiles = new ArrayList<>();
    private List<CommentBean.DataBean> comments = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();
    private List<ClassifyBean.DataBean> classifies = new ArrayList<>();
    /**
     * The first non-empty classify result clears this flag. A pull-to-refresh does not set it
     * again, so the classify refreshIndicators call and its ProductItem post happen once per
     * fragment instance.
     */
    private boolean firstLoad = true;
    private List<NoticeBean.NoticeListBean> notices = new ArrayList<>();
    private int classifyPage = 0;

    //每行展示个数
    private int gridColumns = 4;
    /**
     * Passed to commentAdapter in the same argument slot where classifyAdapter receives
     * gridColumns.
     */
    private int listColumns = 2;
    private List<NewsBean.DataBean> news = new ArrayList<>();
    private List<BrandSeriesBean.DataBean> brandSeries = new ArrayList<>();
    private List<ClassifyBean.DataBean> classifyTop = new ArrayList<>();
    private List<BrandSeriesBean.DataBean> brandSeriesCopy = new ArrayList<>();
    /**
     * Holds -1 until loadCoupons receives a non-empty list, and 0 after that. Tapping conCoupon
     * collects the coupon at this index, so only the first coupon can be collected from the strip.
     */
    private int couponIndex = -1;

    /**
     * 评论
     */
    private void loadComments() {
        ShopApi.getInstance().getLatestComments(context,new ApiCallback2<CommentBean>(){
            @Override
            protected void onSuccess(CommentBean data) {
                // A null reply or an invalid context drops the result before any view is touched.
                if(data ==null || isContextInvalid())
                    return;
                // A null list leaves llReviews as it was. A non-empty list replaces comments and
                // shows the section, while an empty list hides it.
                if(data.getData() != null){
                    if(data.getData().size() > 0){
                        binding.llReviews.setVisibility(View.VISIBLE);
                        comments.clear();
                        comments.addAll(data.getData());
                        // The pager is refreshed only after the comments list has been refilled,
                        // because the adapter reads that list.
                        commentAdapter.refreshIndicators();
                    }else{
                        // 评论为空时隐藏
                        binding.llReviews.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 滚动通知
     */
    private void loadNotices() {
        ShopApi.getInstance().getPublicNotice(context,new ApiCallback<DataB<NoticeBean>>(){
            @Override
            protected void onSuccess(DataB<NoticeBean> data) {
                if(data == null || data.getData() ==null){
                    return;
                }

                // A missing or empty notice list hides the whole strip. Otherwise each notice is
                // inflated into one roll item carrying its title, in the same order as the notices
                // list.
                if (data.getData().getData() != null && data.getData().getData().size() > 0) {
                    notices.clear();
                    notices.addAll(data.getData().getData());

                    binding.rlRoll.setVisibility(View.VISIBLE);

                    List<View> views = new ArrayList<>(notices.size());
                    for (NoticeBean.NoticeListBean noticeListBean : notices) {
                        FragmentHomeRollviewItemBinding rollviewItemBinding = FragmentHomeRollviewItemBinding.inflate(getLayoutInflater());
                        rollviewItemBinding.text.setText(noticeListBean.getTitle());
                        views.add(rollviewItemBinding.getRoot());
                    }

                    // Tapping a notice reuses the coupon dialog: the coupon list is hidden and the
                    // notice's title and content fill the text views. position1 indexes notices,
                    // and it matches the views because both were built from the same list.
                    binding.rollView.setOnItemClickListener((position1, view) -> {
                        if (couponDialogBinding == null)
                            return;

                        couponDialogBinding.dialogList.setVisibility(View.GONE);
                        couponDialogBinding.titleText.setText(notices.get(position1).getTitle());
                        couponDialogBinding.contentText.setText(notices.get(position1).getContent());
                        couponDialog.show();
                    });
                    binding.rollView.setViews(views);
                    // The roll flips only when there are two or more notices, so a single notice
                    // stays still. onPause and onResume use the same two-notice threshold.
                    if(notices.size()>1){
                        binding.rollView.startFlipping();
                    }else{
                        binding.rollView.stopFlipping();
                    }
                } else {
                    binding.rlRoll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 查看广告
     */
    private boolean hasAds(HomeAdBean data) {
        // Returns true only when the reply, its data, the nested ad list and at least one ad all
        // exist. For example, a reply whose ad list is empty gives false.
        return data != null && data.getData() != null && data.getData().getData() != null && data.getData().getData().size() > 0;
    }

    private void openBrand(View v, int position) {
        // position comes from brandAdapter and indexes brands, the list that adapter was built on.
        BrandDetailActivity.startBrand(context, brands.get(position).getId(), brands.get(position).getName());
    }

    private void openGoods(View v, int position) {
        // Sends the tapped item's id, the source tag "home" and its list position to
        // GoodsDetailActivity. After starting the activity it stamps AppState.lastSyncTime with
        // the current time.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", goodsList.get(position).getId());
        intent.putExtra("from_type", "home");
        intent.putExtra("position", position);
        context.startActivity(intent);
        AppState.lastSyncTime = System.currentTimeMillis();
    }

    private void openNews(Object v, int position) {
        // position comes from the bannerNews listener and indexes news, the same list the banner
        // adapter shows.
        NewsDetailActivity.start(context,news.get(position).getId());
    }

    private void openSearch(View v) {
        // searchTransition returns null when no activity is attached. In that case the activity
        // starts without the shared-element animation.
        startActivity(new Intent(context, SpecialSearchActivity.class), searchTransition());
    }

    private void openContact(View v) {
        WebviewUrlActivity.startWithUrlAndTitle(context, ApiUrls.contactUsPath, getString(R.string.about_contact));
    }

    private void hideNotice(View v) {
        binding.rlRoll.setVisibility(View.GONE);
    }

    private void openPromo(View v) {
        if (promoAd == null)
            return;
        // Opens the promo ad through the same PageNavigator.openAd path, with 0, that the other ad
        // taps use.
        PageNavigator.openAd(context, promoAd, 0);
    }

    private void openHotList(View v) {
        NSHActivity.start(context, getString(R.string.common_hot));
    }

    private void openNewList(View v) {
        NSHActivity.start(context, getString(R.string.search_type_new));
    }

    private void openNewsList(View v) {
        NewsListActivity.start(context);
    }
    private void loadAds() {
        // A missing or empty ad list keeps the previous ads. Otherwise ads is refilled and
        // setupIndicator rebuilds the bannerHome helper.
        ShopApi.getInstance().getHomeAds(context, "1", new ApiCallback<HomeAdBean>() {
            @Override
            protected void onSuccess(HomeAdBean data) {
                if (data == null || data.getData() == null || data.getData().getData() == null||data.getData().getData().size() ==0)
                    return;

                ads.clear();
                ads.addAll(data.getData().getData());

                setupIndicator();
            }
        });
    }

    /**
     * 领取优惠券
     */

    private void collectCoupon(int position) {
        // position indexes MainActivity.coupons, the list couponAdapter shows. On a non-null reply
        // the server message is shown as a toast and the coupon is marked received locally. Only
        // that row is then rebound, which switches its button to the use-now text.
        String couponId = MainActivity.coupons.get(position).getCoupon_id().toString();
        ShopApi.getInstance().receiveCoupon(context, couponId, new ApiCallback<BaseBean>() {

            @Override
            protected void onSuccess(BaseBean data) {
                if (data == null)
                    return;

                ToastHelper.showShortToast(data.getMsg());
                MainActivity.coupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Pairs imgSearch with the transition name "search" so the search page can animate from the
     * icon. Returns null when the fragment has no activity.
     */
    private Bundle searchTransition() {
        if (getActivity() == null)
            return null;

        Pair<View, String> searchPair = new Pair<>(binding.imgSearch, "search");
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), searchPair).toBundle();
    }

    /**
     * Sends four independent requests: the "6", "8" and "3" ad groups and the default news. Each
     * callback shows or hides only its own section, and nothing here orders their replies.
     */
    private void loadHomeSections() {
        ShopApi.getInstance().getHomeAds(context, "6", new ApiCallback<HomeAdBean>() {

            @Override
            protected void onSuccess(HomeAdBean data) {
                if (data == null)
                    return;

                if (data.getData() == null || data.getData().getData() == null)
                    return;

                // Only the first ad of this group goes into topAds, so rvRecommend shows at most
                // one row. The second and third ads fill the hot and new blocks below it.
                topAds.clear();
                List<AdListBean> list = data.getData().getData();

                //一排
                if (list.size() > 0) {
                    topAds.add(list.get(0));
                    adAdapter.notifyDataSetChanged();

                    binding.rvRecommend.setVisibility(View.VISIBLE);
                }else{
                    binding.rvRecommend.setVisibility(View.GONE);

                }


                // 一个广告 hot
                if (list.size() > 1) {
                    AdListBean ad = list.get(1);

                    // Example: a cached topAdUrl of "x.jpg" and a server image of "x.jpg" skip the
                    // reload, because loadCachedImages already showed that image. A different URL
                    // is loaded and saved through PrefStore, so the next launch starts with it.
                    if (topAdUrl == null || !topAdUrl.equals(ad.getImage())) {
                        ImageLoader.loadImageWithPlaceholder(context, ad.getImage(), binding.imgHot, R.mipmap.common);
                        PrefStore.setHotPic(context, ad.getImage());
                    }

                    binding.conHot.setVisibility(View.VISIBLE);
                    binding.tvHotTitle.setText(ad.getTitle());

                    // The title row and the image both open the same ad through
                    // PageNavigator.openAd with 0.
                    binding.llAdHot.setOnClickListener(v -> onAdTextClick(ad, v));
                    binding.imgHot.setOnClickListener(v -> onAdImageClick(ad, v));
                } else {
                    binding.conHot.setVisibility(View.GONE);
                }

                //一个广告 new
                if (list.size() > 2) {
                    AdListBean ad = list.get(2);

                    // Same cache comparison as the hot block, using midAdUrl and the PrefStore
                    // entry for the new picture.
                    if (midAdUrl == null || !midAdUrl.equals(ad.getImage())) {
                        ImageLoader.loadImageWithPlaceholder(context, ad.getImage(), binding.imgNew, R.mipmap.common);
                        PrefStore.setNewPic(context, ad.getImage());
                    }

                    binding.conNew.setVisibility(View.VISIBLE);
                    binding.tvNewTitle.setText(ad.getTitle());

                    binding.llAdNew.setOnClickListener(v -> onSecondAdTextClick(ad, v));

                    binding.imgNew.setOnClickListener(v -> onSecondAdImageClick(ad, v));
                } else {
                    binding.conNew.setVisibility(View.GONE);
                }
            }

            // These four handlers open their ad in the same way and differ only in the view they
            // are attached to.
            private void onAdTextClick(AdListBean ad, View v) {
                PageNavigator.openAd(context, ad, 0);
            }

            private void onAdImageClick(AdListBean ad, View v) {
                PageNavigator.openAd(context, ad, 0);
            }

            private void onSecondAdTextClick(AdListBean ad, View v) {
                PageNavigator.openAd(context, ad, 0);
            }

            private void onSecondAdImageClick(AdListBean ad, View v) {
                PageNavigator.openAd(context, ad, 0);
            }
        });

        //Coupon
        ShopApi.getInstance().getHomeAds(context, "8", new ApiCallback<HomeAdBean>() {
            @Override
            protected void onSuccess(HomeAdBean data) {
                if (data == null)
                    return;

                // Only the first ad of this group drives the coupon strip's title, copywriting and
                // anchor text. Without ads the strip is hidden and no coupons are requested.
                if (hasAds(data)) {
                    topAd = data.getData().getData().get(0);
                    binding.tvCouponTitle.setText(topAd.getTitle());
                    binding.tvCouponCopywriting.setText(topAd.getCopywriting());
                    binding.tvCouponAnchorText.setText(topAd.getAnchor_text());
                    binding.conCoupon.setVisibility(View.VISIBLE);
                    // loadCoupons reads AppState.couponAdLink and does nothing while it is blank,
                    // so the link must be stored before that call.
                    AppState.couponAdLink = topAd.getLink();

                    // 加载优惠券
                    loadCoupons();
                } else {
                    binding.conCoupon.setVisibility(View.GONE);
                }
            }
        });

        //Brand
        ShopApi.getInstance().getHomeAds(context, "3", new ApiCallback<HomeAdBean>() {
            @Override
            protected void onSuccess(HomeAdBean data) {
                // hasAds also covers a null reply, so the brand block is hidden in that case.
                if (hasAds(data)) {
                    AdListBean ad = data.getData().getData().get(0);

                    if (brandAdUrl == null || !brandAdUrl.equals(ad.getImage())) {
                        ImageLoader.loadImageWithPlaceholder(context, ad.getImage(), binding.imgBrand, R.mipmap.ic_launcher);
                        PrefStore.setBrandPic(context, ad.getImage());
                    }

                    binding.conBrand.setVisibility(View.VISIBLE);
                    binding.tvBrandTitle.setText(ad.getTitle());
                    binding.tvBrandDes.setText(ad.getCopywriting());
                    // The "go" text opens the full brand list, while the image opens the ad
                    // itself.
                    binding.tvBrandGo.setOnClickListener(this::openBrandList);
                    binding.imgBrand.setOnClickListener(v -> openBrandAd(ad, v));
                } else {
                    binding.conBrand.setVisibility(View.GONE);
                }

                //feature_picture
                if (data.getData() == null || data.getData().getData() == null || data.getData().getData().size() <= 1) {
                    binding.imgFeatured.setVisibility(View.GONE);
                    return;
                }

                promoAd = data.getData().getData().get(1);

                binding.imgFeatured.setVisibility(View.VISIBLE);

                if (promoAdUrl == null || !promoAdUrl.equals(promoAd.getImage())) {
                    ImageLoader.loadImageWithPlaceholder(context, promoAd.getImage(), binding.imgFeatured, R.mipmap.ic_launcher);
                    PrefStore.setFeaturedPic(context, promoAd.getImage());
                }
            }

            private void openBrandList(View v) {
                openActivity(BrandListActivity.class);
            }

            private void openBrandAd(AdListBean ad, View v) {
                PageNavigator.openAd(context, ad, 0);
            }
        });

        // News新闻公告，显示最新一条进行轮播
        ShopApi.getInstance().getDefaultNews(context, new ApiCallback2<NewsBean>() {
            @Override
            protected void onSuccess(NewsBean data) {
                if(data ==null){
                    return ;
                }

                // A non-empty list replaces news and rebuilds the banner. An empty or null list
                // hides tvNews.
                if(data.getData() != null && data.getData().size()>0 ){
                    binding.tvNews.setVisibility(View.VISIBLE);
                    news.clear();
                    news.addAll(data.getData());
                    setupNewsBanner();
                }else{
                    binding.tvNews.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds every adapter once, against the field lists that callbacks later refill. The
     * needsEventBus() branch creates the brand-series and top-classify pagers. The other branch
     * creates the three-column brand grid and the classify pager. The ad, goods, coupon, comment
     * and goods-tile adapters are built in both cases.
     */
    private void setupAdapters() {
        if (needsEventBus()) {
            brandSeriesAdapter = new BannerPagerAdapter<BrandSeriesBean.DataBean, BrandSeriesItemBinding>(context, binding.vpCollectionsB, brandSeries, 6, binding.llCollectionsBPoints, 3) {
                @Override
                protected void bindItem(BrandSeriesItemBinding item, BrandSeriesBean.DataBean product, int position) {
                    item.seriesName.setText(product.getName());
                    ImageLoader.loadImageWithPlaceholder(context, product.getImage(), item.seriesImage, R.mipmap.ic_launcher);
                    // Tapping a series opens BrandDetailActivity in series mode with that series'
                    // id and name.
                    item.getRoot().setOnClickListener(v -> openBrandSeries(product, v));
                }

                @Override
                protected BrandSeriesItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return BrandSeriesItemBinding.inflate(inflater, parent, false);
                }

                private void openBrandSeries(BrandSeriesBean.DataBean product, View v) {
                    BrandDetailActivity.startSeries(context, product.getId(), product.getName());
                }
            };

            classifyTopAdapter = new BannerPagerAdapter<ClassifyBean.DataBean, HomeClassifyItemBinding>(context, binding.vpClassifyB, classifyTop, 5, binding.llClassifyBPoints, 5) {
                @Override
                protected void bindItem(HomeClassifyItemBinding item, ClassifyBean.DataBean product, int position) {
                    item.productName.setText(product.getName());
                    ImageLoader.loadImageWithPlaceholder(context, product.getLogo(), item.productImage, R.mipmap.ic_launcher);
                    // Tapping a category opens SearchActivity2 filtered by that category's id and
                    // name; classifyAdapter below does the same.
                    item.getRoot().setOnClickListener(v -> openClassify(product, v));
                }

                @Override
                protected HomeClassifyItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return HomeClassifyItemBinding.inflate(inflater, parent, false);
                }

                private void openClassify(ClassifyBean.DataBean product, View v) {
                    SearchActivity2.startByCategory(context, product.getId(), product.getName());
                }
            };
        } else {
            // Backed by brands, which initData caps at six entries, and shown in a three-column
            // grid.
            brandAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.BrandslistBean, HomeBrandItemBinding>(context, brands) {
                @Override
                protected void bindItem(HomeBrandItemBinding item, HomeBean.DataBean.BrandslistBean product, int position) {
                    item.brandText.setText(product.getName());
                    ImageLoader.loadImage(context, product.getLogo(), item.brandImage);
                }

                @Override
                protected HomeBrandItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return HomeBrandItemBinding.inflate(inflater, parent, false);
                }
            };
            brandAdapter.setOnItemClickListener(this::openBrand);

            GridLayoutManager gridLayout = new GridLayoutManager(context, 3);
            binding.rvBrand.setLayoutManager(gridLayout);
            binding.rvBrand.setAdapter(brandAdapter);

            classifyAdapter = new BannerPagerAdapter<ClassifyBean.DataBean, ClassifyItemBinding2>(context, binding.vpClassify, classifies, gridColumns, binding.llClassifyPoints, 4) {
                @Override
                protected void bindItem(ClassifyItemBinding2 item, ClassifyBean.DataBean product, int position) {
                    item.productName.setText(product.getName());
                    ImageLoader.loadImage(context, product.getLogo(), item.productImage);
                    item.getRoot().setOnClickListener(v -> openClassify(product, v));
                }

                @Override
                protected ClassifyItemBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return ClassifyItemBinding2.inflate(inflater, parent, false);
                }

                private void openClassify(ClassifyBean.DataBean product, View v) {
                    SearchActivity2.startByCategory(context, product.getId(), product.getName());
                }
            };
        }

        // Big Ads

        adAdapter = new BaseRecyclerAdapter<HomeAdBean.DataBean.AdListBean, RecommendItemBinding>(context, topAds) {
            @Override
            protected void bindItem(RecommendItemBinding item, AdListBean ad, int position) {
                ImageLoader.loadImage(context, ad.getImage(), item.image);

                if (ad.getAnchor_text() != null)
                    item.desc.setText(ad.getAnchor_text());

                if (ad.getTitle() != null)
                    item.title.setText(ad.getTitle());

                item.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageNavigator.openAd(context, ad, 0);
                    }
                });
            }

            @Override
            protected RecommendItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return RecommendItemBinding.inflate(inflater, parent, false);
            }
        };
        binding.rvRecommend.setAdapter(adAdapter);
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(context));

        // home goods
        goodsAdapter = new BaseRecyclerAdapter<HomeGoodsData.GoodsListBean, FragmentHomeGoodsRvItemBinding>(context, goodsList) {
            @Override
            protected void bindItem(FragmentHomeGoodsRvItemBinding item, HomeGoodsData.GoodsListBean goods, int position) {
                // A blank label or rate hides its badge, so a row never shows an empty tag.
                if (TextUtils.isEmpty(goods.getLabel())) {
                    item.tvType1.setVisibility(View.GONE);
                } else {
                    item.tvType1.setVisibility(View.VISIBLE);
                    item.tvType1.setText(goods.getLabel());
                }
                if (TextUtils.isEmpty(goods.getRate())) {
                    item.tvType2.setVisibility(View.GONE);
                } else {
                    item.tvType2.setVisibility(View.VISIBLE);
                    item.tvType2.setText(goods.getRate());
                }

                item.tvName.setText(goods.getGoods_name());
                // Both prices get a leading space before Utils.formatPrice. The original price is
                // struck through, and setPaintFlags replaces any earlier flags with strike-through
                // plus anti-aliasing.
                item.tvMoney.setText(Utils.formatPrice(" "+goods.getSale_price()));
                item.tvOld.setText(Utils.formatPrice(" "+goods.getOriginal_price()));
                item.tvOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageLoader.loadImage(context, goods.getImage(), item.imgGoods);
            }

            @Override
            protected FragmentHomeGoodsRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragmentHomeGoodsRvItemBinding.inflate(inflater, parent, false);
            }
        };
        goodsAdapter.setOnItemClickListener(this::openGoods);

        binding.rvFashionTrends.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rvFashionTrends.setAdapter(goodsAdapter);

        // Backed by the shared MainActivity.coupons list, which loadCoupons refills and
        // collectCoupon updates in place.
        couponAdapter = new BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItem2Binding>(context, MainActivity.coupons) {
            @Override
            protected void bindItem(CouponRvItem2Binding item, CouponsGetBean.DataBean.CouponListBean coupons, int position) {
                if (Utils.isNotBlank(coupons.getPrice())) {
                    String money = coupons.getPrice();
                    // A percentage price hides the currency unit. For example, "11.00%" becomes
                    // "11.00", passes the numeric check, and is shown as "11%" after truncation to
                    // int. A non-numeric remainder is shown without the percent sign.
                    if (money.contains("%")) {
                        item.unitText.setVisibility(View.GONE);
                        money = money.replaceAll("%", "");
                        if (Utils.isNumeric(money)) {
                            money = (int)Double.parseDouble(money) + "%"; // format like 11.00 -> 11%
                        }
                    } else {
                        // Any other price shows MainActivity.currencySymbol in the unit view and
                        // removes that symbol from the amount, so with the symbol "$" the price
                        // "$5" is shown as "5".
                        item.unitText.setVisibility(View.VISIBLE);
                        item.unitText.setText(MainActivity.currencySymbol);
                        if (money.contains(MainActivity.currencySymbol)) {
                            money = money.replace(MainActivity.currencySymbol, "");
                        }
                    }
                    item.moneyText.setText(money);
                }

                // A received coupon offers the use-now action, and any other coupon offers the
                // collect-now action.
                if (coupons.getIs_receive()) {
                    item.useText.setText(getString(R.string.coupons_use_now));
                } else
                    item.useText.setText(getString(R.string.coupons_collect_now));

                item.timeText.setText(coupons.getExpiration_date());
                item.nameText.setText(coupons.getCoupon_name());
                item.descText.setText(coupons.getComment());

                item.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads the coupon at the bound position from
                        // MainActivity.coupons. An expired value of "1" stops with a toast. A
                        // received coupon closes the dialog and posts MainTabEvent(true, 3).
                        // Otherwise collectCoupon requests it.
                        if (MainActivity.coupons.get(position).getExpired().equals("1")) {
                            ToastHelper.showShortToast(getString(R.string.coupons_expired));
                            return;
                        }
                        if (MainActivity.coupons.get(position).getIs_receive()) {
                            couponDialog.dismiss();
                            EventBus.getDefault().post(new MainTabEvent(true, 3));
                        } else {
                            collectCoupon(position);
                        }
                    }
                });
            }

            @Override
            protected CouponRvItem2Binding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return CouponRvItem2Binding.inflate(inflater, parent, false);
            }
        };

        // user reviews
        commentAdapter = new BannerPagerAdapter<CommentBean.DataBean, FragmentHomeGoodsRvItemBinding>(context, binding.vpReviews, comments, listColumns, binding.llReviewsPoints, 2) {
            @Override
            protected void bindItem(FragmentHomeGoodsRvItemBinding item, CommentBean.DataBean product, int position) {
                item.tvMoney.setVisibility(View.GONE);
                item.tvOld.setVisibility(View.GONE);
                item.tvType1.setVisibility(View.GONE);
                item.tvType2.setVisibility(View.GONE);
                item.tvAuthentic.setVisibility(View.GONE);

                if (Utils.isNotBlank(product.getContent())) {
                    item.tvName.setText(product.getContent());
                }

                // The first comment image is preferred. The product image is the fallback when
                // there are no comment images, and with neither, no image is loaded.
                if (product.getComment_images() != null && product.getComment_images().size() > 0) {
                    ImageLoader.loadImage(context, product.getComment_images().get(0), item.imgGoods);
                } else if (Utils.isNotBlank(product.getProduct_image())) {
                    ImageLoader.loadImage(context, product.getProduct_image(), item.imgGoods);
                }

                item.getRoot().setOnClickListener(v -> openComment(product, v));
            }

            @Override
            protected FragmentHomeGoodsRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragmentHomeGoodsRvItemBinding.inflate(inflater, parent, false);
            }

            private void openComment(CommentBean.DataBean product, View v) {
                // Opens the reviewed product's detail page with the source tag "home" and position
                // 0.
                GoodsDetailActivity.launchFromType(context, product.getProduct_id(), "home", 0);
            }
        };
        // goodsTileAdapter pages goodsTiles, which loadHotGoods fills, inside vpNew, with dots in
        // llNewPoints.
        goodsTileAdapter = new GoodsBannerAdapter(context, binding.vpNew, goodsTiles, binding.llNewPoints);
    }

    private void setupIndicator() {
        // A new IndicatorHelper is built each time loadAds succeeds, over the refreshed ads list
        // and a fresh CircleIndicator.
        new IndicatorHelper(context, binding.bannerHome, ads, new CircleIndicator(context));
    }

    /**
     * Shows the images saved by earlier launches before any request returns, and fills the URL
     * fields that loadHomeSections compares against. initData calls this before reloadResults, so
     * those fields are set before any of the ad callbacks run.
     */
    private void loadCachedImages() {
        brandAdUrl = PrefStore.getBrandPic(context);
        if (Utils.isNotBlank(brandAdUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, brandAdUrl, binding.imgBrand, R.mipmap.common);
        }

        midAdUrl = PrefStore.getNewPic(context);
        if (Utils.isNotBlank(midAdUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, midAdUrl, binding.imgNew, R.mipmap.common);
        }

        topAdUrl = PrefStore.getHotPic(context);
        if (Utils.isNotBlank(topAdUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, topAdUrl, binding.imgHot, R.mipmap.common);
        }

        promoAdUrl = PrefStore.getFeaturedPic(context);
        if (Utils.isNotBlank(promoAdUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, promoAdUrl, binding.imgFeatured, R.mipmap.common);
        }
    }

    private void loadBrands() {
        if (needsEventBus()) {
            // Falls back to an empty id when AppState.webInfo is missing. The WebItem handler
            // fetches the series again while brandId is blank.
            brandId = AppState.webInfo != null ? AppState.webInfo.getBrand_id() : "";
            ShopApi.getInstance().getBrandDetail(context, brandId, new ApiCallback2<BrandDetailBean>() {

                @Override
                protected void onSuccess(BrandDetailBean data) {
                    if (data == null || data.getSeries() == null)
                        return;
                    brandSeries.clear();
                    brandSeries.addAll(data.getSeries());

                    LogUtils.i("----------系列个数:" + brandSeries.size());

                    if (brandSeriesAdapter!= null)
                        brandSeriesAdapter.refreshIndicators();

                    // Posts the brand detail to subscribers, then refreshes the goods list and
                    // starts the ad and news sections.
                    EventBus.getDefault().post(new ProductItem(true, data));
                    goodsAdapter.notifyDataSetChanged();

                    // 加载各种推荐
                    loadHomeSections();

                    // Ends the pull-to-refresh animation with a 1000 millisecond delay once the
                    // brand data has arrived.
                    binding.srfHome.finishRefresh(1000);
                }
            });
        } else if (isLoadOnce()) {
            // In this branch loadHomeSections, the goods notify and finishRefresh run from
            // onFinish and also from onSuccess. onFinish additionally hides rlClassify.
            ShopApi.getInstance().getClassifyList(context,0,"", new ApiCallback<ClassifyBean>() {
                @Override
                protected void onFinish() {
                    binding.rlClassify.setVisibility(View.GONE);

                    goodsAdapter.notifyDataSetChanged();

                    loadHomeSections();

                    binding.srfHome.finishRefresh(1000);
                }

                @Override
                protected void onSuccess(ClassifyBean data) {
                    if (data == null)
                        return;

                    if (data.getData() != null) {
                        if (data.getData().size() > 0) {
                            classifies.clear();
                            // Only the children of the first top-level classify are shown. For
                            // example, a reply with two top categories shows the sub-categories of
                            // the first one.
                            classifies.addAll(data.getData().get(0).getChildren());

                            if (classifyAdapter != null && classifies.size() > 0 && firstLoad) {
                                firstLoad = false;
                                classifyAdapter.refreshIndicators();

                                EventBus.getDefault().post(new ProductItem(true, data));
                            }
                        }
                    }

                    goodsAdapter.notifyDataSetChanged();

                    loadHomeSections();

                    binding.srfHome.finishRefresh(1000);
                }
            });
        } else {
            ShopApi.getInstance().getClassifyList(context, 0, "", new ApiCallback<ClassifyBean>() {
                @Override
                protected void onSuccess(ClassifyBean data) {
                    if (data == null) {
                        return;
                    }

                    if (data.getData() != null) {
                        classifies.clear();
                        // Unlike the isLoadOnce branch, every top-level classify is shown here.
                        classifies.addAll(data.getData());

                        if (classifyAdapter != null && classifies.size() > 0 && firstLoad) {
                            firstLoad = false;
                            classifyAdapter.refreshIndicators();

                            EventBus.getDefault().post(new ProductItem(true, data));
                        }
                    }

                    goodsAdapter.notifyDataSetChanged();

                    // 加载各种推荐
                    loadHomeSections();

                    binding.srfHome.finishRefresh(1000);
                }
            });
        }
    }

    /**
     * 广告优惠券
     */
    private void loadCoupons() {
        // Does nothing while AppState.couponAdLink is blank. Otherwise the stored link is passed
        // to getCouponsByIds with both flags false.
        if (Utils.isNotBlank(AppState.couponAdLink))
            ShopApi.getInstance().getCouponsByIds(context,AppState.couponAdLink, false, false, new ApiCallback<CouponsGetBean>() {

                @Override
                protected void onSuccess(CouponsGetBean data) {
                    if (data == null || data.getData() == null || data.getData().getCoupon_list()== null)
                        return;

                    // MainActivity.coupons is cleared and refilled in place, so other code holding
                    // that shared list sees the new coupons. An empty list hides conCoupon;
                    // otherwise couponIndex points at the first coupon.
                    MainActivity.coupons.clear();
                    MainActivity.coupons.addAll(data.getData().getCoupon_list());

                    if (MainActivity.coupons == null || MainActivity.coupons.size() <= 0) {
                        binding.conCoupon.setVisibility(View.GONE);
                    } else {
                        couponAdapter.notifyDataSetChanged();
                        binding.conCoupon.setVisibility(View.VISIBLE);
                        couponIndex = 0;
                    }
                }
            });
    }

    private void setupCouponDialog() {
        // The dialog is stored in couponDialog, and the result of getBinding() in couponDialogBinding.
        // The notice click and the coupon-more click both return early while couponDialogBinding
        // is null.
        couponDialogBinding = (couponDialog = new BindingDialog<DialogHomeBinding>(context) {

            @Override
            protected void onBindingReady() {
                // Connects dialogList to couponAdapter and the close button. The list is made
                // visible only when coupons already exist; otherwise it keeps its layout default.
                binding.dialogList.setAdapter(couponAdapter);
                binding.dialogList.setLayoutManager(new LinearLayoutManager(context));
                binding.closeImage.setOnClickListener(v -> onCloseClick(v));

                if (MainActivity.coupons.size() == 0)
                    return;

                binding.dialogList.setVisibility(View.VISIBLE);
            }

            @Override
            protected DialogHomeBinding createBinding() {
                return DialogHomeBinding.inflate(getLayoutInflater());
            }

            private void onCloseClick(View v) {
                dismiss();
            }
        }).getBinding();
    }

    private void reloadResults() {
        // Fetches the status "1" goods into goodsList and then moves on to loadBrands. onFinish
        // also stops the refresh animation and calls loadBrands.
        ShopApi.getInstance().getHomeGoodsByStatus(context,"1", new ApiCallback<DataB<HomeGoodsData>>(){
            @Override
            protected void onSuccess(DataB<HomeGoodsData> data) {
                if (data == null || data.getData() == null){
                    return;
                }

                goodsList.clear();
                goodsList.addAll(data.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();

                loadBrands();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                binding.srfHome.finishRefresh();

                loadBrands();
            }
        });
    }
    /**
     * 热销
     */
    private void loadHotGoods() {
        // Fills goodsTiles with the status "2" goods and refreshes their pager. An empty list
        // hides llNew.
        ShopApi.getInstance().getHomeGoodsByStatus(context,"2", new ApiCallback<DataB<HomeGoodsData>>(){
            @Override
            protected void onSuccess(DataB<HomeGoodsData> data) {
                if (data == null || data.getData() == null){
                    return;
                }
                if(data.getData().getGoods_list().size() >0){
                    binding.llNew.setVisibility(View.VISIBLE);
                    goodsTiles.clear();
                    goodsTiles.addAll(data.getData().getGoods_list());
                    goodsTileAdapter.refreshIndicators();
                }else{
                    binding.llNew.setVisibility(View.GONE);
                }

            }
        });
    }

    private void setupNewsBanner() {
        // An empty news list hides tvNews and builds no banner.
        if (news == null || news.size() == 0) {
            binding.tvNews.setVisibility(View.GONE);
            return;
        }

        // tvNewsCenter starts with the first title, and onPageSelected then keeps it in step with
        // the visible page.
        binding.tvNewsCenter.setText(news.get(0).getTitle());
        // The banner is configured in one chain: image adapter, circle indicator, tap to openNews,
        // page listener, then start.
        binding.bannerNews.setAdapter(new BannerImageAdapter<NewsBean.DataBean>(news) {

            @Override
            public void onBindView(BannerImageHolder holder, NewsBean.DataBean data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(context, data.getThumbnail_url(), holder.imageView);
            }
        }).setIndicator(new CircleIndicator(context)).setOnBannerListener(this::openNews).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes that arrive after the context is gone are ignored. The size check
                // guards against a position beyond the current news list.
                if (isContextInvalid())
                    return;

                if (news.size() > position)
                    binding.tvNewsCenter.setText(news.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).start();
    }

    @Override
    protected HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HomeFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData() {
        // Both branches stop the refresh in onFinish when the context is still valid. After their
        // own data arrives, both go on to hot goods, comments and ads.
        if (needsEventBus()) {
            ShopApi.getInstance().getClassifyList(context,0, "", new ApiCallback<ClassifyBean>() {
                @Override
                protected void onFinish() {
                    if (isContextInvalid())
                        return;

                    binding.srfHome.finishRefresh();
                }

                @Override
                protected void onSuccess(ClassifyBean data) {
                    if (data == null)
                        return;

                    classifyTop.clear();
                    // Replaces classifyTop with every top-level classify and posts the full reply
                    // as a ProductItem.
                    classifyTop.addAll(data.getData());

                    if (classifyTopAdapter != null) {
                        classifyTopAdapter.refreshIndicators();
                    }

                    EventBus.getDefault().post(new ProductItem(true, data));

                    // Hot
                    loadHotGoods();

                    // 评论
                    loadComments();

                    //广告
                    loadAds();
                }
            });
        } else {
            ShopApi.getInstance().getHomeDefault(context,"6", new ApiCallback<HomeBean>() {
                @Override
                protected void onFinish() {
                    if (isContextInvalid())
                        return;

                    binding.srfHome.finishRefresh();
                }

                @Override
                protected void onSuccess(HomeBean data) {
                    if (data == null || data.getData() == null || data.getData().getBrandslist() == null)
                        return;

                    if (isContextInvalid())
                        return;

                    brands.clear();
                    // Brands are capped at six. For example, a list of nine keeps only its first
                    // six through subList(0, 6).
                    if (data.getData().getBrandslist().size() > 6){
                        brands.addAll(data.getData().getBrandslist().subList(0,6));
                    }else{
                        brands.addAll(data.getData().getBrandslist());
                    }
                    brandAdapter.notifyDataSetChanged();

                    // The home data is posted as a ProductItem only when isLoadOnce() is true.
                    if (isLoadOnce())
                        EventBus.getDefault().post(new ProductItem(true, data.getData()));

                    // Hot
                    loadHotGoods();

                    // 评论
                    loadComments();

                    //广告
                    loadAds();
                }
            });
        }

        // 公告、加载上次缓存的广告
        loadNotices();
        // The cached image URLs must be in place before reloadResults leads to loadHomeSections,
        // because that method compares against them.
        loadCachedImages();

        // 商品、品牌、广告
        reloadResults();

        // The coupon dialog is built last. Until then couponDialogBinding is null, so notice taps
        // and coupon-more taps return early.
        setupCouponDialog();
    }

    @Override
    public void initView() {
        registerEventBus();

        // The two layouts are exclusive: one shows brand collections and the top classify pager,
        // the other shows the classify pager and the brand grid.
        if (needsEventBus()) {
            binding.llBrandCollections.setVisibility(View.VISIBLE);
            binding.rlClassifyB.setVisibility(View.VISIBLE);
            binding.rlClassify.setVisibility(View.GONE);
            binding.rvBrand.setVisibility(View.GONE);
        } else {
            binding.llBrandCollections.setVisibility(View.GONE);
            binding.rlClassifyB.setVisibility(View.GONE);
            binding.rlClassify.setVisibility(View.VISIBLE);
            binding.rvBrand.setVisibility(View.VISIBLE);
        }

        // Only pull-to-refresh is enabled. A refresh with network clears the PageNavigator cache,
        // posts ProductItem(true) and reruns initData.
        binding.srfHome.setEnableLoadMore(false);
        binding.srfHome.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Without network no request is made, and binding.srfHome.finishRefresh() is called directly.
                if (!NetworkChecker.checkNetwork(context)) {
                    binding.srfHome.finishRefresh();
                    return;
                }

                PageNavigator.clearCache();
                EventBus.getDefault().post(new ProductItem(true));
                initData();
            }
        });

        // The adapters are created here, before any click listener or request callback can touch
        // them.
        setupAdapters();

        binding.imgSearch.setOnClickListener(this::openSearch);
        binding.imgMessage.setOnClickListener(this::openContact);
        binding.imgHide.setOnClickListener(this::hideNotice);

        binding.tvCouponMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topAd == null || couponDialogBinding == null)
                    return;

                // With cashbackEnabled the dialog shows the logged-in text, and it shows the
                // coupon list only when coupons exist.
                if (MainActivity.cashbackEnabled){
                    couponDialogBinding.contentText.setText(getString(R.string.home_collect_logined));
                    if (MainActivity.coupons.size() > 0) {
                        couponDialogBinding.dialogList.setVisibility(View.VISIBLE);
                    }
                }else{
                    String text = getString(R.string.home_please);
                    String login = getString(R.string.common_login);
                    String collect = getString(R.string.home_collect);

                    // Otherwise the content reads as the home_please text, then a bold, clickable
                    // common_login text, then the home_collect text. Tapping the login part closes
                    // the dialog and opens LoginActivity.
                    SpanUtils.with(couponDialogBinding.contentText).append(text).append(login).setBold()
                            .setClickSpan(context.getColor(R.color.color_323232), true, v1 -> openLoginPage(v1)).append(collect).create();
                }

                couponDialogBinding.titleText.setText(getString(R.string.home_collect_title));
                couponDialog.show();
            }

            private void openLoginPage(View v) {
                couponDialog.dismiss();
                openActivity(LoginActivity.class);
            }
        });

        binding.conCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from MainActivity.checkLogin ends the tap. Otherwise the first
                // loaded coupon is collected, once couponIndex has been set.
                if (MainActivity.checkLogin(context))
                    return;

                if (couponIndex != -1)
                    collectCoupon(couponIndex);
            }
        });

        binding.imgFeatured.setOnClickListener(this::openPromo);
        binding.tvHotType.setOnClickListener(this::openHotList);
        binding.tvNewType.setOnClickListener(this::openNewList);
        binding.tvNewsMore.setOnClickListener(this::openNewsList);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns early when the view binding is gone, since both banners are reached through it.
        if (binding == null) {
            return;
        }
        binding.bannerHome.destroy();
        binding.bannerNews.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleFlag tab) {
        // Only an "on" flag reloads coupons, which still requires a non-blank
        // AppState.couponAdLink.
        if (tab.getOn()) {
            loadCoupons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both banners stop while the fragment is paused. The notice roll stops only when it was
        // flipping, which needs more than one notice.
        binding.bannerNews.stop();
        binding.bannerHome.stop();

        if(notices.size() > 1){
            binding.rollView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bannerNews.start();
        binding.bannerHome.start();

        // Flipping restarts only when it is not already running and there is more than one notice,
        // matching loadNotices.
        if(!binding.rollView.isFlipping() && notices.size() > 1){
            binding.rollView.startFlipping();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebItem web) {
        // Acts only in the needsEventBus() layout, and only while brandId is still blank from a
        // load without AppState.webInfo. A non-blank id from the event makes later events skip
        // this fetch.
        if(web.getChecked() && needsEventBus() && Utils.isBlank(brandId)) {
            brandId = web.getInfo().getBrand_id();
            ShopApi.getInstance().getBrandDetail(context,brandId, new ApiCallback2<BrandDetailBean>() {
                @Override
                protected void onSuccess(BrandDetailBean data) {
                    if (data == null || data.getSeries() == null)
                        return;

                    brandSeries.clear();
                    brandSeries.addAll(data.getSeries());

                    if (brandSeriesAdapter != null)
                        brandSeriesAdapter.refreshIndicators();

                    EventBus.getDefault().post(new ProductItem(true, data));
                }
            });
        }
    }
}
