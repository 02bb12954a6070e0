/*
 * Shows a product grid for one brand, or for one series when opened with the isSeries extra, with
 * a brand header, a horizontal strip of the brand's series, a sort drop-down and a filter dialog
 * that slides in from the right. initView reads the launch extras and builds the adapters and
 * header views, and initData wires the tabs, prepares the shared MainActivity.searchMenu and
 * requests the first page. The filter menu passes through fetchFilterMenu, loadBrandDetail,
 * loadSeriesThenMenu, onSeriesLoaded, buildFilterMenu, applySortList and showFilterDialog, so the
 * dialog exists only after the brand detail comes back with a series list. Each filter kind gets
 * its own id range in one flat tree, which collectCategoryIds decodes into comma-separated strings
 * that loadResults sends with the page number until maxPage stops paging.
 */
package com.norvotia.mmm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;
import app.binding.BrandDetailRvItemBinding;
import app.binding.BrandDetailViewHeaderBinding;
import app.binding.SearchBinding;
import app.binding.SearchTypeHeaderBinding;
import app.binding.ShaixuanDialogBinding;
import app.common.AppState;
import app.common.CategoryTreeUtils;
import app.common.ImageLoader;
import app.common.LoadingDialogs;
import app.common.Utils;
import app.widget.BaseRecyclerAdapter;
import app.widget.CategoryFilterAdapter;
import app.widget.CategoryTreeAdapter;
import app.widget.FilterDividerDecoration;
import app.widget.FilterGroupDecoration;
import app.widget.FilterHeaderDecoration;
import app.widget.GoodsAdapter2;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;
import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.BrandDetailBean;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.GoodsDetailBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.SearchMenuBean;
import com.norvotia.mmm.entity.SearchResultBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BrandDetailActivity extends BaseActivity<SearchBinding> {

    /**
     * Opens the screen in brand mode: with no isSeries extra, readIntent leaves isSeries false, so
     * the logo links to BrandClassifyActivity and loadResults always sends the id under the brand
     * key.
     */
    public static void startBrand(Context context, int id, String title) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Same extras plus isSeries=true, which sends the id under AppState.brandIdsAltKey unless
     * collections are chosen and leaves the logo without a click handler. Series tiles in
     * seriesAdapter call this, so each tapped series opens another instance of this activity.
     */
    public static void startSeries(Context context, int id, String title) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("isSeries", true);
        context.startActivity(intent);
    }

    /**
     * Stays 0 when no "id" extra is given; only the value -1 makes loadBrandDetail skip the detail
     * request.
     */
    private int brandId;
    /**
     * Index into sortList of the chosen sort row, or -1 for none; reloadResults reads sortList
     * only when this is not -1.
     */
    private int selectedSortPosition = -1;
    private BaseRecyclerAdapter<BrandSeriesBean.DataBean, BrandDetailRvItemBinding> seriesAdapter;
    private BaseListAdapter<SearchMenuBean.DataBean.SortbylistBean> sortAdapter;
    private String attrId = "";
    private String sortField = "";
    private String colorFilter = "";  // 颜色过滤
    /**
     * When this is "1" or "2", buildFilterMenu preselects the department row whose name matches
     * common_men or common_women; refresh(true) also copies it into genderIds.
     */
    private String genderId = "";  // 性别id

    private String brandFilter = "";  // 品牌过滤
    /**
     * Id of the single category picked in the dialog, kept as a string; buildFilterMenu marks that
     * row selected and parses it as attrType when called with -1, and the dialog's reset button
     * clears it.
     */
    private String categoryFilter = "";

    private String ratingFilter = "";
    /**
     * buildParameterCategories selects the parameter row whose raw id, before the attribute offset
     * is added, equals this value.
     */
    private String seriesFilter = "";

    /**
     * Both bindings inflate the same brand layout: headerBinding becomes a full-width header of
     * the result grid, and footerBinding is placed first in llNull so the brand block stays
     * visible when the empty view replaces the grid. They share seriesAdapter and receive the same
     * logo, text and click handler.
     */
    private BrandDetailViewHeaderBinding headerBinding;
    private BrandDetailViewHeaderBinding footerBinding;

    private List<SearchMenuBean.DataBean.SortbylistBean> sortList = new ArrayList<>();  // 排序类别

    /**
     * Replaced by a new Dialog on every showFilterDialog call; until the first one exists, the
     * Refine tab only changes typefaces.
     */
    private Dialog filterDialog;
    private ShaixuanDialogBinding filterBinding;
    private CategoryFilterAdapter categoryAdapter;

    /**
     * categoryList holds every filter row in the order CategoryTreeUtils.flattenTree returns, and
     * filteredCategoryList the subset from getVisibleNodes; both are handed to
     * CategoryFilterAdapter when the dialog is built.
     */
    private List<SearchMenuBean.DataBean.CategorylistBean> categoryList = new LinkedList<>();
    private List<SearchMenuBean.DataBean.CategorylistBean> filteredCategoryList = new LinkedList<>();

    /**
     * Negative ids mark group header rows: -100 for categories and -106 for type parameters here,
     * with -101 to -105 written as literals in buildFilterMenu. collectCategoryIds skips every id
     * of 0 or below, so headers never reach the request.
     */
    private final int categoriesId = -100, typeFilterId = -106;
    /**
     * Key into AppState.goodsParameters for the category whose parameters fill the type section.
     */
    private int attrType;
    /**
     * Next page to request, starting at 1; loadResults raises it after each non-empty page, so it
     * reads 2 once the first page has arrived.
     */
    private int page = 1;
    /**
     * Upper bound checked by loadMoreListener; a page-1 load sets it back to 30 and an empty page
     * drops it to 1, which ends paging.
     */
    private int maxPage = 30;

    /**
     * Decoded by collectCategoryIds from the selected dialog rows with offsets removed; for
     * example, rows 1001, 3005 and 3007 give genderIds "1" and colorIds "5,7".
     */
    private String categoryIds = "";
    private String genderIds = "";
    private String brandIds = "";
    private String colorIds = "";
    private String ratingIds = "";
    /**
     * Unlike its neighbours this starts null and only becomes a string once collectCategoryIds has
     * run.
     */
    private String seriesIds;
    private String attrIds = "";

    /**
     * Shared with resultAdapter; loadResults appends to it and clears it only when page 1
     * succeeds.
     */
    private List<SearchResultBean.DataBean> resultList = new ArrayList<>();
    private GoodsAdapter2 resultAdapter;
    /**
     * Wraps resultAdapter so header views shift item positions, which the click listener and span
     * lookup in initViews have to account for.
     */
    private HeaderFooterAdapter headerAdapter;
    private GridLayoutManager gridLayoutManager;
    private String fromSource = "";
    private String titleText = "";
    private String typeText = "";
    /**
     * Set to "1", "2" or "3" in initViews from the "type" extra and sent as "type"; it stays empty
     * for any other type text.
     */
    private String searchTypeCode = "";
    private String keyword = "";

    private List<BrandSeriesBean.DataBean> seriesList = new ArrayList<>();
    private int unusedCount = 0;
    /**
     * The offsets pack each filter kind into its own id range inside one tree: category ids below
     * 1000 unchanged, then gender 1000-1999, brand 2000-2999, color 3000-3999, rating 4000-4999,
     * series 5000-5999 and attributes from 6000. collectCategoryIds decodes by these ranges, so a
     * raw id must stay below 1000 to come back as the right kind; only attributes have no upper
     * bound.
     */
    private int genderOffset = 1000;
    private int brandOffset = 2000;
    private int colorOffset = 3000;
    private int ratingOffset = 4000;
    private int seriesOffset = 5000;
    private int attrOffset = 6000;

    private boolean isSeries = false;

    @Override
    protected SearchBinding createBinding() {
        return SearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        binding.tvRefine.setOnClickListener(this::onFilterClick);
        binding.tvSort.setOnClickListener(this::onSortClick);
        binding.viewRvBg.setOnClickListener(this::onTabClick);
        binding.viewSortBg.setOnClickListener(this::onCloseTabsClick);
        // fetchFilterMenu invokes its callback synchronously, so the brand detail request goes out
        // before the first product search in refresh(true).
        fetchFilterMenu(this::onMenuLoaded);
        // Seeds genderIds and categoryIds from genderId and categoryFilter, since
        // collectCategoryIds does nothing before the dialog's adapter exists.
        refresh(true);
    }

    /**
     * Passes the prepared menu to loadBrandDetail so that it can be rebuilt once the brand's
     * series are known.
     */
    private void onMenuLoaded(SearchMenuBean bean) {
        // 获取系列数据
        loadBrandDetail(bean);
    }

    @Override
    protected void initView() {
        // readIntent has to run before initViews, which reads typeText to decide whether to add
        // the type header.
        readIntent(getIntent());
        initViews();
    }

    /**
     * Runs on the worker thread started by loadSeriesThenMenu and edits the shared
     * MainActivity.searchMenu: the brand list is emptied and the series list becomes this brand's
     * series, so the dialog offers collections instead of brands. buildFilterMenu is therefore
     * called off the UI thread, while the view updates are posted with runOnUiThread.
     */
    private void onSeriesLoaded(List<BrandSeriesBean.DataBean> result, SearchMenuBean menu) {
        if (isFinishing() == true) return;  // 退出当前页面
        if (result != null) {
            menu.getData().getBrand_list().clear();  // 清除品牌列表
            menu.getData().getSeries_list().clear();  // 清除系列原有列表, 换成系列列表
            menu.getData().setSeries_list(result);           // 设置系列列表到系列
            // -1 lets buildFilterMenu fall back to categoryFilter for the parameter section.
            buildFilterMenu(menu, -1);
            // 更新前台系列列表
            runOnUiThread(() -> {
                seriesList.clear();
                seriesList.addAll(result);
                showSeriesList();
            });
        } else {
            // With no series, no filter menu is built here, so filterDialog stays null and the
            // Refine tab opens nothing.
            runOnUiThread(this::hideSeriesList);
        }
    }

    /**
     * Fills the header and the empty-view footer alike, so the brand is shown whether or not
     * products load.
     */
    private void bindBrandDetail(BrandDetailBean bean) {
        if (isFinishing()) return;
        // 加载图片
        ImageLoader.loadImage(context, bean.getLocalUrl(), headerBinding.logoImage);
        ImageLoader.loadImage(context, bean.getLocalUrl(), footerBinding.logoImage);
        headerBinding.descriptionText.setText(bean.getDesc());
        footerBinding.descriptionText.setText(bean.getDesc());
        // The brand name replaces the title from the intent only when it is not blank.
        if (Utils.isNotBlank(bean.getName())) {
            binding.rlTitle.setTitleName(bean.getName());
        }
        // A brand's logo opens its categories and collections, with its story
        View.OnClickListener classify = v -> startActivity(new Intent(context, BrandClassifyActivity.class).putExtra("id", brandId).putExtra("name", bean.getName()));
        // In series mode the logos get no click handler.
        if (!isSeries) {
            headerBinding.logoImage.setOnClickListener(classify);
            footerBinding.logoImage.setOnClickListener(classify);
        }
    }

    // 添加结果的类别
    private void appendCategories(int parentId, List<SearchMenuBean.DataBean.CategorylistBean> menuList, List<SearchMenuBean.DataBean.CategorylistBean> categories, SearchMenuBean.DataBean.CategorylistBean parent) {
        for (SearchMenuBean.DataBean.CategorylistBean category : categories) {
            SearchMenuBean.DataBean.CategorylistBean child = new SearchMenuBean.DataBean.CategorylistBean(category.getId(), parentId, category.getName());
            child.setSingle(true);
            if (Utils.isNotBlank(categoryFilter) && categoryFilter.equals(category.getId() + "") == true) {
                child.setSelected(true);  // 设定为选中
                parent.setName(getString(R.string.common_categories) + ":");
                parent.setExtra(category.getName());
            }
            menuList.add(child);
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                appendCategories(category.getId(), menuList, category.getChildren(), parent);
            }
        }
    }

    // 显示商品参数
    private List<SearchMenuBean.DataBean.CategorylistBean> buildParameterCategories(int parentId, List<GoodsDetailBean.DataBean.ParameterBean> parameters) {
        List<SearchMenuBean.DataBean.CategorylistBean> menuList = new ArrayList<>();
        for (GoodsDetailBean.DataBean.ParameterBean parameter : parameters) {
            int checkedId = parameter.getId() + attrOffset;
            SearchMenuBean.DataBean.CategorylistBean checkedBean = new SearchMenuBean.DataBean.CategorylistBean(checkedId, parentId, parameter.getKey());
            if (Utils.isNotBlank(seriesFilter) && seriesFilter.equals(parameter.getId() + "") == true) {
                checkedBean.setSelected(true);  // 设定为选中
            }
            menuList.add(checkedBean);
            if (parameter.getValues() != null && parameter.getValues().size() > 0) {
                for (GoodsDetailBean.DataBean.ParameterBean.Value1Bean value : parameter.getValues()) {
                    if (Utils.isNumeric(value.getId()) == true) {
                        menuList.add(new SearchMenuBean.DataBean.CategorylistBean(Integer.parseInt(value.getId()) + attrOffset, checkedId, value.getValue()));
                    }
                }
            }
        }
        return menuList;
    }

    /**
     * The title is set by each extra in turn, so the last present one wins: title, then type, then
     * keyword. A keyword longer than 10 characters is cut, so "running shoes sale" shows as
     * "running sh...".
     */
    private void readIntent(Intent intent) {
        if (intent.hasExtra("id")) {
            brandId = intent.getIntExtra("id", -1);
        }
        if (intent.hasExtra("title")) {
            titleText = intent.getStringExtra("title");
            binding.rlTitle.setTitleName(titleText);
        }
        if (intent.hasExtra("type")) {
            typeText = intent.getStringExtra("type");
            binding.rlTitle.setTitleName(typeText);
        }
        if (intent.hasExtra("from")) {
            fromSource = intent.getStringExtra("from");
            registerEventBus();
        }
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
            String name = keyword;
            if (name != null && name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            binding.rlTitle.setTitleName(name);
        }
        if (intent.hasExtra("isSeries")) {
            isSeries = intent.getBooleanExtra("isSeries", false);
        }
    }

    /**
     * Rebuilds every id list from scratch from the adapter's selected nodes; it returns before
     * clearing when no dialog has been built, so the values seeded by refresh(true) are kept.
     */
    private void collectCategoryIds() {
        if (categoryAdapter == null) return;
        categoryIds = "";
        genderIds = "";
        brandIds = "";
        ratingIds = "";
        colorIds = "";
        seriesIds = "";
        attrIds = "";
        List<SearchMenuBean.DataBean.CategorylistBean> filterList = categoryAdapter.getSelectedNodes();
        for (SearchMenuBean.DataBean.CategorylistBean child : filterList) {
            if (child.getId() <= 0) {
                continue;  // 排除分组标题
            }
            if (child.getId() > 0 && child.getId() < genderOffset) {  // 0 < id < 1000
                categoryIds += "," + child.getId();
                if (child.getParent_id() != -1) {
                    // Drops the parent's id once its child is added, so only the deeper category
                    // is sent: ",12" plus child 34 of parent 12 gives ",12,34", padded to
                    // ",12,34,", the ",12," replaced by "," leaves ",34," and trimming gives
                    // ",34". This removal works only when the parent was added before the child.
                    categoryIds = (categoryIds + ",").replace("," + child.getParent_id() + ",", ",");
                    categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                }
            } else if (child.getId() < brandOffset) {   // id < 2000
                genderIds += "," + (child.getId() - genderOffset);
            } else if (child.getId() < colorOffset) {   // id < 3000
                brandIds += "," + (child.getId() - brandOffset);
            } else if (child.getId() < ratingOffset) {  // id < 4000
                colorIds += "," + (child.getId() - colorOffset);
            } else if (child.getId() < seriesOffset) {  // id < 5000
                ratingIds += "," + (child.getId() - ratingOffset);
            } else if (child.getId() < attrOffset) {    // id < 6000
                seriesIds += "," + (child.getId() - seriesOffset);
            } else {  // id >= 6000
                attrIds += "," + (child.getId() - attrOffset);
            }
        }
        // Strips the leading comma from each list, turning ",5,7" into "5,7"; an empty list stays
        // empty.
        categoryIds = categoryIds.replaceFirst(",", "");
        genderIds = genderIds.replaceFirst(",", "");
        brandIds = brandIds.replaceFirst(",", "");
        colorIds = colorIds.replaceFirst(",", "");
        ratingIds = ratingIds.replaceFirst(",", "");
        seriesIds = seriesIds.replaceFirst(",", "");
        attrIds = attrIds.replaceFirst(",", "");
    }

    /**
     * Builds the dialog's rows in a fixed section order: categories, type parameters, department,
     * brands, collections, color, ratings. A section appears only when it has data, except
     * ratings, which adds its header whenever the count list is non-null. categoryId picks the
     * parameter section, where -1 means fall back to categoryFilter. The result is flattened into
     * categoryList, filtered to the visible nodes, and the dialog is then rebuilt on the UI
     * thread.
     */
    private void buildFilterMenu(SearchMenuBean menu, int categoryId) {
        if (menu == null) return;
        SearchMenuBean.DataBean data = menu.getData();
        if (data == null) return;
        List<SearchMenuBean.DataBean.CategorylistBean> menuList = new ArrayList<>();
        // 当前的过滤类别
        if (data.getCategorylist() != null && data.getCategorylist().size() > 0) {
            SearchMenuBean.DataBean.CategorylistBean categoriesItem = new SearchMenuBean.DataBean.CategorylistBean(categoriesId, -1, getString(R.string.common_categories));
            menuList.add(categoriesItem);
            // With isAnimationEnabled() true, category rows are added only when there is exactly
            // one top category, and its children stand in for it; otherwise the whole tree is
            // added.
            if (isAnimationEnabled() == true) {
                if (data.getCategorylist() != null && data.getCategorylist().size() == 1) {  // 只有一项时, 进入下一级
                    appendCategories(categoriesId, menuList, data.getCategorylist().get(0).getChildren(), categoriesItem);
                }
            } else {
                appendCategories(categoriesId, menuList, data.getCategorylist(), categoriesItem);
            }
        }
        if (categoryId == -1 && Utils.isNotBlank(categoryFilter) == true) {
            // categoryFilter always comes from a node id, so it parses as an integer.
            attrType = Integer.parseInt(categoryFilter);
        } else {
            attrType = categoryId;
        }
        // 当前的过滤类别下的参数
        List<GoodsDetailBean.DataBean.ParameterBean> parameters = AppState.goodsParameters.get(attrType);
        if (parameters != null && parameters.size() > 0) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(typeFilterId, -1, getString(R.string.search_type)));  // 需要添加特征类别条目
            List<SearchMenuBean.DataBean.CategorylistBean> parameterList = buildParameterCategories(typeFilterId, parameters);
            menuList.addAll(parameterList);
        }
        // 当前的性别列表
        if (data.getGenders() != null && data.getGenders().size() > 0) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(-101, -1, getString(R.string.search_department)));  // 需要添加性别类别条目
            for (SearchMenuBean.DataBean.GenderlistBean gender : data.getGenders()) {
                SearchMenuBean.DataBean.CategorylistBean genderItem = new SearchMenuBean.DataBean.CategorylistBean(gender.getVal() + genderOffset, -101, gender.getName());
                // Genders are matched by their display name, compared without regard to case, not
                // by id.
                if (genderId.equals("1") == true && genderItem.getName().equalsIgnoreCase(getString(R.string.common_men)) == true) {
                    genderItem.setSelected(true);  // 设定为选中
                } else if (genderId.equals("2") == true && genderItem.getName().equalsIgnoreCase(getString(R.string.common_women)) == true) {
                    genderItem.setSelected(true);  // 设定为选中
                }
                menuList.add(genderItem);
            }
        }
        // 当前的品牌列表
        if (data.getBrand_list() != null && data.getBrand_list().size() > 0) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(-102, -1, getString(R.string.search_brands)));  // 需要添加品牌类别条目
            for (HomeBean.DataBean.BrandslistBean brand : data.getBrand_list()) {
                menuList.add(new SearchMenuBean.DataBean.CategorylistBean(brand.getId() + brandOffset, -102, brand.getName()));
            }
        }
        // 系列列表
        if (data.getSeries_list() != null && data.getSeries_list().size() > 0) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(-105, -1, getString(R.string.search_collections)));  // 需要添加系列类别条目
            for (BrandSeriesBean.DataBean series : data.getSeries_list()) {
                menuList.add(new SearchMenuBean.DataBean.CategorylistBean(series.getId() + seriesOffset, -105, series.getName()));
            }
        }
        // 当前的颜色过滤
        if (data.getColors() != null && data.getColors().size() > 0) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(-103, -1, getString(R.string.common_color)));  // 需要添加颜色类别条目
            for (SearchMenuBean.DataBean.ColorlistBean color : data.getColors()) {
                menuList.add(new SearchMenuBean.DataBean.CategorylistBean(color.getId() + colorOffset, -103, color.getName()));
            }
        }
        // 评分获取
        if (data.getRating_count() != null) {
            menuList.add(new SearchMenuBean.DataBean.CategorylistBean(-104, -1, getString(R.string.search_ratings)));  // 需要添加评分类别条目
            for (SearchMenuBean.DataBean.RatingCountBean ratingCount : data.getRating_count()) {
                if (ratingCount.getCount() > 0) {
                    SearchMenuBean.DataBean.CategorylistBean ratingItem = new SearchMenuBean.DataBean.CategorylistBean(ratingCount.getStar_rating() + ratingOffset, -104, "(" + ratingCount.getCount() + ")");
                    ratingItem.setStar(true);
                    menuList.add(ratingItem);
                }
            }
        }
        // Every row has any child list emptied and receives the same expand and collapse icons
        // before CategoryTreeUtils flattens the list.
        for (SearchMenuBean.DataBean.CategorylistBean categoryItem : menuList) {
            if (categoryItem.getChildren() != null) {
                categoryItem.getChildren().clear();
            }
            categoryItem.setIconExpand(R.mipmap.search_sub);
            categoryItem.setIconNoExpand(R.mipmap.search_add);
        }
        categoryList = CategoryTreeUtils.flattenTree(menuList, 0);
        filteredCategoryList = CategoryTreeUtils.getVisibleNodes(categoryList);
        // applySortList touches views and creates the dialog, so it is posted, since
        // onSeriesLoaded reaches here from a worker thread. runOnUiThread runs the action at once
        // when already on the UI thread, which is why the show() after a rebuild in the dialog
        // handlers opens the newly built dialog.
        runOnUiThread(() -> applySortList(data));
    }

    /**
     * Sets up the series strip adapter, the sort list adapter, the two-column result grid with its
     * scroll listener, the optional type header, and the brand header and empty-view footer.
     */
    private void initViews() {
        seriesAdapter = new BaseRecyclerAdapter<BrandSeriesBean.DataBean, BrandDetailRvItemBinding>(context, seriesList) {

            @Override
            protected BrandDetailRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return BrandDetailRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(BrandDetailRvItemBinding holder, BrandSeriesBean.DataBean item, int position) {
                holder.brandNameText.setText(item.getName());
                ImageLoader.loadImage(context, item.getImage(), holder.brandImage);
                holder.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSeries(context, item.getId(), item.getName());
                    }
                });
            }
        };
        sortAdapter = new BaseListAdapter<SearchMenuBean.DataBean.SortbylistBean>(this, R.layout.activity_search_lv_item, sortList) {
            @Override
            protected void convert(RecyclerViewHolder holder, SearchMenuBean.DataBean.SortbylistBean item, int position) {
                holder.setText(R.id.tv_content, item.getName());
                if (position == selectedSortPosition) {
                    holder.setVisible(R.id.img_select, true);
                } else {
                    holder.setVisible(R.id.img_select, false);
                }
                holder.setOnClickListener(R.id.tv_content, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected sort row again clears the sort.
                        if (selectedSortPosition == position) {
                            selectedSortPosition = -1;
                        } else {
                            selectedSortPosition = position;
                        }
                        sortAdapter.notifyDataSetChanged();
                        resetTabStyle();
                        // Resetting page to 1 makes loadResults replace the list instead of
                        // appending to it.
                        page = 1;
                        reloadResults();
                    }
                });
            }
        };
        binding.lvSort.setAdapter(sortAdapter);
        resultAdapter = new GoodsAdapter2(context, resultList);
        resultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A header view at position 0 shifts the grid position by one relative to
                // resultList; the bounds check after it ignores taps on the header or past the
                // data.
                if (headerAdapter.isHeader(0) == true) {  // 有列表头部
                    position -= 1;
                }
                resetTabStyle();
                if (position < 0 || position > resultList.size() - 1) return;  // 视图越界
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("id", resultList.get(position).getId());
                intent.putExtra("from_type", "home");
                context.startActivity(intent);
            }
        });
        headerAdapter = new HeaderFooterAdapter(resultAdapter);
        gridLayoutManager = new GridLayoutManager(context, 2);  // 两列的网格布局
        // Header and footer views take both columns; products take one each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isBanner = (headerAdapter.isFooter(position) == true || headerAdapter.isHeader(position) == true);
                return isBanner ? gridLayoutManager.getSpanCount() : 1;  // 头部或者尾部占整行, 正常视图占1列
            }
        });
        binding.rvSearch.setAdapter(headerAdapter);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.rvSearch.setHasFixedSize(true);
        binding.rvSearch.setLayoutManager(gridLayoutManager);
        binding.rvSearch.addOnScrollListener(loadMoreListener);
        // A type header is added only for a "type" extra; text matching none of the three strings
        // keeps the launcher icon and sends no type.
        if (typeText.isEmpty() == false) {  // 自定义头部
            SearchTypeHeaderBinding headerBinding = SearchTypeHeaderBinding.inflate(getLayoutInflater());
            int imageRes = R.mipmap.ic_launcher;
            if (typeText.equals(getString(R.string.search_type_new)) == true) {
                searchTypeCode = "1";
                imageRes = R.mipmap.search_new;
            } else if (typeText.equals(getString(R.string.common_hot)) == true) {
                searchTypeCode = "2";
                imageRes = R.mipmap.search_hot;
            } else if (typeText.equals(getString(R.string.search_type_special)) == true) {
                searchTypeCode = "3";
                imageRes = R.mipmap.search_special;
            }
            headerBinding.imgType.setImageResource(imageRes);
            HeaderHelper.addHeader(binding.rvSearch, headerBinding.getRoot());
        }
        binding.rvSearch.setItemAnimator(null);
        headerBinding = BrandDetailViewHeaderBinding.inflate(getLayoutInflater(), binding.rvSearch, false);
        // Inflated with llNull only for layout params; it is attached later at index 0 so it sits
        // above the empty-state content.
        footerBinding = BrandDetailViewHeaderBinding.inflate(getLayoutInflater(), binding.llNull, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerBinding.brandList.setLayoutManager(layoutManager);
        headerBinding.brandList.setAdapter(seriesAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);  // 初始化线型布局管理器
        footerBinding.brandList.setLayoutManager(layoutManager2);
        footerBinding.brandList.setAdapter(seriesAdapter);
        HeaderHelper.addHeader(binding.rvSearch, headerBinding.getRoot());
        binding.llNull.addView(footerBinding.getRoot(), 0);
    }

    // 加载系列
    private void loadSeriesThenMenu(SearchMenuBean menu, List<BrandSeriesBean.DataBean> result) {
        // Runs onSeriesLoaded on a plain new thread, which posts its own view changes back to the
        // UI thread.
        new Thread(() -> onSeriesLoaded(result, menu)).start();
    }

    private void showSeriesList() {
        headerBinding.brandList.setVisibility(View.VISIBLE);
        footerBinding.brandList.setVisibility(View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
    }

    private void hideSeriesList() {
        headerBinding.brandList.setVisibility(View.GONE);
        footerBinding.brandList.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog but does not show it: a full-height window anchored to the right with
     * slide animations. If the window is null it returns before wiring the buttons and the list
     * adapter.
     */
    private void showFilterDialog() {
        filterDialog = new Dialog(this, R.style.CustomDialog);
        filterBinding = ShaixuanDialogBinding.inflate(getLayoutInflater());
        filterDialog.setContentView(filterBinding.getRoot());
        Window window = filterDialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = android.view.Gravity.RIGHT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.rightIn_rightOut);
        filterDialog.setCancelable(true);

        filterBinding.imgCanal.setOnClickListener(v -> onDialogCancel(v));
        filterBinding.tvComplete.setOnClickListener(v -> onFilterConfirm(v));
        filterBinding.tvReset.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the picked category; the rebuild creates a new adapter, so all
                // row selections start fresh.
                categoryFilter = "";
                filterDialog.dismiss();
                buildFilterMenu(MainActivity.searchMenu, -1);
                filterDialog.show();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        filterBinding.rvShaixuan.setLayoutManager(layoutManager);

        categoryAdapter = new CategoryFilterAdapter(this, filterBinding.rvShaixuan, categoryList, filteredCategoryList, 0, new CategoryTreeAdapter.OnNodeCheckedListener() {
            @Override
            public void onNodeChecked(SearchMenuBean.DataBean.CategorylistBean node, int position, boolean checked) {
                // Only category rows from appendCategories react. If parameters for that category
                // are cached, the dialog is rebuilt at once; otherwise the category's search menu
                // is fetched first and its private attributes are cached, so the type section
                // follows the chosen category.
                if (node.isSingle() == false) return;
                List<GoodsDetailBean.DataBean.ParameterBean> parameters = AppState.goodsParameters.get(node.getId());
                if (parameters != null && parameters.size() > 0) {
                    categoryFilter = node.getId() + "";
                    filterDialog.dismiss();
                    buildFilterMenu(MainActivity.searchMenu, node.getId());
                    filterDialog.show();
                } else {
                    ShopApi.getInstance().getSearchMenu(context, node.getId() + "", new ApiCallback<SearchMenuBean>() {
                        @Override
                        protected void onSuccess(SearchMenuBean result) {
                            categoryFilter = node.getId() + "";
                            // The cache entry is stored even when it is empty; an empty list fails
                            // the size check above, so the next pick fetches again.
                            AppState.goodsParameters.put(Integer.parseInt(categoryFilter), result.getData().getPrivate_attr());
                            filterDialog.dismiss();
                            buildFilterMenu(MainActivity.searchMenu, node.getId());
                            filterDialog.show();
                        }
                    });
                }
            }
        });

        categoryAdapter.addItemDecoration(new FilterHeaderDecoration(categoryAdapter));
        categoryAdapter.addItemDecoration(new FilterGroupDecoration(categoryAdapter));
        categoryAdapter.addItemDecoration(new FilterDividerDecoration(categoryAdapter));

        filterBinding.rvShaixuan.setAdapter(categoryAdapter);
    }

    /**
     * Works on the app-wide MainActivity.searchMenu and empties its series and brand lists in
     * place, so anything else holding that object sees them cleared. With no menu it returns
     * without calling back, so no brand detail is loaded either.
     */
    private void fetchFilterMenu(SearchActivity2.MenuCallback callback) {
        SearchMenuBean menu = MainActivity.searchMenu;
        if (menu == null || menu.getData() == null) return;
        SearchMenuBean.DataBean data = menu.getData();
        // 清除菜单中的系列和品牌列表
        if (data.getSeries_list() != null) {
            data.getSeries_list().clear();
        }
        if (data.getBrand_list() != null) {
            data.getBrand_list().clear();
        }
        if (callback != null) {
            callback.onMenuLoaded(menu);
        }
    }

    private void applySortList(SearchMenuBean.DataBean data) {
        sortList.clear();
        sortList.addAll(data.getSortbylist());
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
        }
        // Recreates the dialog with the new rows each time the menu is rebuilt, without showing
        // it.
        showFilterDialog();
    }

    private void onFilterClick(View view) {
        if (filterDialog != null) {
            filterDialog.show();
        }
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void onSortClick(View view) {
        // Without sort options the Sort tab does nothing.
        if (sortList.size() == 0) return;
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.mhSort.setVisibility(View.VISIBLE);
        binding.imgDown.setVisibility(View.VISIBLE);
        binding.viewRvBg.setVisibility(View.VISIBLE);
        binding.viewSortBg.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the dimmed backdrop closes the sort drop-down without changing the sort.
     */
    private void onTabClick(View view) {
        binding.viewRvBg.setVisibility(View.GONE);
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.viewSortBg.setVisibility(View.GONE);
    }

    private void onCloseTabsClick(View view) {
        binding.viewRvBg.setVisibility(View.GONE);
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.viewSortBg.setVisibility(View.GONE);
    }

    private void onDialogCancel(View view) {
        filterDialog.dismiss();
    }

    private void onFilterConfirm(View view) {
        // Its result is overwritten at once, since reloadResults calls collectCategoryIds again.
        collectCategoryIds();
        filterDialog.dismiss();
        page = 1;
        reloadResults();
    }

    private void loadBrandDetail(SearchMenuBean menu) {
        // The result, when present, fills the header, and its series list, or null, goes on to
        // rebuild the filter menu.
        if (this.brandId == -1) return;
        ShopApi.getInstance().getBrandDetail(context, "" + this.brandId, new ApiCallback2<BrandDetailBean>() {
            @Override
            public void onSuccess(BrandDetailBean result) {
                if (result != null) {
                    bindBrandDetail(result);
                }
                loadSeriesThenMenu(menu, result == null ? null : result.getSeries());
            }
        });
    }

    private void resetTabStyle() {
        // Skips view changes once the activity is finishing, since callbacks can arrive late.
        if (context == null || isFinishing() == true) return;
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.tvSort.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.tvRefine.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.viewRvBg.setVisibility(View.GONE);
        binding.viewSortBg.setVisibility(View.GONE);
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void reloadResults() {
        sortField = "";
        collectCategoryIds();
        if (selectedSortPosition != -1) {
            // The sort field comes from the chosen row and is sent as "order_by".
            sortField = sortList.get(selectedSortPosition).getFiled() + "";
        }
        loadResults(keyword, attrId, categoryFilter, brandFilter, genderId, colorFilter, sortField);
    }

    /**
     * Of its arguments only keyword, attrId and sortField shape the request; the id lists come
     * from the fields decoded by collectCategoryIds.
     */
    private void loadResults(String keyword, String attrId, String categoryFilter, String brandFilter, String genderId, String colorFilter, String sortField) {
        if (this.page == 1) {
            LoadingDialogs.showPaymentLoading();
            // a new search may page as far as the first one could
            maxPage = 30;
        }
        // IdentityHashMap compares keys by reference, so two distinct String keys with the same
        // text stay separate entries.
        Map<String, String> params = new IdentityHashMap<String, String>();
        Utils.putArrayParams(params, categoryIds, AppState.categoryIdsKey);  // 类别Id
        Utils.putArrayParams(params, colorIds, AppState.colorIdsKey);  // 颜色Ids
        Utils.putArrayParams(params, genderIds, AppState.genderIdsKey);  // 性别Ids
        Utils.putArrayParams(params, attrIds, AppState.privateAttrIdsKey);   // 自定义属性Id
        // In series mode, chosen collections replace the page's own id, and with none chosen the
        // page's id is sent under the alternate key. In brand mode the brand id is always sent,
        // plus any chosen collections.
        if (isSeries == true) {
            if (Utils.isNotBlank(seriesIds) == false) {
                Utils.putArrayParams(params, (brandId) + "", AppState.brandIdsAltKey);
            } else {
                Utils.putArrayParams(params, seriesIds, AppState.brandIdsAltKey);
            }
        } else {
            Utils.putArrayParams(params, seriesIds, AppState.brandIdsAltKey);
            Utils.putArrayParams(params, (this.brandId) + "", AppState.brandIdsKey);  // 品牌Ids
        }
        Utils.putArrayParams(params, ratingIds, AppState.starRatingKey);  // 星级评分
        if (keyword.isEmpty() == false) {
            params.put("keyword", keyword);
        }
        if (attrId.isEmpty() == false) {
            params.put("attr_id", attrId);
        }
        params.put("mark", "shoe_heel_type");
        if (sortField.isEmpty() == false) {  // 根据排序字段
            params.put("order_by", sortField);
        }
        if (searchTypeCode.isEmpty() == false) {   // 筛选类别
            params.put("type", searchTypeCode);
        }
        params.put("page", page + "");
        // Requests a fixed eight products per page.
        params.put("page size", "8");
        ShopApi.getInstance().searchProducts(context, params, new ApiCallback2<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean result) {
                // An empty or missing page ends paging: on page 1 the empty view replaces the
                // grid, and on later pages the footer shows the end state.
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    maxPage = 1;
                    LoadingDialogs.dismissLoading();
                    if (page == 1) {  // 获取失败
                        binding.rvSearch.setVisibility(View.GONE);
                        binding.llNull.setVisibility(View.VISIBLE);
                    } else {
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.TheEnd, null);
                    }
                    return;
                }
                if (page == 1) {
                    resultList.clear();  // 清空原有数据
                }
                // page is raised before the check below, so page 2 means the first page just
                // arrived and the grid is scrolled to the top.
                page++;
                resultList.addAll(result.getData());
                LoadingFooterHelper.updateFooterViewState(binding.rvSearch, LoadingFooter.LoadingState.Normal);
                resultAdapter.notifyDataSetChanged();
                LoadingDialogs.dismissLoading();
                resetTabStyle();
                if (page == 2) {  // 第一页, 显示列表
                    if (resultList == null || resultList.size() == 0) {
                        binding.rvSearch.setVisibility(View.GONE);
                        binding.llNull.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvSearch.smoothScrollToPosition(0);
                        binding.rvSearch.setVisibility(View.VISIBLE);
                        binding.llNull.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {
                LoadingFooterHelper.updateFooterViewState(binding.rvSearch, LoadingFooter.LoadingState.Normal);
                LoadingDialogs.dismissLoading();
                // page is still 1 only when no page has loaded yet, so the empty view is shown.
                if (page == 1) {  // 获取失败
                    binding.rvSearch.setVisibility(View.GONE);
                    binding.llNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * With refreshGroup true, the gender and category lists are seeded from the single-value
     * fields before loading.
     */
    private void refresh(boolean refreshGroup) {
        if (refreshGroup == true) {
            genderIds = "" + genderId;
            categoryIds = "" + categoryFilter;
        }
        loadResults(keyword, attrId, categoryFilter, brandFilter, genderId, colorFilter, sortField);
    }

    /**
     * Ignores scroll events while a page is loading; otherwise it requests the next page while
     * page is below maxPage, and at the limit it shows the end footer.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            if (context == null || isFinishing() == true) return;
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvSearch);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }
            if (page < maxPage) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.Loading, null);
                loadResults(keyword, attrId, categoryFilter, brandFilter, genderId, colorFilter, sortField);
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed avoids leaking its window.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        super.onDestroy();
    }

}
