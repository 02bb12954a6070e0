/*
 * Builds a product screen for the category passed in the "type" extra (new, hot or special): an ad
 * banner, a brand or series pager, a category pager, two product-row pagers and a two-column
 * recommended grid. initView reads the extra, sets the section labels, chooses the adListType and
 * goodsType request values, then creates the banner and every adapter over the activity's lists.
 * initData sends the network requests, and the requests read goodsType and adListType set in
 * initView. Each success callback refills the list its adapter was built with, then refreshes that
 * adapter or hides the section when nothing usable came back.
 */
package com.norvotia.mmm.activity;

import app.common.ImageLoader;
import app.common.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.ClassifyBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeAdBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ShopApi;

import app.binding.ActivityNshBinding;
import app.binding.ClassifyItemBinding2;
import app.binding.GenderBrandItemBinding;
import app.widget.BannerPagerAdapter;
import app.widget.GoodsAdapter;
import app.widget.GoodsBannerAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.IndicatorHelper;

public class NSHActivity extends BaseActivity<ActivityNshBinding> {
    /**
     * Each list is handed to its adapter or banner helper once and later refilled with clear and
     * addAll rather than reassigned, so the callbacks change the same instances the widgets were
     * built over.
     */
    private final List<HomeAdBean.DataBean.AdListBean> adList = new ArrayList<>();
    private final List<HomeBean.DataBean.BrandslistBean> brandsList = new ArrayList<>();
    private final List<BrandSeriesBean.DataBean> seriesList = new ArrayList<>();
    private final List<ClassifyBean.DataBean> classifyList = new ArrayList<>();
    private final List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsRowList = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsRowList2 = new ArrayList<>();

    private GoodsAdapter goodsAdapter;
    private GoodsBannerAdapter goodsRowAdapter;
    private GoodsBannerAdapter goodsRowAdapter2;
    private BannerPagerAdapter<HomeBean.DataBean.BrandslistBean, GenderBrandItemBinding> brandsAdapter;
    private BannerPagerAdapter<BrandSeriesBean.DataBean, GenderBrandItemBinding> seriesAdapter;
    private BannerPagerAdapter<ClassifyBean.DataBean, ClassifyItemBinding2> classifyAdapter;

    /**
     * Passed as the per-page item count to each BannerPagerAdapter, together with the trailing 4
     * argument.
     */
    private int spanCount = 4;
    private int columnCount = 2;

    /**
     * type is the raw "type" extra and also the title; adListType and goodsType are the request
     * values chosen from it in initView, and they stay null when type matches none of the three
     * strings checked there.
     */
    private String type;
    private String adListType;
    private String goodsType;

    /**
     * Creates every adapter before any request returns, so the callbacks in initData and loadGoods
     * only have to refill lists and refresh.
     */
    private void initAdapters() {
        goodsAdapter = new GoodsAdapter(context, goodsList);
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rvRecommend.addItemDecoration(new GridSpacingDecoration(context, false));
        binding.rvRecommend.setAdapter(goodsAdapter);

        // isSwipeEnabled picks which data drives the vpBrand pager: series when true, brands when
        // false. Only one of seriesAdapter and brandsAdapter is created and the other stays null,
        // which is why initData null-checks them before refreshing.
        if (isSwipeEnabled()) {
            seriesAdapter = new BannerPagerAdapter<BrandSeriesBean.DataBean, GenderBrandItemBinding>(context,
                    binding.vpBrand, seriesList, spanCount, binding.llBrandPoints, 4) {
                @Override
                protected GenderBrandItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return GenderBrandItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(GenderBrandItemBinding itemBinding, BrandSeriesBean.DataBean bean, int position) {
                    ImageLoader.loadImage(context, bean.getImage(), itemBinding.brandImage);
                    // A blank name leaves the label with whatever text the inflated layout already
                    // had.
                    if (Utils.isNotBlank(bean.getName()))
                        itemBinding.brandName.setText(bean.getName());
                    itemBinding.getRoot().setOnClickListener(v -> onItemClick(bean, v));
                }

                private void onItemClick(BrandSeriesBean.DataBean bean, View view) {
                    // A series tile opens the series variant of the brand detail screen with the
                    // series id and name.
                    BrandDetailActivity.startSeries(context, bean.getId(), bean.getName());
                }
            };
        } else {
            brandsAdapter = new BannerPagerAdapter<HomeBean.DataBean.BrandslistBean, GenderBrandItemBinding>(context,
                    binding.vpBrand, brandsList, spanCount, binding.llBrandPoints, 4) {
                @Override
                protected GenderBrandItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return GenderBrandItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(GenderBrandItemBinding itemBinding, HomeBean.DataBean.BrandslistBean bean, int position) {
                    ImageLoader.loadImage(context, bean.getLogo(), itemBinding.brandImage);
                    if (Utils.isNotBlank(bean.getName()))
                        itemBinding.brandName.setText(bean.getName());
                    itemBinding.getRoot().setOnClickListener(v -> onItemClick(bean, v));
                }

                private void onItemClick(HomeBean.DataBean.BrandslistBean bean, View view) {
                    // A brand tile opens the brand variant, so the ids here are brand ids rather
                    // than series ids.
                    BrandDetailActivity.startBrand(context, bean.getId(), bean.getName());
                }
            };
        }

        classifyAdapter = new BannerPagerAdapter<ClassifyBean.DataBean, ClassifyItemBinding2>(context,
                binding.vpClassify, classifyList, spanCount, binding.llClassifyPoints, 4) {
            @Override
            protected ClassifyItemBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ClassifyItemBinding2.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ClassifyItemBinding2 itemBinding, ClassifyBean.DataBean bean, int position) {
                itemBinding.productName.setText(bean.getName());
                ImageLoader.loadImage(context, bean.getLogo(), itemBinding.productImage);
                itemBinding.getRoot().setOnClickListener(v -> onItemClick(bean, v));
            }

            private void onItemClick(ClassifyBean.DataBean bean, View view) {
                // Passes the screen's type along with the category, so the search keeps the new,
                // hot or special context.
                SearchActivity2.startByCategoryType(context, bean.getId(), bean.getName(), type);
            }
        };

        // Men's and women's product rows each get their own pager, list and dot container, filled
        // by the "1" and "2" requests in loadGoods.
        goodsRowAdapter = new GoodsBannerAdapter(context, binding.vpMen, goodsRowList, binding.llMenPoints);
        goodsRowAdapter2 = new GoodsBannerAdapter(context, binding.vpWomen, goodsRowList2, binding.llWomenPoints);
    }

    /**
     * Builds a fresh indicator helper over adList on every call: once from initView while the list
     * is still empty, and again after the ads arrive.
     */
    private void initBanner() {
        new IndicatorHelper(context, binding.banner, adList, new RectangleIndicator(context));
    }

    private void loadClassify() {
        // When isAnimationEnabled is true, the category section is hidden and no category request
        // is sent.
        if (isAnimationEnabled()) {
            binding.rlClassify.setVisibility(View.GONE);
        } else {
            ShopApi.getInstance().getClassifyList(context, 0, "", new ApiCallback<ClassifyBean>() {
                @Override
                public void onSuccess(ClassifyBean response) {
                    // A null response, a lost context or an empty data list hides the whole
                    // category section instead of showing an empty pager.
                    if (response == null || context == null || response.getData().size() == 0) {
                        binding.rlClassify.setVisibility(View.GONE);
                        return;
                    }
                    classifyList.clear();
                    classifyList.addAll(response.getData());
                    classifyAdapter.refreshIndicators();
                }
            });
        }
    }

    /**
     * Starts three independent requests (recommended grid, men's row, women's row), whose
     * callbacks can arrive in any order; each one touches only its own list and views.
     */
    private void loadGoods() {
        ShopApi.getInstance().getHomeGoodsByType(context, goodsType, new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                // A missing or empty goods list hides both the grid and its clickable
                // tvRecommendShow label; otherwise the grid adapter is told the whole data set
                // changed.
                if (response == null || response.getData() == null || response.getData().getGoods_list().size() <= 0) {
                    binding.rvRecommend.setVisibility(View.GONE);
                    binding.tvRecommendShow.setVisibility(View.GONE);
                } else {
                    goodsList.clear();
                    goodsList.addAll(response.getData().getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });

        ShopApi.getInstance().getHomeGoodsList(context, "1", goodsType, "8", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                // isValidResponse runs the hide lambda only when data is missing; an empty but
                // non-null goods list still passes and leaves an empty row.
                if (isValidResponse(response, () -> binding.llForMen.setVisibility(View.GONE))) {
                    goodsRowList.clear();
                    goodsRowList.addAll(response.getData().getGoods_list());
                    goodsRowAdapter.refreshIndicators();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (context != null && !isFinishing())
                    binding.llForMen.setVisibility(View.GONE);
            }
        });

        ShopApi.getInstance().getHomeGoodsList(context, "2", goodsType, "8", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                if (isValidResponse(response, () -> binding.llForWomen.setVisibility(View.GONE))) {
                    goodsRowList2.clear();
                    goodsRowList2.addAll(response.getData().getGoods_list());
                    goodsRowAdapter2.refreshIndicators();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (context != null && !isFinishing())
                    binding.llForWomen.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns false without running the callback when the activity is finishing or context is
     * null. It returns false and runs callback.onEmpty when the response, its data or its goods
     * list is null, and true otherwise.
     */
    private boolean isValidResponse(DataB<HomeGoodsData> response, GenderActivity.EmptyCallback callback) {
        if (isFinishing() || context == null)
            return false;
        if (response == null || response.getData() == null || response.getData().getGoods_list() == null) {
            if (callback != null)
                callback.onEmpty();
            return false;
        }
        return true;
    }

    /**
     * Wired to tvRecommendShow in initView; opens search filtered by the screen's type.
     */
    private void onSearchClick(View view) {
        SearchActivity2.startByType(context, type);
    }

    /**
     * The "type" extra put here is the key initView checks; it should equal one of the three type
     * strings matched there for the labels and request values to be set.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, NSHActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNshBinding createBinding() {
        return ActivityNshBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Uses the same isSwipeEnabled switch as initAdapters, so the response type always matches
        // the adapter that was built.
        if (isSwipeEnabled()) {
            ShopApi.getInstance().getBrandSeries(context, "", "", new ApiCallback<BrandSeriesBean>() {
                @Override
                public void onFailure() {
                    if (context != null && !isFinishing()) {
                        binding.llBrand.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccess(BrandSeriesBean response) {
                    super.onSuccess(response);
                    // A null response, null data or empty list hides the brand block; onFailure
                    // does the same, but only while the activity is still alive.
                    if (response == null || response.getData() == null || response.getData().size() == 0) {
                        binding.llBrand.setVisibility(View.GONE);
                        return;
                    }
                    seriesList.clear();
                    seriesList.addAll(response.getData());
                    if (seriesAdapter != null)
                        seriesAdapter.refreshIndicators();
                }
            });
        } else {
            ShopApi.getInstance().getHomeWithTag(context, goodsType, new ApiCallback<HomeBean>() {
                @Override
                public void onFailure() {
                    if (context != null && !isFinishing()) {
                        binding.llBrand.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(HomeBean homeBean) {
                    if (homeBean == null || homeBean.getData() == null || homeBean.getData().getBrandslist() == null || homeBean.getData().getBrandslist().size() == 0) {
                        binding.llBrand.setVisibility(View.GONE);
                        return;
                    }
                    brandsList.clear();
                    brandsList.addAll(homeBean.getData().getBrandslist());
                    if (brandsAdapter != null)
                        brandsAdapter.refreshIndicators();
                }
            });
        }

        // Ads come from the cached endpoint keyed by adListType; on null or empty data the
        // callback returns early and the banner keeps the empty list from initView.
        ShopApi.getInstance().getHomeAdsCached(context, adListType, new ApiCallback<HomeAdBean>() {
            @Override
            protected void onSuccess(HomeAdBean response) {
                if (response == null || response.getData() == null || response.getData().getData() == null || response.getData().getData().size() == 0)
                    return;
                adList.clear();
                adList.addAll(response.getData().getData());
                // Rebuilds the banner helper now that adList holds the fetched ads.
                initBanner();
            }
        });

        // Starts the goods and category requests right after the brand and ad requests; none of
        // them waits for another.
        loadGoods();
        loadClassify();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without the extra, the three labels keep their layout text and adListType and goodsType
        // stay null.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            String forMen = "";
            String forWomen = "";
            String forBrand = "";
            binding.titleBar.setTitleName(type);
            // Matches type against localized string resources, so the caller must pass the exact
            // string from the same resources. For example, the "hot" string selects adListType "2"
            // and goodsType "3".
            if (type.equals(getString(R.string.search_type_new))) {
                forMen = getString(R.string.gender_for_men);
                forWomen = getString(R.string.gender_for_women);
                // The brand label wording follows the same isSwipeEnabled switch that decides
                // between series and brands.
                forBrand = isSwipeEnabled() ? getString(R.string.gender_in_collections) : getString(R.string.gender_in_designers);
                adListType = "4";
                goodsType = "2";
            } else if (type.equals(getString(R.string.common_hot))) {
                forMen = getString(R.string.gender_hot_for_men);
                forWomen = getString(R.string.gender_hot_for_women);
                forBrand = isSwipeEnabled() ? getString(R.string.gender_hot_in_collections) : getString(R.string.gender_hot_in_designers);
                adListType = "2";
                goodsType = "3";
            } else if (type.equals(getString(R.string.search_type_special))) {
                forMen = getString(R.string.gender_special_for_men);
                forWomen = getString(R.string.gender_special_for_women);
                forBrand = isSwipeEnabled() ? getString(R.string.gender_special_in_collections) : getString(R.string.gender_special_in_designers);
                adListType = "5";
                goodsType = "4";
            }
            binding.tvForMen.setText(forMen);
            binding.tvForWomen.setText(forWomen);
            binding.tvBrand.setText(forBrand);
        }

        // The banner helper is created before the adapters; both read only the empty lists at this
        // point.
        initBanner();
        initAdapters();
        binding.tvRecommendShow.setOnClickListener(this::onSearchClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner runs only while the screen is visible: it is stopped in onPause, started in
        // onResume and destroyed here.
        binding.banner.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }
}
