/*
 * Builds a gender landing screen with a top ad banner, side ads, a brand or brand-series pager,
 * three goods pagers and an optional category pager. The "title" extra picks the data: a match
 * with the men string gives sex code 1, and any other title gives 2. It also picks ad slot "9" or
 * "13" and the section headings. initView reads the extras and builds every adapter over a final
 * list field, and initData then fires the requests. Each response clears and refills its list in
 * place and then refreshes that list's adapter; an empty or failed response hides its section
 * instead. initData needs initView to have run first, because it reads title and refreshes
 * adapters built in initViews.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ShopApi;
import app.binding.ClassifyItemBinding2;
import app.binding.GenderBinding;
import app.binding.GenderBrandItemBinding;
import app.binding.ImageViewWrapBinding;
import app.common.ImageLoader;
import app.common.PageNavigator;
import app.common.Utils;
import app.widget.BannerPagerAdapter;
import app.widget.BaseRecyclerAdapter;
import app.widget.GoodsBannerAdapter;
import app.widget.IndicatorHelper;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.CategoryBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeAdBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class GenderActivity extends BaseActivity<GenderBinding> {

    /**
     * Comes from the "title" extra and is shown as the screen title. Every sex code and ad slot
     * below is taken by comparing it with R.string.common_men, so it must be set before initData
     * runs.
     */
    private String title;
    /**
     * Set from the "id" extra only when that extra is present; otherwise it keeps the int default
     * 0.
     */
    private int categoryId;
    /**
     * Holds the first two ads of the ad response, which feed the top banner through
     * IndicatorHelper.
     */
    private final List<HomeAdBean.DataBean.AdListBean> bannerAds = new ArrayList();
    /**
     * Backs brandAdapter, which is used only when isSwipeEnabled() is false. The list is final
     * because the adapter keeps this same instance, so callbacks must refill it rather than
     * replace it.
     */
    private final List<HomeBean.DataBean.BrandslistBean> brandList = new ArrayList();
    private final List<CategoryBean.DataBean> categoryList = new ArrayList();
    /**
     * Backs brandSeriesAdapter, which is used only when isSwipeEnabled() is true.
     */
    private final List<BrandSeriesBean.DataBean> brandSeriesList = new ArrayList();
    /**
     * Only one of brandAdapter and brandSeriesAdapter is built, because both share vpBrand and
     * llBrandPoints. The other stays null, which is why initData null-checks both of them.
     */
    private BannerPagerAdapter<HomeBean.DataBean.BrandslistBean, GenderBrandItemBinding> brandAdapter;
    private BannerPagerAdapter<BrandSeriesBean.DataBean, GenderBrandItemBinding> brandSeriesAdapter;
    /**
     * Stays null when isAnimationEnabled() is true; loadCategories returns early in that case
     * before it would touch this adapter.
     */
    private BannerPagerAdapter<CategoryBean.DataBean, ClassifyItemBinding2> categoryAdapter;//分类
    private final List<CategoryBean.DataBean> pendingCategories = new ArrayList();
    /**
     * The three goods pagers are filled by loadGoods with list types "1", "3" and "4", in that
     * order.
     */
    private GoodsBannerAdapter firstGoodsAdapter;
    private GoodsBannerAdapter secondGoodsAdapter;
    private GoodsBannerAdapter thirdGoodsAdapter;
    private final List<HomeGoodsData.GoodsListBean> firstGoodsList = new ArrayList();
    private final List<HomeGoodsData.GoodsListBean> secondGoodsList = new ArrayList();
    private final List<HomeGoodsData.GoodsListBean> thirdGoodsList = new ArrayList();
    /**
     * Holds the ads at index 2 and 3 of the ad response, shown as a vertical list in rvAdPic.
     */
    private final List<HomeAdBean.DataBean.AdListBean> sideAds = new ArrayList();
    private BaseRecyclerAdapter<HomeAdBean.DataBean.AdListBean, ImageViewWrapBinding> adAdapter;

    private int spanCount = 4;
    private int defaultSpan = 2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the base class tears down.
        binding.bannerGender.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the screen is paused; onResume starts it again.
        binding.bannerGender.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bannerGender.start();
    }

    // ==================== static start() ====================

    public static void start(Context c, String type, int cateId) {
        // initView reads the extras under these exact keys. The type must equal the men or women
        // string for the section headings to be filled in.
        Intent intent = new Intent(c, GenderActivity.class);
        intent.putExtra("title", type);
        intent.putExtra("id", cateId);
        c.startActivity(intent);
    }

    // ==================== createBinding() ====================

    @Override
    protected GenderBinding createBinding() {
        return GenderBinding.inflate(getLayoutInflater());
    }

    // ==================== initViews() ====================

    private void initViews() {
        // Local copy captured by the anonymous adapters and click listeners below.
        final Context context = this.context;

        adAdapter = new BaseRecyclerAdapter<HomeAdBean.DataBean.AdListBean, ImageViewWrapBinding>(context, sideAds) {

            @Override
            protected ImageViewWrapBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ImageViewWrapBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ImageViewWrapBinding vb, final HomeAdBean.DataBean.AdListBean adBean, int position) {
                ImageLoader.loadImage(context, adBean.getImage(), vb.imageView);
                vb.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the tapped side ad through PageNavigator, passing a fixed 0.
                        PageNavigator.openAd(context, adBean, 0);
                    }
                });
            }
        };

        binding.rvAdPic.setAdapter(adAdapter);
        binding.rvAdPic.setLayoutManager(new LinearLayoutManager(context));

        // The flag decides both the content of the brand pager and which request initData makes.
        // When it is true, the pager shows brand series using getImage and opens startSeries; when
        // false, it shows brands using getLogo and opens startBrand.
        if (isSwipeEnabled()) {
            brandSeriesAdapter = new BannerPagerAdapter<BrandSeriesBean.DataBean, GenderBrandItemBinding>(context, binding.vpBrand, brandSeriesList, spanCount, binding.llBrandPoints, 4) {
                @Override
                protected GenderBrandItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return GenderBrandItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(GenderBrandItemBinding vb, final BrandSeriesBean.DataBean item, int position) {
                    ImageLoader.loadImage(context, item.getImage(), vb.brandImage);
                    // A blank name is skipped, so the view keeps whatever text it already has.
                    if (Utils.isNotBlank(item.getName())) {
                        vb.brandName.setText(item.getName());
                    }
                    vb.getRoot().setOnClickListener(v ->
                            BrandDetailActivity.startSeries(context, item.getId(), item.getName())
                    );
                }
            };
        } else {
            brandAdapter = new BannerPagerAdapter<HomeBean.DataBean.BrandslistBean, GenderBrandItemBinding>(context, binding.vpBrand, brandList, spanCount, binding.llBrandPoints, 4) {
                @Override
                protected GenderBrandItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return GenderBrandItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(GenderBrandItemBinding vb, final HomeBean.DataBean.BrandslistBean item, int position) {
                    ImageLoader.loadImage(context, item.getLogo(), vb.brandImage);
                    if (Utils.isNotBlank(item.getName())) {
                        vb.brandName.setText(item.getName());
                    }
                    vb.getRoot().setOnClickListener(v ->
                            BrandDetailActivity.startBrand(context, item.getId(), item.getName())
                    );
                }
            };
        }

        // Each goods pager gets its own view pager and dot container; only the first one is tagged
        // with the source page "gender".
        firstGoodsAdapter = new GoodsBannerAdapter(context, binding.vpNew, firstGoodsList, binding.llNewPoints);
        firstGoodsAdapter.setSourcePage("gender");
        secondGoodsAdapter = new GoodsBannerAdapter(context, binding.vpBest, secondGoodsList, binding.llBestPoints);
        thirdGoodsAdapter = new GoodsBannerAdapter(context, binding.vpSpecial, thirdGoodsList, binding.llSpecialPoints);

        // When the flag is true, both category containers are hidden and categoryAdapter stays
        // null. Otherwise rlClassify is shown, and rlClassifyS is hidden in both branches.
        if (isAnimationEnabled()) {
            binding.rlClassify.setVisibility(View.GONE);
            binding.rlClassifyS.setVisibility(View.GONE);
        } else {
            binding.rlClassify.setVisibility(View.VISIBLE);
            binding.rlClassifyS.setVisibility(View.GONE);

            categoryAdapter = new BannerPagerAdapter<CategoryBean.DataBean, ClassifyItemBinding2>(context, binding.vpClassify, categoryList, spanCount, binding.llClassifyPoints, 4) {
                @Override
                protected ClassifyItemBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return ClassifyItemBinding2.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(ClassifyItemBinding2 vb, final CategoryBean.DataBean item, int position) {
                    vb.productName.setText(item.getName());
                    ImageLoader.loadImage(context, item.getImage(), vb.productImage);
                    // The sex code here uses equalsIgnoreCase, while the other methods use exact
                    // equals. A title that matches the men string only when case is ignored
                    // therefore sends "1" here but 2 from loadCategories.
                    vb.getRoot().setOnClickListener(v ->
                            SearchActivity2.startByCategoryGender(context, item.getId().toString(), item.getName(),
                                    title.equalsIgnoreCase(GenderActivity.this.getString(R.string.common_men)) ? "1" : "2")
                    );
                }
            };
        }
    }

    // ==================== initBanner() ====================

    private void initBanner() {
        // Builds a new helper on each call, binding the banner to the current bannerAds with a
        // rectangle indicator. It is called only after bannerAds holds two ads.
        new IndicatorHelper(context, binding.bannerGender, bannerAds, new RectangleIndicator(context));
    }

    // ==================== API 调用 ====================

    private void loadCategories() {
        // Mirrors the branch in initViews that leaves categoryAdapter null, so refreshIndicators
        // is never reached without an adapter.
        if (isAnimationEnabled()) {
            binding.rlClassify.setVisibility(View.GONE);
            return;
        }

        // Sex 1 is used only on an exact match with the men string; every other title requests 2.
        int sex = title.equals(getString(R.string.common_men)) ? 1 : 2;
        ShopApi.getInstance().getCategories(context, sex, "", new ApiCallback<CategoryBean>() {
            @Override
            public void onResponse(CategoryBean response) {
                if (response != null && GenderActivity.this.context != null) {
                    // A non-empty list replaces the categories and refreshes the pager. A null
                    // response, null or empty data, or a null context falls through and hides the
                    // whole category block.
                    if (response.getData() != null && response.getData().size() != 0) {
                        categoryList.clear();
                        categoryList.addAll(response.getData());
                        categoryAdapter.refreshIndicators();
                        return;
                    }
                }
                binding.rlClassify.setVisibility(View.GONE);
            }
        });
    }

    private void loadGoods() {
        // The same men-to-"1", otherwise-"2" rule, passed as a string to all three requests.
        String sexStr = title.equals(getString(R.string.common_men)) ? "1" : "2";

        // The three requests differ only in the third argument ("1", "3", "4"). They complete
        // independently and in any order, and each touches only its own list, adapter and section.
        ShopApi.getInstance().getHomeGoodsList(context, sexStr, "1", "8", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            protected void onFailure() {
                super.onFailure();
                // Hides the section only while the activity is still alive.
                if (GenderActivity.this.context != null && !isFinishing()) {
                    binding.llNew.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(DataB<HomeGoodsData> response) {
                // checkData returns false without hiding anything when the activity is finishing.
                // It hides llNew when the data or goods list is null. A non-null but empty goods
                // list passes and empties the pager while leaving the section visible.
                if (checkData(response, () -> binding.llNew.setVisibility(View.GONE))) {
                    firstGoodsList.clear();
                    firstGoodsList.addAll(response.getData().getGoods_list());
                    firstGoodsAdapter.refreshIndicators();
                }
            }
        });

        ShopApi.getInstance().getHomeGoodsList(context, sexStr, "3", "8", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            protected void onFailure() {
                super.onFailure();
                if (GenderActivity.this.context != null && !isFinishing()) {
                    binding.llBest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(DataB<HomeGoodsData> response) {
                if (checkData(response, () -> binding.llBest.setVisibility(View.GONE))) {
                    secondGoodsList.clear();
                    secondGoodsList.addAll(response.getData().getGoods_list());
                    secondGoodsAdapter.refreshIndicators();
                }
            }
        });

        ShopApi.getInstance().getHomeGoodsList(context, sexStr, "4", "8", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            protected void onFailure() {
                super.onFailure();
                if (GenderActivity.this.context != null && !isFinishing()) {
                    binding.llSpecial.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(DataB<HomeGoodsData> response) {
                if (checkData(response, () -> binding.llSpecial.setVisibility(View.GONE))) {
                    thirdGoodsList.clear();
                    thirdGoodsList.addAll(response.getData().getGoods_list());
                    thirdGoodsAdapter.refreshIndicators();
                }
            }
        });
    }

    /**
     * This is the shared gate for goods responses. It returns false silently while the activity is
     * finishing or context is null, runs emptyCallback and returns false when any level of the
     * data is null, and otherwise returns true.
     */
    private boolean checkData(DataB<HomeGoodsData> response, EmptyCallback emptyCallback) {
        if (isFinishing() || context == null) {
            return false;
        }
        if (response == null || response.getData() == null || response.getData().getGoods_list() == null) {
            if (emptyCallback != null) {
                emptyCallback.onEmpty();
            }
            return false;
        }
        return true;
    }

    // ==================== Click handlers ====================

    private void onSearchClick(View v) {
        // Opens the search screen for the "new" search type, using the same exact-match sex code.
        SearchActivity2.startByTypeGender(context, getString(R.string.search_type_new),
                title.equals(getString(R.string.common_men)) ? "1" : "2");
    }

    // ==================== Override lifecycle & methods ====================

    @Override
    protected void initData() {
        // The request chosen here matches the adapter created in initViews, so the refreshed
        // adapter exists unless initViews has not run.
        if (isSwipeEnabled()) {
            ShopApi.getInstance().getBrandSeries(context, "", "", new ApiCallback<BrandSeriesBean>() {
                @Override
                public void onFailure() {
                    if (GenderActivity.this.context != null && !isFinishing()) {
                        binding.llBrand.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onResponse(BrandSeriesBean response) {
                    super.onResponse(response);
                    // Empty or missing data hides the whole brand block rather than showing an
                    // empty pager.
                    if (response != null && response.getData() != null && response.getData().size() != 0) {
                        brandSeriesList.clear();
                        brandSeriesList.addAll(response.getData());
                        if (brandSeriesAdapter != null) {
                            brandSeriesAdapter.refreshIndicators();
                        }
                    } else {
                        binding.llBrand.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // "200" is passed through to getHomeByPage as given; only the brand list of the reply
            // is used.
            String brandtype = title.equals(getString(R.string.common_men)) ? "1" : "2";
            ShopApi.getInstance().getHomeByPage(context, brandtype, "200", false, false,
                    new ApiCallback<HomeBean>() {
                        @Override
                        public void onFailure() {
                            if (GenderActivity.this.context != null && !isFinishing()) {
                                binding.llBrand.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onResponse(HomeBean response) {
                            // Each level is null-checked before the size check, so a reply without
                            // brands hides llBrand instead of throwing.
                            if (response != null && response.getData() != null && response.getData().getBrandslist() != null && response.getData().getBrandslist().size() != 0) {
                                brandList.clear();
                                brandList.addAll(response.getData().getBrandslist());
                                if (brandAdapter != null) {
                                    brandAdapter.refreshIndicators();
                                }
                            } else {
                                binding.llBrand.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        // The ad slot is "9" when the title equals the men string and "13" otherwise.
        ShopApi.getInstance().getHomeAdsCached(context,
                title.equals(getString(R.string.common_men)) ? "9" : "13",
                new ApiCallback<HomeAdBean>() {
                    @Override
                    protected void onResponse(HomeAdBean response) {
                        if (response != null && response.getData() != null) {
                            // A null or empty ad list leaves both ad lists and the banner
                            // untouched.
                            if (response.getData().getData() != null && response.getData().getData().size() != 0) {
                                List<HomeAdBean.DataBean.AdListBean> adList = response.getData().getData();
                                bannerAds.clear();
                                sideAds.clear();
                                // The response is split by position. With 4 ads, items 0 and 1 go
                                // to the banner and 2 and 3 go to the side list; any ads past
                                // index 3 are dropped. With 3 ads, the banner gets two and the
                                // side list gets one. With 1 ad, both lists are left empty and the
                                // banner is never initialised.
                                if (adList.size() >= 2) {
                                    bannerAds.addAll(adList.subList(0, 2));
                                    GenderActivity.this.initBanner();
                                }
                                if (adList.size() >= 3) {
                                    sideAds.add(adList.get(2));
                                }
                                if (adList.size() >= 4) {
                                    sideAds.add(adList.get(3));
                                }
                                // Runs even when the split leaves sideAds empty, so any side ads
                                // shown before are cleared.
                                adAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

        // All requests are asynchronous, so this call order does not fix the order in which
        // sections fill.
        loadGoods();
        loadCategories();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without a "title" extra, title stays null and the headings keep their layout text.
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            binding.rlTitle.setTitleName(title);

            String brand1Tip = "";
            String brand2Tip = "";

            // Titles that match neither string give both headings an empty string. For the brand
            // heading, the swipe flag chooses the collections wording, which matches the series
            // content loaded in that mode.
            if (title.equals(getString(R.string.common_women))) {
                brand1Tip = isSwipeEnabled() ? getString(R.string.gender_collections_for_women)
                        : getString(R.string.gender_brand_for_women);
                brand2Tip = getString(R.string.gender_best_in_women);
            } else if (title.equals(getString(R.string.common_men))) {
                brand1Tip = isSwipeEnabled() ? getString(R.string.gender_collections_for_men)
                        : getString(R.string.gender_brand_for);
                brand2Tip = getString(R.string.gender_best_in);
            }

            binding.tvBrand.setText(brand1Tip);
            binding.tvBest.setText(brand2Tip);
        }

        if (intent.hasExtra("id")) {
            int categoryId = intent.getIntExtra("id", 0);
            this.categoryId = categoryId;
        }

        // Builds the adapters only after the extras have been read.
        initViews();

        binding.tvAllNew.setOnClickListener(v -> onSearchClick(v));
    }

    /**
     * checkData calls this when a goods response has no usable data; each caller passes a lambda
     * that hides its own section.
     */
    public interface EmptyCallback {
        void onEmpty();
    }
}
