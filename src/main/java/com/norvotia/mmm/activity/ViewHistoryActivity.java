/*
 * Shows the user's browsing history as a two-column grid that loads more entries on scroll. When
 * the first page is empty, it switches to a recommended-goods grid topped by an empty-state
 * header. loadViews requests page pageNumber and appends to viewsList. loadMoreListener calls it
 * when the footer is not already loading and pageNumber is below pageSize, which is lowered to the
 * current page once an empty page, a null reply or a later-page error marks the end. The recycler
 * shows a HeaderFooterAdapter wrapping either viewsAdapter or emptyAdapter, kept in
 * headerFooterAdapter, which the span lookups and click handler read to tell headers and footers
 * from items.
 */
package com.norvotia.mmm.activity;

import app.binding.ActivityViewHistoryBinding;
import app.binding.FragmentHomeGoodsRvItemBinding;
import app.binding.WishlistHeaderBinding;
import org.greenrobot.eventbus.EventBus;
import app.common.ImageLoader;
import app.common.Utils;
import app.event.MainTabEvent;
import app.widget.BaseRecyclerAdapter;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;
import api.ApiCallback;
import api.ShopApi;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.ViewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */
public class ViewHistoryActivity extends BaseActivity<ActivityViewHistoryBinding> {

    /**
     * Empty-state header shown above the recommendations; built once in showEmptyView and reused.
     */
    private WishlistHeaderBinding emptyBinding;
    /**
     * Recommendations adapter over goodsList, created together with emptyBinding.
     */
    private GoodsAdapter emptyAdapter;
    private RecyclerView.LayoutManager emptyLayoutManager;
    /**
     * Grid for history items, rebuilt each time initListView runs.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private BaseRecyclerAdapter<ViewsBean.DataBean, FragmentHomeGoodsRvItemBinding> viewsAdapter;
    /**
     * Current wrapper around whichever adapter the recycler shows; replaced by initListView and by
     * showEmptyView, and read by the span lookups at layout time.
     */
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * A page ceiling, not a per-page count: loads continue while pageNumber is below it. Starting
     * at 20, scrolling can request up to page 19. Reaching the end sets it to the current page
     * number, so the next check fails.
     */
    private int pageSize = 20;
    private int pageOffset = 0;
    /**
     * Next page to request; incremented after each reply that has data, including an empty later
     * page.
     */
    private int pageNumber = 1;
    private List<ViewsBean.DataBean> viewsList = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();

    @Override
    protected ActivityViewHistoryBinding createBinding() {
        return ActivityViewHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The first request passes refresh as true, while scroll loads pass false.
        loadViews(true);
    }

    @Override
    protected void initView() {
        initListView();
    }

    private void loadRecommendGoods() {
        ShopApi.getInstance().getDefaultHomeGoods(context, new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> data) {
                if (data == null || data.getData() == null || data.getData().getGoods_list() == null)
                    return;
                if (isFinishing()) return;
                // When called from loadViews the page number is still 1, because the
                // empty-first-page path returns before incrementing, so old recommendations are
                // replaced rather than appended.
                if (pageNumber == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(data.getData().getGoods_list());
                // emptyAdapter exists here because showEmptyView, which creates it, runs just
                // before this request.
                emptyAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListView() {
        // The items adapter is created once and bound to viewsList, so later calls reuse it along
        // with its click listener.
        if (viewsAdapter == null) {
            viewsAdapter = new BaseRecyclerAdapter<ViewsBean.DataBean, FragmentHomeGoodsRvItemBinding>(context, viewsList) {
                @Override
                protected FragmentHomeGoodsRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return FragmentHomeGoodsRvItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(FragmentHomeGoodsRvItemBinding binding, ViewsBean.DataBean data, int position) {
                    //隐藏标签
                    binding.tvType1.setVisibility(View.GONE);
                    // The rate tag is shown only when a rate is present.
                    if (!Utils.isNotBlank(data.getRate())) {
                        binding.tvType2.setVisibility(View.GONE);
                    } else {
                        binding.tvType2.setVisibility(View.VISIBLE);
                        binding.tvType2.setText(data.getRate());
                    }
                    if (Utils.isNotBlank(data.getProduct_name()))
                        binding.tvName.setText(data.getProduct_name());
                    if (Utils.isNotBlank(data.getSales_price()))
                        binding.tvMoney.setText(Utils.formatPrice((" " + data.getSales_price())));
                    if (Utils.isNotBlank(data.getOriginal_price())) {
                        binding.tvOld.setText(Utils.formatPrice((" " + data.getOriginal_price())));
                        // setPaintFlags replaces all flags, so anti-aliasing is set together with
                        // the strike-through on the original price.
                        binding.tvOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    ImageLoader.loadImage(context, data.getImage(), binding.imgGoods);
                }
            };
            viewsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    int p = position;
                    // When position 0 of the wrapper is a header, the position is reduced by one
                    // before indexing viewsList, so position 1 then maps to the first history
                    // entry.
                    if (headerFooterAdapter.isHeader(0)) {
                        p = position - 1;
                    }
                    GoodsDetailActivity.launchFromType(context, viewsList.get(p).getProduct_id(), "views", 0);
                }
            });
        }
        // Rebuilt on every call so that the grid and wrapper replace any empty-state setup
        // installed by showEmptyView.
        gridLayoutManager = new GridLayoutManager(context, 2);
        headerFooterAdapter = new HeaderFooterAdapter(viewsAdapter);
        ((GridLayoutManager) gridLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooter = headerFooterAdapter.isFooter(position) || headerFooterAdapter.isHeader(position);
                //如果是头部或脚部则独占一行，否则只占一列
                return isHeaderOrFooter ? ((GridLayoutManager) gridLayoutManager).getSpanCount() : 1;
            }
        });
        binding.rvHistory.setLayoutManager(gridLayoutManager);
        binding.rvHistory.setAdapter(headerFooterAdapter);
        // The load-more listener is attached here; showEmptyView removes all scroll listeners, so
        // only this method turns paging back on.
        binding.rvHistory.addOnScrollListener(loadMoreListener);
    }


    private void showEmptyView() {
        if (emptyBinding == null) {
            // Inflated without a parent, since HeaderHelper attaches its root as a header below.
            emptyBinding = WishlistHeaderBinding.inflate(getLayoutInflater(), null, false);
            emptyBinding.imageView.setImageResource(R.mipmap.views_null);
            emptyBinding.text2.setText(context.getString(R.string.views_null_tip));
            emptyBinding.text1.setVisibility(View.GONE);
            emptyBinding.goBrowsingText.setText(context.getString(R.string.cart_go_shopping));
            emptyBinding.goBrowsingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the button posts a MainTabEvent on the default EventBus and closes
                    // this screen.
                    MainTabEvent tabEvent = new MainTabEvent(true, 0);
                    EventBus.getDefault().post(tabEvent);
                    closeActivity();
                }
            });
            emptyAdapter = new GoodsAdapter(context, goodsList);
            emptyLayoutManager = new GridLayoutManager(context, 2);
            ((GridLayoutManager) emptyLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads the headerFooterAdapter field, which by layout time is the
                    // wrapper created below around emptyAdapter.
                    boolean isHeaderOrFooter = headerFooterAdapter.isFooter(position) || headerFooterAdapter.isHeader(position);
                    //如果是头部或脚部则独占一行，否则只占一列
                    return isHeaderOrFooter ? ((GridLayoutManager) emptyLayoutManager).getSpanCount() : 1;
                }
            });
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvHistory.getLayoutParams();
        // Side margins are cleared so the recommendations grid spans the full width.
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        binding.rvHistory.setLayoutParams(layoutParams);
        headerFooterAdapter = new HeaderFooterAdapter(emptyAdapter);
        // A new spacing decoration is added on every call to this method.
        binding.rvHistory.addItemDecoration(new GridSpacingDecoration(context));
        binding.rvHistory.setLayoutManager(emptyLayoutManager);
        binding.rvHistory.setAdapter(headerFooterAdapter);
        // Removing the scroll listeners stops history paging while recommendations are shown.
        binding.rvHistory.clearOnScrollListeners();
        HeaderHelper.addHeader(binding.rvHistory, emptyBinding.getRoot());
    }


    public void loadViews(boolean refresh) {
        // The page number is sent as a string built from pageNumber.
        ShopApi.getInstance().getViewsHistory(context, "" + pageNumber, refresh, new ApiCallback<DataB<ViewsBean>>() {
            @Override
            protected void onError() {
                super.onError();
                if (isFinishing()) return;
                // An error on the first page changes nothing. On a later page the footer shows the
                // end and pageSize drops to pageNumber, so loadMoreListener stops requesting.
                if (pageNumber > 1) {
                    LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.TheEnd, null);
                    pageSize = pageNumber;
                }
            }

            @Override
            public void onSuccess(DataB<ViewsBean> statusBaseB) {
                // A reply without data is treated as the end of the history, on any page.
                if (statusBaseB == null || statusBaseB.getData() == null) {
                    pageSize = pageNumber;
                    LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.TheEnd, null);
                    return;
                }
                // Page 1 clears the list before the size check, so a refresh that returns no
                // entries leaves viewsList empty.
                if (pageNumber == 1) {
                    viewsList.clear();
                }
                List<ViewsBean.DataBean> data = statusBaseB.getData().getData();
                if (data.size() == 0) {
                    if (pageNumber == 1) {
                        //显示空布局
                        showEmptyView();
                        //获取推荐商品
                        loadRecommendGoods();
                        return;
                    } else {
                        // Example: if page 3 comes back empty, pageSize becomes 3 and pageNumber
                        // is still incremented to 4 below. The next scroll check, 4 < 3, fails and
                        // only sets the end footer.
                        pageSize = pageNumber;
                        LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.TheEnd, null);
                    }
                } else {
                    if (pageNumber == 1) {
                        // Reinstalls the history grid and wrapper on a first page with data,
                        // undoing a switch made by showEmptyView.
                        initListView();
                    }
                    // Resetting the footer to Normal lets the next scroll request another page.
                    LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.Normal, null);
                }
                viewsList.addAll(data);
                viewsAdapter.notifyDataSetChanged();
                pageNumber++;
            }

        });
    }

    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvHistory);
            // A footer in the Loading state means a request is in flight, so only one page is
            // fetched at a time.
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Loader", "the state is Loading, just wait..");
                return;
            }
            if (pageNumber < pageSize) {
                // The footer is set to Loading before the request, and the reply resets it to
                // Normal or TheEnd, which the check above relies on.
                LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.Loading, null);
                loadViews(false);
            } else {
                LoadingFooterHelper.setFooterViewState(((Activity) context), binding.rvHistory, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };
}
