/*
 * Shows product search results in a two-column grid, with a sort list and a filter dialog that
 * slides in from the right. The launch helpers put extras on the intent, saveIntentData copies
 * them into fields, and initData wires the tabs, fills the filter menu from
 * MainActivity.searchMenu plus brands or series, and fires the first search. The filter menu is
 * one flat tree in which each group's IDs are shifted by a fixed offset. collectionCateChild turns
 * the selected nodes back into comma-joined ID strings per group, and requestSearchResults sends
 * those strings. currentPage and page_limit are shared by the scroll listener and the result
 * callback, and every fresh search sets currentPage to 1 before requesting.
 */
package com.norvotia.mmm.activity;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;
import app.common.AppState;
import app.common.CategoryTreeUtils;
import app.common.LoadingDialogs;
import app.common.Utils;
import app.binding.SearchBinding;
import app.binding.SearchTypeHeaderBinding;
import app.binding.ShaixuanDialogBinding;
import app.event.EmptyItem;
import org.greenrobot.eventbus.Subscribe;
import app.adapter.RecyclerViewHolder;
import app.adapter.BaseListAdapter;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotia.mmm.entity.WebInfoBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果页：筛选、排序、商品网格。
 */
public class SearchActivity2 extends BaseActivity<SearchBinding> {


    //以下筛选
    private Dialog dialog;

    /**
     * Binding of the filter dialog; a new one is inflated each time showFilterDialog builds the
     * dialog.
     */
    private ShaixuanDialogBinding shaixuanBinding;

    /**
     * Tree adapter inside the filter dialog; collectionCateChild reads its selected nodes. It
     * stays null until the menu has been built once, and while it is null the seven style strings
     * keep their old values.
     */
    private CategoryFilterAdapter categoryAdapter;

    /**
     * Set from the category_id extra or from the last single category tapped in the dialog, and
     * cleared by Reset. It marks the matching category node as selected and picks the attribute
     * list when the menu is rebuilt with -1.
     */
    private String cateId = "" ;//Category的ID
    //以下为筛选弹窗中选中的各组ID，逗号分隔
    private String styleIds = "";//分类
    /**
     * Like the strings around it, holds IDs with the group offset already subtracted, and is
     * emptied and refilled on every collectionCateChild call.
     */
    private String styleGenderId = "";
    private String styleBrandId = "";
    /**
     * Receives the IDs from the colour group (3000–3999 in the tree) and is sent under
     * AppState.colorIdsKey.
     */
    private String styleProductCategoryId = "";//颜色
    /**
     * Receives star-rating values (4000–4999 in the tree) and is sent under
     * AppState.starRatingKey, not as the keyword parameter.
     */
    private String styleKeyword = "";//星级
    private String styleSeriesIds = "";//系列
    private String styleAttrIds = "";

    /**
     * Sort options shown in lvSort and refilled by updateSortItems; select_sort_pos indexes into
     * this list.
     */
    private List<SearchMenuBean.DataBean.SortbylistBean> data = new ArrayList<>();

    //以上 筛选
    //以下 分类
    private GridLayoutManager layoutManager;
    /**
     * Wraps goodsAdapter so that the type header and the loading footer can be added. Because of
     * that wrapper, item click positions may be shifted by one.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private GoodsAdapter2 goodsAdapter;

    /**
     * Adapter for the sort option list; it redraws the tick each time select_sort_pos changes.
     */
    private BaseListAdapter<SearchMenuBean.DataBean.SortbylistBean> adapter;

    /**
     * Index of the chosen sort row, or -1 for no ordering. Tapping the row that is already chosen
     * returns it to -1.
     */
    private int select_sort_pos = -1;

    /**
     * product_type_id comes from the goods_type_id extra and is sent as attr_id. sort holds the
     * field of the chosen sort row and is recomputed before each filtered request.
     */
    private String product_type_id = "",sort = "",filter = "",style_id = "",gender_id = "",brand_id = "",
            style_key_word = "",attr_ids = "";

    /**
     * find_type holds the type extra; initGoodsView maps it to type "1", "2" or "3" when it
     * matches one of three string resources. keyword keeps the full search text, while the title
     * may show it shortened.
     */
    private String search_type = "",product_type_name = "",find_type = "",type = "",keyword = "";

    /**
     * Flattened filter tree; it is replaced on every menu build and handed to the new
     * CategoryFilterAdapter together with the visible-node list below.
     */
    private List<SearchMenuBean.DataBean.CategorylistBean> categorieBeanList = new LinkedList<>();
    private List<SearchMenuBean.DataBean.CategorylistBean> findcategorieBeanList = new LinkedList<>();

    /**
     * Upper bound that the scroll listener compares with currentPage. It is reset to 30 when page
     * 1 is requested and dropped to 1 when any page comes back empty, so scrolling then shows the
     * end footer.
     */
    private int page_limit = 30;

    /**
     * Backing list shared with goodsAdapter; it is cleared only when page 1 returns data, so a
     * failed new search leaves the old items in it.
     */
    private List<SearchResultBean.DataBean> goodsList = new ArrayList<>();

    //筛选项ID = 原ID + 偏移量，用于在同一棵树中区分各组
    //性别
    private int channleIdRange = 1000;
    //品牌
    private int attrIdRange = 2000;
    //颜色
    private int typeIdRange = 3000;
    //星级
    private int start_rating = 4000;
    //系列
    private int noRatingBrandIdRange = 5000;
    //属性
    private int attr_id = 6000;

    //一级：分类
    private int SORT_GROUP_FILTER = -100;
    //一级：性别
    private int SORT_GROUP_CATEGORY = -101;
    //一级：品牌
    private int SORT_GROUP_BRAND = -102;
    //一级：颜色
    private int SORT_GROUP_COLOR = -103;
    //一级：评级
    private int SORT_GROUP_RATING = -104;

    //一级：系列
    private int SORT_GROUP_BRAND_NO_RATING_BRAND = -105;

    //一级：属性
    private final int SORT_GROUP_ATTRRIBUTE = -106;

    /**
     * Key into AppState.goodsParameters for the attribute group. It is taken from the cate_id
     * argument, or from cateId when the argument is -1; for example, cateId "15" with -1 gives 15.
     */
    private int select_cate_id;//当前选择的分类ID

    /**
     * Next page to request. It is incremented only after a non-empty result, so once page 1 has
     * loaded it reads 2.
     */
    private int currentPage = 1;

    private Map<Integer, List<SearchMenuBean.DataBean.CategorylistBean>> childCategoryMap = new androidx.collection.ArrayMap<>();

    /**
     * Loads the next page on scroll. While the footer is already in the Loading state it returns,
     * so the same page is not requested twice.
     */
    private LoadMoreListener mScrollListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (context == null || isFinishing()) {
                return;
            }
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvSearch);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // After an empty page, page_limit is 1; since currentPage is never below 1, every
            // later scroll lands in the TheEnd branch.
            if (currentPage < page_limit) {
                // loading more
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.Loading, null);

                // Reuses sort and the style strings from the last filtered request without
                // recomputing them, so every page of one search carries the same filters.
                requestSearchResults(keyword, product_type_id, cateId, brand_id, gender_id, filter, sort);
            } else {
                //the end
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.TheEnd, null);
            }

        }
    };

    /** 从首页分类点击进入（携带 category_id、gender_id） */
    public static void startByCategoryGender(Context context, String categoryId, String goodsTypeId, String genderId){
        // Extras are read by saveIntentData; category_id becomes cateId, and gender_id preselects
        // the matching department row and is sent as the gender filter on the first search.
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("category_id",categoryId);
        intent.putExtra("gender_id",genderId);
        context.startActivity(intent);
    }

    /** 从首页分类点击进入（携带 category_id、type） */
    public static void startByCategoryType(Context context, String categoryId, String goodsTypeId, String typeName){
        // The type extra sets the title and, through initGoodsView, the type parameter and the
        // header image.
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("category_id",categoryId);
        intent.putExtra("type",typeName);
        context.startActivity(intent);
    }

    /** 从搜索框点击进入（携带 keyword 和 from 来源） */
    public static void startByKeyword(Context context,String keyword,String from){
        // The from extra makes saveIntentData register the activity on the event bus; the keyword
        // becomes the title and the search text.
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("keyword",keyword);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /** 从首页分类点击进入（携带 type） */
    public static void startByType(Context context,String typeName){
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("type",typeName);
        context.startActivity(intent);
    }

    /** 从首页分类点击进入（携带 type 和 gender_id） */
    public static void startByTypeGender(Context context,String typeName,String gender_id){
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("type",typeName);
        intent.putExtra("gender_id",gender_id);

        context.startActivity(intent);
    }

    /** 从分类点击进入（携带 category_id） */
    public static void startByCategory(Context context, String categoryId, String goodsTypeId){
        Intent intent = new Intent(context,SearchActivity2.class);
        intent.putExtra("category_id",categoryId);
        context.startActivity(intent);
    }


    /**
     * 以下 筛选 功能
     */
    private void addCategory(int parentId,List<SearchMenuBean.DataBean.CategorylistBean> categories, List<SearchMenuBean.DataBean.CategorylistBean> child, SearchMenuBean.DataBean.CategorylistBean item) {

        // Walks the categories depth-first and appends each one right after its parent, so the
        // flat list stays in tree order. Category IDs get no offset, which is why
        // collectionCateChild treats IDs from 1 to 999 as categories.
        for (SearchMenuBean.DataBean.CategorylistBean categorie : child) {
            SearchMenuBean.DataBean.CategorylistBean searchCategorie = new SearchMenuBean.DataBean.CategorylistBean(categorie.getId(),parentId,categorie.getName());
            searchCategorie.setSingle(true) ;

            // When this node is the current cateId, it is marked selected and the group header is
            // renamed to "<Categories>:" with the chosen name as its extra text.
            if (Utils.isNotBlank(cateId) && cateId.equals(categorie.getId()+"")){
                searchCategorie.setSelected(true);
                item.setName(getString(R.string.common_categories) +":");
                item.setExtra(categorie.getName());
            }

            categories.add(searchCategorie);
            if (categorie.getChildren() != null && categorie.getChildren().size() > 0) {
                // Recurses with this category's own ID as the parent, so the children nest under
                // it.
                addCategory(categorie.getId(),categories,categorie.getChildren(),item);
            }
        }
    }

    /**
     * Builds the attribute group: each parameter key becomes a node with ID + 6000 under the
     * attribute header, and its values become child nodes under that key. For example, key 12
     * becomes 6012, and value "7" becomes 6007 with parent 6012.
     */
    private List<SearchMenuBean.DataBean.CategorylistBean> getSearchItems(int parentId,List<GoodsDetailBean.DataBean.ParameterBean> parameterBeanList) {
        List<SearchMenuBean.DataBean.CategorylistBean> categories = new ArrayList<>();
        for (GoodsDetailBean.DataBean.ParameterBean parameterBean : parameterBeanList) {
            int itemId = parameterBean.getId() + attr_id;
            SearchMenuBean.DataBean.CategorylistBean item_category = new SearchMenuBean.DataBean.CategorylistBean(itemId,parentId,parameterBean.getKey());

            if (Utils.isNotBlank(attr_ids) && attr_ids.equals(parameterBean.getId()+"")){
                item_category.setSelected(true);
            }

            categories.add(item_category);

            if (parameterBean.getValues() != null && parameterBean.getValues().size() > 0) {
                for (GoodsDetailBean.DataBean.ParameterBean.Value1Bean value : parameterBean.getValues()) {
                    // Values whose ID is not numeric are dropped, because Integer.parseInt would
                    // throw on them.
                    if (Utils.isNumeric(value.getId())) {
                        categories.add(new SearchMenuBean.DataBean.CategorylistBean(Integer.parseInt(value.getId()) + attr_id,itemId, value.getValue()));
                    }
                }
            }
        }
        return categories;
    }

    /**
     * Rebuilds all seven style strings from the dialog's current selection. Group headers have
     * negative IDs, so the > 0 test skips them. Each remaining ID is routed by its offset range,
     * and the offset is subtracted.
     */
    private void collectionCateChild() {

        if (categoryAdapter == null){
            return;
        }
        styleIds = "";
        styleGenderId = "";
        styleBrandId = "";
        styleKeyword = "";
        styleProductCategoryId = "";
        styleSeriesIds = "";
        styleAttrIds = "";

        for (SearchMenuBean.DataBean.CategorylistBean item  : categoryAdapter.getSelectedNodes()){
            if (item.getId()>0){
                // IDs from 1 to 999 are categories and are kept as they are. Selecting category 8
                // under category 3 first appends ",3,8", and the parent removal then leaves ",8".
                if (item.getId() > 0 && item.getId() < channleIdRange){
                    styleIds = styleIds + "," + item.getId();

                    //选中了子分类时去掉其父分类
                    if (item.getParent_id() != -1){
                        // This removes a parent only if it was appended before this child, so the
                        // result follows the order getSelectedNodes returns. The removal drops
                        // ",<parent_id>" only where it is a whole entry in the list.
                        styleIds = styleIds.replaceAll("," + item.getParent_id() + "(?=,|$)", "");
                    }

                }else if (item.getId() < attrIdRange){
                    // Department range 1000–1999; for example, node 1002 adds ",2" to the gender
                    // list.
                    styleGenderId = styleGenderId + "," + (item.getId() - channleIdRange);
                }else if(item.getId() < typeIdRange){
               		// Brand range 2000–2999; node 2005 adds ",5".
               		styleBrandId = styleBrandId + "," + (item.getId() - attrIdRange);
                }else if(item.getId() < start_rating){
               		styleProductCategoryId = styleProductCategoryId + "," + (item.getId() - typeIdRange);
                }else if(item.getId() < noRatingBrandIdRange){
               		styleKeyword = styleKeyword + "," + (item.getId() - start_rating);
                }else if (item.getId() < attr_id) {
               		// Series range 5000–5999; anything at 6000 or above falls to the attribute
               		// list below.
               		styleSeriesIds = styleSeriesIds + "," + (item.getId() - noRatingBrandIdRange);
                }else{
                    styleAttrIds = styleAttrIds + "," + (item.getId() - attr_id);
                }
            }
        }
        // Every append starts with a comma, so removing the first comma strips only the leading
        // one: ",3,8" becomes "3,8", and an empty string stays empty.
        styleIds = styleIds.replaceFirst("," , "");
        styleGenderId = styleGenderId.replaceFirst("," , "");
        styleBrandId = styleBrandId.replaceFirst("," , "");
        styleProductCategoryId = styleProductCategoryId.replaceFirst("," , "");
        styleKeyword = styleKeyword.replaceFirst("," , "");
        styleSeriesIds = styleSeriesIds.replaceFirst("," , "");
        styleAttrIds = styleAttrIds.replaceFirst("," , "");
    }


    //个性化筛选菜单
    private void buildStyleRecommendMenu(SearchMenuBean menuBean, int cate_id) {
        // Builds the filter groups in this order: categories, attributes, department, brands,
        // collections, colours, ratings. Each group header has a negative ID and parent -1, and
        // each item carries its group's offset. With no menu or no data it returns without
        // building, so no dialog is created.
        if (menuBean == null){
            return;
        }
        final SearchMenuBean.DataBean styleRecommendCategories = menuBean.getData();
        if (styleRecommendCategories == null){
            return;
        }
        List<SearchMenuBean.DataBean.CategorylistBean> styleSearchCategories = new ArrayList<>();
        if (styleRecommendCategories.getCategorylist() != null && styleRecommendCategories.getCategorylist().size() > 0) {
            // The category header is added whenever a category list exists, even if the branch
            // below adds no nodes under it.
            SearchMenuBean.DataBean.CategorylistBean item = new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_FILTER,-1,getString(R.string.common_categories));
            styleSearchCategories.add(item);


            //兼容省略分类
            if (isAnimationEnabled()){//省略
                // In this mode the children of the single top-level category become the group's
                // entries; with more than one top-level entry, nothing is added under the header.
                if (styleRecommendCategories.getCategorylist()!=null && styleRecommendCategories.getCategorylist().size() == 1){
                    addCategory(SORT_GROUP_FILTER, styleSearchCategories,styleRecommendCategories.getCategorylist().get(0).getChildren(),item);
                }
            }else {//不省略
                addCategory(SORT_GROUP_FILTER, styleSearchCategories,styleRecommendCategories.getCategorylist(),item);
            }

        }
        // -1 means "rebuild for the category already chosen". A non-numeric cateId would make
        // Integer.parseInt throw here.
        if (cate_id == -1){
            //分类id为-1时，使用进入页面时携带的分类id
            if (Utils.isNotBlank(cateId)){
                select_cate_id = Integer.parseInt(cateId);
            }else{
                select_cate_id = cate_id;
            }
        }else{
            select_cate_id = cate_id;
        }

        //添加属性
        List<GoodsDetailBean.DataBean.ParameterBean> parameterBeanList = AppState.goodsParameters.get(select_cate_id);
        if (parameterBeanList !=null && parameterBeanList.size() > 0){
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_ATTRRIBUTE,-1,getString(R.string.search_type)));
            List<SearchMenuBean.DataBean.CategorylistBean> childCategories = getSearchItems(SORT_GROUP_ATTRRIBUTE,parameterBeanList);
            styleSearchCategories.addAll(childCategories);

        }


        if (styleRecommendCategories.getGenders()!=null && styleRecommendCategories.getGenders().size() > 0) {
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_CATEGORY, -1, getString(R.string.search_department)));
            for (SearchMenuBean.DataBean.GenderlistBean category : styleRecommendCategories.getGenders()) {

                // Department IDs are the gender value plus 1000; for example, value 2 becomes node
                // 1002.
                SearchMenuBean.DataBean.CategorylistBean searchCategorie = new SearchMenuBean.DataBean.CategorylistBean(category.getVal()+ channleIdRange, SORT_GROUP_CATEGORY, category.getName());

                // The preselection compares the row name with the localized men/women strings,
                // ignoring case. Any gender_id other than "1" or "2" preselects nothing.
                if(gender_id.equals("1") && searchCategorie.getName().equalsIgnoreCase(getString(R.string.common_men))){
                    searchCategorie.setSelected(true);
                }else if(gender_id.equals("2") && searchCategorie.getName().equalsIgnoreCase(getString(R.string.common_women))){
                    searchCategorie.setSelected(true);
                }

                styleSearchCategories.add(searchCategorie);
            }

        }
        if (styleRecommendCategories.getBrand_list() != null && styleRecommendCategories.getBrand_list().size() > 0) {
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_BRAND, -1, getString(R.string.search_brands)));
            for (HomeBean.DataBean.BrandslistBean category : styleRecommendCategories.getBrand_list()) {
                // Brand IDs + 2000, placed under the brands header.
                styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(category.getId() + attrIdRange, SORT_GROUP_BRAND, category.getName()));
            }
        }
        if (styleRecommendCategories.getSeries_list() != null && styleRecommendCategories.getSeries_list().size() > 0) {
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_BRAND_NO_RATING_BRAND, -1, getString(R.string.search_collections)));
            for (BrandSeriesBean.DataBean category : styleRecommendCategories.getSeries_list()) {
                // Series IDs + 5000, placed under the collections header.
                styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(category.getId() + noRatingBrandIdRange, SORT_GROUP_BRAND_NO_RATING_BRAND, category.getName()));
            }
        }
        if (styleRecommendCategories.getColors() != null && styleRecommendCategories.getColors().size() > 0) {
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_COLOR,-1,getString(R.string.common_color)));
            for (SearchMenuBean.DataBean.ColorlistBean category : styleRecommendCategories.getColors()) {
                // Colour IDs + 3000, placed under the colour header.
                styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(category.getId() + typeIdRange, SORT_GROUP_COLOR ,category.getName()));
            }
        }
        // The ratings header is added whenever the count list is present. Only star levels with a
        // positive count get a row, labelled with the count in parentheses and flagged to be drawn
        // as stars.
        if (styleRecommendCategories.getRating_count() !=null){
            styleSearchCategories.add(new SearchMenuBean.DataBean.CategorylistBean(SORT_GROUP_RATING,-1,getString(R.string.search_ratings)));

            for (SearchMenuBean.DataBean.RatingCountBean ratingCountBean : styleRecommendCategories.getRating_count()){
                if (ratingCountBean.getCount() > 0){
                    SearchMenuBean.DataBean.CategorylistBean rating = new SearchMenuBean.DataBean.CategorylistBean(ratingCountBean.getStar_rating() + start_rating,SORT_GROUP_RATING,"(" + ratingCountBean.getCount() + ")");
                    rating.setStar(true);
                    styleSearchCategories.add(rating);
                }
            }
        }

        //格式化树子节点
        for (SearchMenuBean.DataBean.CategorylistBean category:styleSearchCategories){
            // Every node gets the same expand and collapse icons before the list is flattened.
            if (category.getChildren() != null){
                category.getChildren().clear();
            }
            category.setIconExpand(R.mipmap.search_sub);
            category.setIconNoExpand(R.mipmap.search_add);
        }
        // Both lists must be replaced before updateSortItems runs, because showFilterDialog hands
        // these fields to the new adapter.
        categorieBeanList = CategoryTreeUtils.flattenTree(styleSearchCategories,0);
        findcategorieBeanList = CategoryTreeUtils.getVisibleNodes(categorieBeanList);

        //更新排序项并展示筛选弹窗
        runOnUiThread(() -> updateSortItems(styleRecommendCategories));
    }

    /**
     * Builds the query from the style strings and the given values, then loads one page. Only page
     * 1 shows the loading dialog and restores page_limit, so a new search can page again after an
     * earlier one hit the end.
     */
    private void requestSearchResults(String keyword, String attrId, String categoryId, String brandId, String genderId, String filterValue, String sortField) {
        if (currentPage == 1){
            LoadingDialogs.showPaymentLoading();
            // a new search may page as far as the first one could
            page_limit = 30;
        }

        // Keys are compared by identity, so equal key strings created separately stay separate
        // entries; literal keys such as "page" are interned and are replaced on a repeated put.
        Map<String,String> styleParams = new IdentityHashMap<>();
        Utils.putArrayParams(styleParams, styleIds, AppState.categoryIdsKey);
        Utils.putArrayParams(styleParams, styleProductCategoryId, AppState.colorIdsKey);
        Utils.putArrayParams(styleParams, styleGenderId, AppState.genderIdsKey);
        Utils.putArrayParams(styleParams, styleBrandId, AppState.brandIdsKey);
        Utils.putArrayParams(styleParams, styleKeyword, AppState.starRatingKey);
        Utils.putArrayParams(styleParams, styleSeriesIds, AppState.brandIdsAltKey);
        Utils.putArrayParams(styleParams, styleAttrIds, AppState.privateAttrIdsKey);
        // keyword, attr_id, order_by and type are sent only when they are non-empty, so the server
        // receives no empty filters.
        if (!keyword.isEmpty()){
            styleParams.put("keyword",keyword);
        }
        if (!attrId.isEmpty()){
            styleParams.put("attr_id",attrId);
        }
        styleParams.put("mark", "shoe_heel_type");
        if (!sortField.isEmpty()) {
            styleParams.put("order_by", sortField);
        }
        if (!type.isEmpty()){
            styleParams.put("type", type);
        }
        styleParams.put("page","" + currentPage);
        styleParams.put("page size", "8");

        ShopApi.getInstance().searchProducts(context,styleParams, new ApiCallback2<SearchResultBean>() {


            // Always returns the footer to Normal and dismisses the loading dialog. The empty view
            // is shown only while currentPage is still 1, that is, while onResult has added no
            // page.
            @Override
            public void onFinish() {
                LoadingFooterHelper.updateFooterViewState(binding.rvSearch, LoadingFooter.LoadingState.Normal);
                LoadingDialogs.dismissLoading();
                if (currentPage == 1){
                    binding.rvSearch.setVisibility(View.GONE);
                    binding.llNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResult(SearchResultBean t) {
                // An empty or missing page ends paging by setting page_limit to 1. On page 1 it
                // shows the empty view; on later pages it shows the end footer instead.
                if (t == null || t.getData() == null || t.getData().size() == 0) {
                    //设置最大页数
                    page_limit = 1;
                    LoadingDialogs.dismissLoading();
                    if (currentPage == 1){
                        binding.rvSearch.setVisibility(View.GONE);
                        binding.llNull.setVisibility(View.VISIBLE);
                    }else{
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvSearch, LoadingFooter.LoadingState.TheEnd, null);
                    }
                }else{
                    // On page 1 the old results are cleared, so a new filter or sort replaces the
                    // list rather than appending to it.
                    if (currentPage == 1){
                        goodsList.clear();
                    }
                    currentPage ++;
                    goodsList.addAll(t.getData());

                    LoadingFooterHelper.updateFooterViewState(binding.rvSearch, LoadingFooter.LoadingState.Normal);
                    goodsAdapter.notifyDataSetChanged();
                    resetTabStyles();

                    // currentPage has already been incremented, so 2 here means page 1 just
                    // arrived; only then is the list scrolled to the top and made visible.
                    if (currentPage == 2){
                        if (goodsList == null || goodsList.size() == 0) {
                            binding.rvSearch.setVisibility(View.GONE);
                            binding.llNull.setVisibility(View.VISIBLE);
                        }else{
                            //默认滑动置顶
                            binding.rvSearch.smoothScrollToPosition(0);
                            binding.rvSearch.setVisibility(View.VISIBLE);
                            binding.llNull.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Callers set currentPage to 1 before calling. It reads the dialog selection into the style
     * strings and takes the sort field from the chosen row; for example, select_sort_pos 2 sends
     * data.get(2).getFiled() as order_by.
     */
    private void requestWithSort() {
        sort = "";
        collectionCateChild();
        if (select_sort_pos != -1){
            //排序项
            sort = "" + data.get(select_sort_pos).getFiled();
        }
        requestSearchResults(keyword, product_type_id, cateId, brand_id, gender_id, filter, sort);
    }

    /**
     * With the flag set, the category and gender strings are overwritten with the launch values
     * after the selection is read. On the first call categoryAdapter is still null, so
     * collectionCateChild changes nothing; launched with category_id "15" and gender_id "2", the
     * request sends category 15 and gender 2.
     */
    private void getSearchFlagRequest(boolean isSearchFlag) {
        sort = "";
        collectionCateChild();
        if (select_sort_pos != -1){
            //排序项
            sort = "" + data.get(select_sort_pos).getFiled();
        }
        if(isSearchFlag) {
            //分类id
            styleGenderId = "" + gender_id;
            styleIds = "" + cateId;
        }
        requestSearchResults(keyword, product_type_id, cateId, brand_id, gender_id, filter, sort);
    }

    /**
     * The extras are applied in order, so a later one overwrites the title set by an earlier one:
     * keyword wins over type, and type wins over goods_type_name.
     */
    private void saveIntentData(Intent intent) {
        if (intent.hasExtra("goods_type_id")){
            product_type_id = intent.getStringExtra("goods_type_id");
        }
        if (intent.hasExtra("goods_type_name")) {
            product_type_name = intent.getStringExtra("goods_type_name");
            binding.rlTitle.setTitleName(product_type_name);
        }
        if (intent.hasExtra("gender_id")){
            gender_id = intent.getStringExtra("gender_id");
        }

        if (intent.hasExtra("category_id")){
            cateId = intent.getStringExtra("category_id");
        }
        if (intent.hasExtra("type")){
            String type_name = intent.getStringExtra("type");
            find_type = type_name;
            binding.rlTitle.setTitleName(type_name);
        }

        if (intent.hasExtra("from")){
            search_type = intent.getStringExtra("from");
            // Registering needs at least one @Subscribe method, which onEventMainThread provides.
            registerEventBus();
        }

        if (intent.hasExtra("keyword")) {
            String keywords = intent.getStringExtra("keyword");

            keyword = keywords;
            // Only the title is shortened: a 14-character keyword shows its first 10 characters
            // plus "...", while keyword keeps the full text.
            if (keywords != null && keywords.length() > 10) {
                keywords = keywords.substring(0,10) + "...";
            }
            binding.rlTitle.setTitleName(keywords);
        }
    }

    /**
     * Sets up the sort list, then the product grid with its click handling, span sizes and
     * load-more listener, and finally the optional type header.
     */
    private void initGoodsView() {
        adapter = new BaseListAdapter<SearchMenuBean.DataBean.SortbylistBean>(SearchActivity2.this, R.layout.activity_search_lv_item, data) {
            @Override
            protected void convert(RecyclerViewHolder holder, SearchMenuBean.DataBean.SortbylistBean item, int position) {
                holder.setText(R.id.tv_content,item.getName());

                if (position == select_sort_pos){
                    holder.setVisible(R.id.img_select, true);
                }else{
                    holder.setVisible(R.id.img_select, false);
                }

                holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen row again clears the sort; tapping another row
                        // selects it. Either way the search restarts from page 1.
                        if (select_sort_pos == position){
                            select_sort_pos = -1;
                        }else{
                            select_sort_pos = position;
                        }
                        adapter.notifyDataSetChanged();
                        resetTabStyles();
                        currentPage = 1;
                        requestWithSort();
                    }
                });
            }
        };
        //先设置Adapter
        binding.lvSort.setAdapter(adapter);

        //设置商品列表
        goodsAdapter = new GoodsAdapter2(context,goodsList);
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The click position is treated as counting the header, so when position 0 is a
                // header it is moved down by one. The bounds check ignores positions that fall
                // outside goodsList.
                if (wrapperAdapter.isHeader(0)){
                    position = position - 1;
                }
                resetTabStyles();
                if (position >= 0 && position <= goodsList.size() - 1) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("id", goodsList.get(position).getId());
                    intent.putExtra("from_type","home");
                    context.startActivity(intent);
                }
            }
        });
        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        layoutManager = new GridLayoutManager(context,2);
        // Products take 1 of the 2 columns each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //头部和尾部占满整行
                boolean isHeaderFooter = wrapperAdapter.isFooter(position) || wrapperAdapter.isHeader(position);
                return isHeaderFooter ? layoutManager.getSpanCount() : 1;
            }
        });
        binding.rvSearch.setAdapter(wrapperAdapter);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvSearch.setHasFixedSize(true);
        binding.rvSearch.setLayoutManager(layoutManager);

        binding.rvSearch.addOnScrollListener(mScrollListener);

        // The header is added only for launches that carry a type extra. An unmatched type still
        // gets a header with the launcher icon, but type stays empty, so no type parameter is
        // sent.
        if (!find_type.isEmpty()){
            SearchTypeHeaderBinding headerBinding = SearchTypeHeaderBinding.inflate(getLayoutInflater());
            if (find_type.equals(getString(R.string.search_type_new))){
                type = "1";
                headerBinding.imgType.setImageResource(R.mipmap.search_new);
            }else if(find_type.equals(getString(R.string.common_hot))) {
                type = "2";
                headerBinding.imgType.setImageResource(R.mipmap.search_hot);
            }else if(find_type.equals(getString(R.string.search_type_special))) {
                type = "3";
                headerBinding.imgType.setImageResource(R.mipmap.search_special);
            }else{
                headerBinding.imgType.setImageResource(R.mipmap.ic_launcher);
            }

            HeaderHelper.addHeader(binding.rvSearch, headerBinding.getRoot());

        }

        binding.rvSearch.setItemAnimator(null);
    }


    /**
     * Runs on the worker thread started by loadBrandsInBackground. It replaces the brand list
     * inside the shared menu bean and rebuilds the menu, which then posts the dialog build to the
     * UI thread.
     */
    private void applyBrandList(List<HomeBean.DataBean.BrandslistBean> brandsList,SearchMenuBean menuBean) {
        if (context == null){
            return;
        }
        if (brandsList == null){
            return;
        }
        if (menuBean == null || menuBean.getData() == null){
            return;
        }
        menuBean.getData().getBrand_list().clear();
        menuBean.getData().getBrand_list().addAll(brandsList);

        buildStyleRecommendMenu(menuBean,-1);
    }


    /**
     * A new thread is started for each call; buildStyleRecommendMenu itself runs on that thread,
     * and only updateSortItems returns to the UI thread.
     */
    private void loadBrandsInBackground(SearchMenuBean menuBean,List<HomeBean.DataBean.BrandslistBean> brandsList) {
        new Thread(() -> applyBrandList(brandsList, menuBean)).start();
    }


    /**
     * Also runs on a worker thread. When the series list is null, the menu is not rebuilt, so no
     * filter dialog is created on this path.
     */
    private void applySeriesList(BrandDetailBean category_id,SearchMenuBean menuBean) {
        if (context == null || isFinishing()){
            return;
        }
        if (category_id == null){
            return;
        }
        List<BrandSeriesBean.DataBean> series = category_id.getSeries();
        if (series != null) {
            menuBean.getData().getSeries_list().clear();
            menuBean.getData().setSeries_list(series);
            buildStyleRecommendMenu(menuBean,-1);
        }
    }


    private void loadSeriesInBackground(SearchMenuBean menuBean,BrandDetailBean category_id) {
        new Thread(() -> applySeriesList(category_id, menuBean)).start();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyItem item){

    }

    /**
     * Wires the tabs and overlays, starts the asynchronous menu load, and fires the first search
     * using the launch category and gender.
     */
    @Override
    protected void initData() {
        //过滤
        binding.tvRefine.setOnClickListener(this::onFilterTabClicked);
        //排序
        binding.tvSort.setOnClickListener(this::onGoodsTabClicked);
        //商品列表背景
        binding.viewRvBg.setOnClickListener(this::hideTabBar);
        binding.viewSortBg.setOnClickListener(this::hideTabBarOnClick);
        // If MainActivity holds no menu, the callback is never called and dialog stays null, so
        // the Refine tab only restyles the tabs.
        loadCachedMenu(this::loadFilterBrands);
        getSearchFlagRequest(true);
    }

    @Override
    protected void initView() {

        saveIntentData(getIntent());
        initGoodsView();

    }

    @Override
    protected SearchBinding createBinding() {
        return SearchBinding.inflate(getLayoutInflater());
    }

    /***********************
     * 数据请求
     ***********************/


    private void loadCachedMenu(MenuCallback callback) {
        // Works on the menu bean shared through MainActivity. Emptying its series and brand lists
        // in place means only freshly loaded ones appear in this screen's menu.
        SearchMenuBean menuBean = MainActivity.searchMenu;
        if (menuBean == null || menuBean.getData() == null){
            return;
        }
        SearchMenuBean.DataBean data = menuBean.getData();
        if (data.getSeries_list() != null) data.getSeries_list().clear();
        if (data.getBrand_list() != null) data.getBrand_list().clear();
        if (callback != null) callback.onMenuLoaded(menuBean);
    }

    /**
     * Chooses between two paths: the series of the brand from AppState.webInfo, or the brand list
     * cached in MainActivity. The list is fetched and cached there first when it is empty.
     */
    private void loadFilterBrands(SearchMenuBean menuBean) {
        if (isSwipeEnabled()){
            WebInfoBean.DataBean webInfo = AppState.webInfo;
            // Without web info, the brand detail request is made with an empty brand ID.
            String brandId = webInfo == null ? "" : webInfo.getBrand_id();
            ShopApi.getInstance().getBrandDetail(context, brandId, new ApiCallback2<BrandDetailBean>() {
                @Override
                protected void onResult(BrandDetailBean data) {
                    loadSeriesInBackground(menuBean,data);
                }
            });

        }else{
            List<HomeBean.DataBean.BrandslistBean> brandsList = MainActivity.brands;
            if (brandsList!= null && brandsList.size() > 0){
                loadBrandsInBackground(menuBean,MainActivity.brands);
            }else{
                //获取首页品牌列表
                ShopApi.getInstance().getHomeDefault(context, "200", new ApiCallback<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        if (homeBean != null && homeBean.getData() != null && homeBean.getData().getBrandslist() != null){
                            // The fetched brands replace MainActivity.brands in place, so later
                            // screens skip this request.
                            MainActivity.brands.clear();
                            MainActivity.brands.addAll(homeBean.getData().getBrandslist());
                            loadBrandsInBackground(menuBean,MainActivity.brands);
                        }
                    }
                });
            }
        }
    }

    interface MenuCallback {
        void onMenuLoaded(SearchMenuBean menuBean);
    }

    /***********************
     * UI 更新
     ***********************/


    private void showFilterDialog() {
        // A new dialog is built on every menu rebuild and replaces the field, giving a full-height
        // panel on the right edge.
        dialog = new Dialog(this, R.style.CustomDialog);
        shaixuanBinding = ShaixuanDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(shaixuanBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.rightIn_rightOut);

        dialog.setCancelable(true);

        shaixuanBinding.imgCanal.setOnClickListener(this::onFilterCancel);
        shaixuanBinding.tvComplete.setOnClickListener(this::onFilterConfirm);
        shaixuanBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置所有选项
                cateId = "";
                // runOnUiThread runs at once on the UI thread, so after the rebuild the dialog
                // field already holds the new dialog. The rebuild makes fresh nodes, so every
                // selection is dropped except the department preselected from gender_id.
                dialog.dismiss();
                buildStyleRecommendMenu(MainActivity.searchMenu,-1);
                dialog.show();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        shaixuanBinding.rvShaixuan.setLayoutManager(linearLayoutManager);

        // Only single-choice category nodes react to a check. Picking one makes it the current
        // category and rebuilds the menu so its attribute group appears, using cached attributes
        // or fetching them first.
        categoryAdapter = new CategoryFilterAdapter(this, shaixuanBinding.rvShaixuan, categorieBeanList,findcategorieBeanList, 0, new CategoryTreeAdapter.OnNodeCheckedListener() {
            @Override
            public void onNodeChecked(SearchMenuBean.DataBean.CategorylistBean item, int position, boolean isSelected) {
                //单选（非多级）
               if (!item.isSingle()){
                   return;
               }
                List<GoodsDetailBean.DataBean.ParameterBean> categories = AppState.goodsParameters.get(item.getId());
                if (categories != null && categories.size() > 0){
                    cateId = item.getId()+"";
                    dialog.dismiss();
                    buildStyleRecommendMenu(MainActivity.searchMenu,item.getId());
                    dialog.show();
                }else{
                    //缓存中没有该分类的属性时请求
                    ShopApi.getInstance().getSearchMenu(context, item.getId()+"", new ApiCallback<SearchMenuBean>() {
                        @Override
                        protected void onSuccess(SearchMenuBean t) {

                            cateId = item.getId()+"";
                            // The fetched private attributes are cached under the category ID, so
                            // picking the same category again skips the request.
                            AppState.goodsParameters.put(Integer.parseInt(cateId),t.getData().getPrivate_attr());
                            dialog.dismiss();

                            buildStyleRecommendMenu(MainActivity.searchMenu,item.getId());
                            dialog.show();
                        }
                    });
                }
            }
        });

        // Header, group and divider decorations are added in this order on the same adapter.
        categoryAdapter.addItemDecoration(new FilterHeaderDecoration(categoryAdapter));
        categoryAdapter.addItemDecoration(new FilterGroupDecoration(categoryAdapter));
        categoryAdapter.addItemDecoration(new FilterDividerDecoration(categoryAdapter));

        shaixuanBinding.rvShaixuan.setAdapter(categoryAdapter);


    }

    /**
     * Refills the sort list from the menu and builds a new filter dialog; it must run on the UI
     * thread because it touches views.
     */
    private void updateSortItems(SearchMenuBean.DataBean item) {
        data.clear();
        data.addAll(item.getSortbylist());
        if (adapter != null) adapter.notifyDataSetChanged();
        showFilterDialog();
    }


    private void onFilterCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Takes the selection while the dialog's adapter is still current, then restarts the search
     * from page 1 with the chosen sort.
     */
    private void onFilterConfirm(View view) {
        collectionCateChild();

        dialog.dismiss();

        currentPage = 1;
        //重新搜索
        requestWithSort();
    }

    private void onFilterTabClicked(View view) {
        // dialog is null until a menu has been built, so early taps only restyle the tabs.
        if (dialog != null) dialog.show();
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Opens the sort panel and shows the overlays; tapping either overlay closes it through the
     * two hide methods.
     */
    private void onGoodsTabClicked(View view) {
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.mhSort.setVisibility(View.VISIBLE);
        binding.imgDown.setVisibility(View.VISIBLE);
        binding.viewRvBg.setVisibility(View.VISIBLE);
        binding.viewSortBg.setVisibility(View.VISIBLE);
    }

    private void hideTabBar(View view) {
        binding.viewRvBg.setVisibility(View.GONE);
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.viewSortBg.setVisibility(View.GONE);
    }

    private void hideTabBarOnClick(View view) {
        binding.viewRvBg.setVisibility(View.GONE);
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.viewSortBg.setVisibility(View.GONE);
    }

    /**
     * Called after each result and on each sort or product click. It closes the sort panel and
     * overlays and sets both tabs back to normal weight; the paint flags are reset to
     * anti-aliasing only.
     */
    private void resetTabStyles() {
        if (context == null || isFinishing()) {
            return;
        }
        binding.mhSort.setVisibility(View.INVISIBLE);
        binding.imgDown.setVisibility(View.INVISIBLE);
        binding.tvSort.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.tvRefine.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.viewRvBg.setVisibility(View.GONE);
        binding.tvRefine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.viewSortBg.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog's window from leaking past
        // the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
