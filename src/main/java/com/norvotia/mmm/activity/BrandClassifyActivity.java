/*
 * Shows a brand's categories as vertical side tabs and, for the selected category, its series as
 * pages in a ViewPager tied to a horizontal tab strip. onPreInit, which initData calls, loads the
 * categories, adds one side tab for each, and sends one series request per category. Each result
 * is cached in brandsByClassify under its category id. Pages are shown for a category only when it
 * is the current classifyId and its series have arrived, so the first category appears when its
 * reply comes in. Switching side tabs shows the cached pages, and the arrows step between pages
 * without wrapping.
 */
package com.norvotia.mmm.activity;

import android.content.Intent;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BrandClassifyEntity;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.ClassifyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiCallback;
import api.ShopApi;
import app.widget.BrandPagerAdapter;
import app.binding.BrandClassifyBinding;
import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;
import com.blankj.utilcode.util.BarUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class BrandClassifyActivity extends BaseActivity<BrandClassifyBinding> {

    private List<ClassifyBean.DataBean> classifyList = new ArrayList<>();
    /**
     * Id of the category whose pages are on screen, taken from the selected side tab.
     */
    private String classifyId;

    /**
     * Category id mapped to its pages. A missing key means that category's series reply has not
     * arrived yet.
     */
    private Map<String, List<BrandClassifyEntity>> brandsByClassify = new HashMap<>();
    private BrandPagerAdapter brandAdapter;
    /**
     * Starts at 0 to match the first category, which onPreInit makes current.
     */
    private int selectedTabIndex = 0;

    private int brandId;
    private String brandName;

    /**
     * On page 0 it does nothing. Otherwise it moves back one page, so page 2 goes to page 1.
     */
    private void onPrevClicked(View view) {
        if (binding.vpBrand.getCurrentItem() == 0) {
            return;
        }
        if (brandsByClassify.get(classifyId) != null) {
            binding.vpBrand.setCurrentItem((binding.vpBrand.getCurrentItem() - 1) % brandsByClassify.get(classifyId).size());
        }
    }

    /**
     * On the last page it does nothing. With 3 pages, page 1 goes to page 2, and page 2 stays.
     */
    private void onNextClicked(View view) {
        if (brandsByClassify.get(classifyId) != null) {
            if (binding.vpBrand.getCurrentItem() == brandsByClassify.get(classifyId).size() - 1) {
                return;
            }
            binding.vpBrand.setCurrentItem((binding.vpBrand.getCurrentItem() + 1) % brandsByClassify.get(classifyId).size());
        }
    }

    /**
     * Does nothing while the category's series are not cached. The series callback shows them
     * later if this category is still current.
     */
    private void showBrandsFor(String classifyId) {
        if (brandsByClassify.containsKey(classifyId) && brandsByClassify.get(classifyId) != null) {
            setupPager(brandsByClassify.get(classifyId));
        }
    }

    /**
     * The adapter is created once and later only given new data. The tab strip is bound to the
     * pager again each time so its tabs follow the new pages.
     */
    private void setupPager(List<BrandClassifyEntity> entityList) {
        if (brandAdapter == null) {
            brandAdapter = new BrandPagerAdapter(getSupportFragmentManager(), entityList);
            binding.vpBrand.setAdapter(brandAdapter);
        } else {
            brandAdapter.setData(entityList);
        }
        binding.tbXilie.setViewPager(binding.vpBrand);
    }

    private void onStoryClicked(View view) {
        BrandStoryActivity.start(context, brandId);
    }

    @Override
    protected BrandClassifyBinding createBinding() {
        return BrandClassifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            brandId = intent.getIntExtra("id", 0);
        }
        if (intent.hasExtra("name")) {
            brandName = intent.getStringExtra("name");
            binding.tvTitle.setText(brandName);
            binding.tvRight.setText(getString(R.string.brand_title) + " >");
        }
        BarUtils.setStatusBarLightMode(this, false);
        binding.tvRight.setOnClickListener(this::onStoryClicked);
        binding.imgLeft.setOnClickListener(this::onPrevClicked);
        binding.imgRight.setOnClickListener(this::onNextClicked);
        binding.vpBrand.setNoScroll(true);
        binding.tbXilie.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpBrand.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.tbLeft.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Re-selecting the current tab is ignored. On a change the pager goes back to page
                // 0 without animation before the new pages are set.
                if (selectedTabIndex != position) {
                    classifyId = classifyList.get(position).getId();
                    binding.vpBrand.setCurrentItem(0, false);
                    showBrandsFor(classifyId);
                    selectedTabIndex = position;
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The brand's categories make the side tabs; the brand's series in each category make its pages.
        ShopApi.getInstance().getClassifyList(context, 0, "" + brandId, new ApiCallback<ClassifyBean>() {
            @Override
            protected void onSuccess(ClassifyBean data) {
                // A null or empty category list leaves the screen with no tabs and no pages.
                if (data == null || data.getData() == null || data.getData().isEmpty()) return;
                classifyList.addAll(data.getData());
                classifyId = classifyList.get(0).getId();
                for (ClassifyBean.DataBean classify : classifyList) {
                    binding.tbLeft.addTab(new TabView(context).setTitle(classify.getName()));
                    // Replies can come back in any order, so each one stores its own category's
                    // pages and shows them only if that category is current.
                    ShopApi.getInstance().getBrandSeries(context, "" + brandId, classify.getId(), new ApiCallback<BrandSeriesBean>() {
                        @Override
                        protected void onSuccess(BrandSeriesBean series) {
                            if (series == null || series.getData() == null) return;
                            List<BrandClassifyEntity> pages = new ArrayList<>();
                            for (BrandSeriesBean.DataBean item : series.getData())
                                pages.add(new BrandClassifyEntity(classify.getId(), "" + item.getId(), "" + brandId, item.getName()));
                            brandsByClassify.put(classify.getId(), pages);
                            if (classify.getId().equals(classifyId)) showBrandsFor(classifyId);
                        }
                    });
                }
            }
        });
    }
}
