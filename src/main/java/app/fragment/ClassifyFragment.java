/*
 * Builds a three-column browse grid: fixed shortcut entries followed by category, collection,
 * brand or brand-series sections that arrive as ProductItem events. initData fills the fixed
 * entries, and initView subscribes to events and binds an adapter to displayItems, so every
 * rebuild edits that one list in place. Each show method rebuilds its own section list, and all
 * but showMainCategories rebuild the grid only at a given count of a two-step CountDownLatch,
 * which an enabled event replaces. Taps are routed by item type and, for other entries, by
 * matching the name to string resources. Showing main categories starts a background pass that
 * stores per-category search menus in shared static state.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ShopApi;

import app.adapter.BaseRecyclerAdapter;
import app.binding.Classify2FragmentBinding;
import app.common.AppState;
import app.common.Utils;
import app.event.ProductItem;
import app.widget.ItemViewDelegate;
import app.widget.ListCallback;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.BrandListActivity;
import com.norvotia.mmm.activity.GenderActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.SearchActivity2;
import com.norvotia.mmm.entity.BrandDetailBean;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.ClassifyBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.SearchMenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment<Classify2FragmentBinding> {
    /**
     * Fixed entries that start every rebuild of displayItems; the capacity of 7 is only an initial
     * size, since eight entries are added when needsEventBus() is false.
     */
    private List<ClassifyBean.DataBean> staticItems = new ArrayList<>(7);
    /**
     * The adapter holds this list from setupRecycler on, so it must be cleared and refilled, never
     * reassigned; the span lookup and the click handler both index into it by adapter position.
     */
    private List<ClassifyBean.DataBean> displayItems = new ArrayList<>();
    private List<ClassifyBean.DataBean> categoryItems = new ArrayList<>();
    private List<ClassifyBean.DataBean> collectionItems = new ArrayList<>();
    private List<ClassifyBean.DataBean> brandItems = new ArrayList<>();
    private List<ClassifyBean.DataBean> brandSeriesItems = new ArrayList<>();
    /**
     * Used only as a counter and never awaited: each round starts at 2, and the show methods
     * compare getCount() after countDown(), which stops at 0 and never goes below it.
     */
    private CountDownLatch detailLatch = new CountDownLatch(2);
    private int selectedPosition = -1;
    private BaseRecyclerAdapter<ClassifyBean.DataBean> adapter;
    public boolean loaded = false;

    @Override
    public void initData() {
        staticItems.clear();
        staticItems.add(new ClassifyBean.DataBean(true, getString(R.string.common_hot)));
        staticItems.add(new ClassifyBean.DataBean(getString(R.string.home_new), R.mipmap.classify_new));
        staticItems.add(new ClassifyBean.DataBean(getString(R.string.common_hot), R.mipmap.classify_hot));
        staticItems.add(new ClassifyBean.DataBean(getString(R.string.search_type_special), R.mipmap.classify_special));
        // The "All brands" shortcut appears only in this mode; with needsEventBus() true it is
        // left out here and in showHomeBrands.
        if (!needsEventBus()) {
            staticItems.add(new ClassifyBean.DataBean(getString(R.string.common_all_brands), R.mipmap.classify_brand));
        }
        staticItems.add(new ClassifyBean.DataBean(true, getString(R.string.search_department)));
        staticItems.add(new ClassifyBean.DataBean(getString(R.string.common_men), R.mipmap.classify_men));
        staticItems.add(new ClassifyBean.DataBean(getString(R.string.common_women), R.mipmap.classify_women));
    }

    @Override
    public void initView() {
        registerEventBus();
        setupRecycler();
    }

    /**
     * Runs off the main thread; an enabled event swaps in a fresh latch so the next two section
     * responses form a new round.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackground(ProductItem event) {
        if (isContextInvalid()) return;
        if (event.getEnabled()) {
            detailLatch = new CountDownLatch(2);
        }
    }

    /**
     * Delivered on the main thread because the show methods notify the adapter; only expanded
     * events count, and the first non-null payload in the order classify, brand detail, home data,
     * brand series decides the section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductItem event) {
        if (isContextInvalid()) return;
        if (event.getExpanded()) {
            if (event.getClassify() != null) {
                // With needsEventBus() set, categories wait on the latch together with
                // collections; otherwise they are shown at once and start the detail fetch.
                if (needsEventBus()) {
                    showCategoriesOnly(event.getClassify());
                } else {
                    showMainCategories(event.getClassify());
                }
            } else if (event.getBrandDetail() != null) {
                showCollections(event.getBrandDetail());
            } else if (event.getHomeData() != null) {
                showHomeBrands(event.getHomeData());
            } else if (event.getBrandSeries() != null) {
                showBrandSeries(event.getBrandSeries());
            }
        }
    }

    /**
     * Refreshes only when countDown() takes the count from 2 to 1, that is, when home brands are
     * the first response of a round; arriving second (1 to 0), brandItems is still filled and is
     * shown by showBrandSeries instead.
     */
    private void showHomeBrands(HomeBean.DataBean response) {
        if (response != null && response.getBrandslist() != null && response.getBrandslist().size() > 0) {
            // Update Brand Items
            brandItems.clear();
            brandItems.add(new ClassifyBean.DataBean(true, getString(R.string.brand_brands)));

            // Determine how many brand items to add (max 5 if more than 4)
            int itemCount = response.getBrandslist().size();
            // More than four brands keeps exactly the first five, so 12 brands give 5 entries and
            // 3 brands give 3; type 3 makes a tap open the brand page.
            if (itemCount > 4) {
                for (int i = 0; i < 5; i++) {
                    HomeBean.DataBean.BrandslistBean brand = response.getBrandslist().get(i);
                    brandItems.add(new ClassifyBean.DataBean(brand.getName(), brand.getLogo(), "" + brand.getId(), 3));
                }
            } else {
                for (HomeBean.DataBean.BrandslistBean brand : response.getBrandslist()) {
                    brandItems.add(new ClassifyBean.DataBean(brand.getName(), brand.getLogo(), "" + brand.getId(), 3));
                }
            }

            // Add the "All Brands" entry unless needsEventBus() is set
            if (!needsEventBus()) {
                brandItems.add(new ClassifyBean.DataBean(getString(R.string.common_all_brands), R.mipmap.classify_brand));
            }

            // Update Display Items
            detailLatch.countDown();
            if (detailLatch.getCount() == 1) {
                displayItems.clear();
                displayItems.addAll(staticItems);
                displayItems.addAll(brandItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showMainCategories(ClassifyBean response) {
        // Assumes getData() is not null; the grid is rebuilt at once here, whatever the latch
        // count.
        if (response != null && response.getData().size() > 0) {
            categoryItems.clear();
            categoryItems.add(new ClassifyBean.DataBean(true, getString(R.string.common_categories)));
            for (ClassifyBean.DataBean item : response.getData()) {
                // Type 0 routes taps to the category search; this changes the response objects
                // themselves.
                item.setType(0);
            }
            // In load-once mode only the children of the first top-level category are shown, so
            // that entry must have a children list.
            if (isLoadOnce()) {
                categoryItems.addAll(response.getData().get(0).getChildren());
            } else {
                categoryItems.addAll(response.getData());
            }
            displayItems.clear();
            displayItems.addAll(staticItems);
            displayItems.addAll(categoryItems);
            adapter.notifyDataSetChanged();
            // Works on the list just built; fetchDetailsAsync copies it so later clears of
            // displayItems do not disturb the background loop.
            fetchDetailsAsync(displayItems);
        }
    }

    private void showCollections(BrandDetailBean response) {
        if (response != null && response.getSeries() != null && response.getSeries().size() > 0) {
            collectionItems.clear();
            collectionItems.add(new ClassifyBean.DataBean(true, getString(R.string.home_collections)));
            for (BrandSeriesBean.DataBean item : response.getSeries()) {
                collectionItems.add(new ClassifyBean.DataBean(item.getName(), item.getImage(), "" + item.getId(), 1));
            }
            // Shows at 0, meaning collections were the second response of the round; they are
            // appended after the categories already held.
            detailLatch.countDown();
            if (detailLatch.getCount() == 0) {
                displayItems.clear();
                // categoryItems gains collections in place, so it holds categories followed by
                // collections until the next clear.
                categoryItems.addAll(collectionItems);
                displayItems.addAll(staticItems);
                displayItems.addAll(categoryItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counterpart of showCategories used with needsEventBus(); it counts down like showCollections
     * and starts no detail fetch.
     */
    private void showCategoriesOnly(ClassifyBean response) {
        if (response != null && response.getData().size() > 0) {
            categoryItems.clear();
            categoryItems.add(new ClassifyBean.DataBean(true, getString(R.string.common_categories)));
            for (ClassifyBean.DataBean item : response.getData()) {
                item.setType(0);
            }
            categoryItems.addAll(response.getData());
            detailLatch.countDown();
            if (detailLatch.getCount() == 0) {
                displayItems.clear();
                displayItems.addAll(staticItems);
                // Covers collections arriving first: the saved collectionItems go after the new
                // categories, giving the same order as the other arrival order.
                categoryItems.addAll(collectionItems);
                displayItems.addAll(categoryItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Series entries get type 2, which spans two columns and is ignored on tap; they are shown at
     * 0, ahead of the brand entries kept from showHomeBrands.
     */
    private void showBrandSeries(BrandSeriesBean response) {
        if (response != null && response.getData().size() > 0) {
            brandSeriesItems.clear();
            brandSeriesItems.add(new ClassifyBean.DataBean(true, getString(R.string.brand_brands)));
            for (BrandSeriesBean.DataBean item : response.getData()) {
                brandSeriesItems.add(new ClassifyBean.DataBean(item.getName(), item.getImage(), "" + item.getId(), 2));
            }
            detailLatch.countDown();
            if (detailLatch.getCount() == 0) {
                displayItems.clear();
                displayItems.addAll(staticItems);
                displayItems.addAll(brandSeriesItems);
                displayItems.addAll(brandItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupRecycler() {
        adapter = new BaseRecyclerAdapter<>(context, displayItems);
        adapter.addItemViewDelegate(new ItemViewDelegate());
        adapter.addItemViewDelegate(new ListCallback());
        binding.classifyList.setAdapter(adapter);

        // Create a GridLayoutManager with 3 columns
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // Titles take the full row of 3 columns, type 2 takes 2, and the rest take 1, so the fixed
        // shortcuts sit three to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ClassifyBean.DataBean item = displayItems.get(position);
                if (item.isTitle()) {
                    return 3; // Title spans full width
                } else {
                    return (item.getType() == 2) ? 2 : 1; // Item type 2 spans two columns, others span one
                }
            }
        });

        // Set the custom ItemClickListener
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Titles do nothing; types 0, 1 and 3 open category search, series and brand
                // pages; type 2 does nothing; any other type is matched by display name.
                ClassifyBean.DataBean item = displayItems.get(position);
                if (!item.isTitle()) {
                    if (item.getType() == 0) {
                        SearchActivity2.startByCategory(context, item.getId(), item.getName());
                    } else if (item.getType() == 1) {
                        // parseInt needs a numeric id; series and brand ids are built from numeric
                        // getId() values.
                        BrandDetailActivity.startSeries(context, Integer.parseInt(item.getId()), item.getName());
                    } else if (item.getType() != 2) {
                        if (item.getType() == 3) {
                            BrandDetailActivity.startBrand(context, Integer.parseInt(item.getId()), item.getName());
                        } else {
                            // Matching by name means a category whose name equals one of these
                            // strings opens the shortcut screen instead of its search.
                            if (item.getName().equals(context.getString(R.string.common_all_brands))) {
                                openActivity(BrandListActivity.class);
                            } else if (item.getName().equals(getString(R.string.common_men))) {
                                GenderActivity.start(context, item.getName(), 1);
                            } else if (item.getName().equals(getString(R.string.common_women))) {
                                GenderActivity.start(context, item.getName(), 2);
                            } else if (item.getName().equals(getString(R.string.home_new))) {
                                NSHActivity.start(context, getString(R.string.search_type_new));
                            } else if (item.getName().equals(getString(R.string.common_hot))) {
                                NSHActivity.start(context, getString(R.string.common_hot));
                            } else if (item.getName().equals(getString(R.string.search_type_special))) {
                                NSHActivity.start(context, getString(R.string.search_type_special));
                            } else {
                                // Names that match no shortcut fall back to a category search by
                                // id.
                                SearchActivity2.startByCategory(context, item.getId(), item.getName());
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Assign the GridLayoutManager to the RecyclerView
        binding.classifyList.setLayoutManager(layoutManager);
    }

    /**
     * Keeps the item that made each request, so results land under the right id even though
     * replies may come back in any order.
     */
    class SearchMenuCallback extends ApiCallback<SearchMenuBean> {

        final ClassifyBean.DataBean item;

        SearchMenuCallback(ClassifyBean.DataBean item) {
            super();
            this.item = item;
        }

        @Override
        protected void onResult(SearchMenuBean bean) {
            if (bean != null && bean.getData() != null) {
                // Only the first menu received is kept globally; later ones only update
                // goodsParameters, keyed by the numeric category id.
                if (MainActivity.searchMenu == null) {
                    MainActivity.searchMenu = bean;
                }
                AppState.goodsParameters.put(Integer.parseInt(item.getId()), bean.getData().getPrivate_attr());
            }
        }
    }

    private void fetchDetailsAsync(List<ClassifyBean.DataBean> displayItems) {
        // The copy is taken on the calling thread before the worker starts.
        List<ClassifyBean.DataBean> snapshot = new ArrayList<>(displayItems);
        new Thread(() -> fetchDetails(snapshot)).start();
    }

    // Requests the search menu for every item with a numeric id
    private void fetchDetails(List<ClassifyBean.DataBean> displayItems) {
        for (ClassifyBean.DataBean item : displayItems) {
            // Only entries whose id is numeric trigger a request, one per entry, since the id is
            // parsed again in the callback.
            if (Utils.isNumeric(item.getId())) {
                ShopApi.getInstance().getSearchMenuByCategory(context, item.getId(), false, false, new SearchMenuCallback(item));
            }
        }
    }

    @Override
    protected Classify2FragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container here; the fragment host attaches the inflated view.
        return Classify2FragmentBinding.inflate(inflater, container, false);
    }

}
