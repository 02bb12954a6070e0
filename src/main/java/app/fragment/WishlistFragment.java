/*
 * Shows the user's wishlist page by page. When the list is empty, or its first page fails to load,
 * the same RecyclerView switches to a two-column grid of suggested goods with a header.
 * onLazyReset advances page and requests that page, and its callback merges the results into
 * wishlist, then calls setupWishlist, or setupGoodsSection followed by loadGoods. Those two
 * methods swap the layout manager, adapter and item decoration on the one RecyclerView. page,
 * pageSize and wishlist are shared by the fetch callbacks, the load-more listener,
 * pull-to-refresh, the delete handler and the CollectEvent subscriber.
 */
package app.fragment;

import app.common.ImageLoader;
import app.common.NetworkChecker;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.MainTabEvent;
import app.event.MainThreadEvent;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CollectEvent;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.WishBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ShopApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.WishlistBinding;
import app.binding.WishlistHeaderBinding;

import app.adapter.CommentAdapter;
import app.holder.CommentViewHolder;

public class WishlistFragment extends BaseLazyFragment<WishlistBinding> {

    private WishlistHeaderBinding headerBinding;
    /**
     * Both managers are kept, so setupWishlist can tell which section is showing by comparing the
     * current layout manager with linearLayoutManager.
     */
    private RecyclerView.LayoutManager gridLayoutManager, linearLayoutManager;
    private HeaderFooterAdapter headerAdapter;
    private RecyclerView.ItemDecoration itemDecoration;

    private CommentAdapter<WishBean.WishlistBean> wishlistAdapter;
    private GoodsAdapter goodsAdapter;

    /**
     * Holds the server's last_page once a page arrives; the load-more listener compares page
     * against it, and it starts at 20 before the first response.
     */
    private int pageSize = 20;
    private int loadCount = 0;
    private int page = 0;
    /**
     * The same list object is given to the wishlist adapter, so its contents are changed in place
     * and the field is never reassigned.
     */
    private List<WishBean.WishlistBean> wishlist = new ArrayList<>();
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();
    private int unusedIndex = -1;

    /**
     * Scrolling to the end requests the next page while page is below the last page, and otherwise
     * marks the footer as the end. For example, with last_page 3 and page 3 already loaded, the
     * footer shows TheEnd and no request is made.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.wishRecycler);
            // A footer already in the Loading state means a page request is in flight, so a second
            // request is not started.
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Dana", "the state is Loading, just wait..");
                return;
            }

            if (page < pageSize) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.wishRecycler, LoadingFooter.LoadingState.Loading, null);
                onLazyReset();
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.wishRecycler, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

    @Override
    protected WishlistBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WishlistBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // The first call moves page from 0 to 1, so the initial request asks for page 1.
        onLazyReset();
    }

    @Override
    public void initView() {
        registerEventBus();
        setupWishlist();
    }


    private void setupWishlist() {
        // The adapter and the refresh handling are created only once. Later calls switch the
        // RecyclerView back to the linear layout when the grid is showing.
        if (wishlistAdapter == null) {
            wishlistAdapter = new CommentAdapter<WishBean.WishlistBean>(context, R.layout.fragment_wishlist_rv_item, wishlist) {
                @Override
                protected void convert(CommentViewHolder holder, WishBean.WishlistBean wishlistBean, int position) {
                    ImageLoader.loadImage(context, wishlistBean.getImages(), (ImageView) holder.getView(R.id.img_goods));
                    holder.setText(R.id.tv_money, Utils.formatPrice(wishlistBean.getR_price()));
                    holder.setText(R.id.tv_old, Utils.formatPrice(wishlistBean.getOriginal_price()));
                    ((TextView) holder.getView(R.id.tv_old)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.setText(R.id.tv_rate, wishlistBean.getRate());
                    holder.setText(R.id.tv_name, wishlistBean.getGoods_name());

                    holder.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the delete is tapped, not when the card
                            // was bound, so it accounts for items removed since then.
                            int itemPosition = holder.getLayoutPosition();

                            ShopApi.getInstance().removeWish(context, wishlist.get(itemPosition).getGoods_id() + "", new ApiCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(BaseBean data) {
                                    ToastHelper.showLongToast(data.getMsg());

                                    // The item is removed at the position read before the request.
                                    // Removing the last remaining item switches to the goods grid
                                    // and loads suggestions; otherwise only that row is removed,
                                    // with its animation.
                                    wishlist.remove(itemPosition);
                                    if (wishlist.size() == 0) {
                                        page = 1;
                                        setupGoodsSection();
                                        loadGoods();
                                    } else {
                                        wishlistAdapter.notifyItemRemoved(itemPosition);
                                    }

                                    //  收藏发生改变
                                    EventBus.getDefault().post(new CollectEvent(false));
                                }
                            });
                        }
                    });

                    holder.getItemView().setOnClickListener(view -> openGoodsDetail(wishlistBean, view));
                }

                private void openGoodsDetail(WishBean.WishlistBean wishlistBean, View view) {
                    Intent intent;
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("id", wishlistBean.getGoods_id());
                    intent.putExtra("from_type", "guess");
                    context.startActivity(intent);
                }
            };

            linearLayoutManager = new LinearLayoutManager(context);
            // Added inside the one-time block, so repeated calls to setupWishlist never stack
            // extra scroll listeners.
            binding.wishRecycler.addOnScrollListener(loadMoreListener);
            // The refresh layout's own load-more is turned off because paging runs through the
            // RecyclerView scroll listener.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

                    // Without a network the refresh indicator is closed at once and page is left
                    // unchanged.
                    if (!NetworkChecker.checkNetwork(context)) {
                        binding.refreshLayout.finishRefresh();
                        return;
                    }

                    // Resetting to 0 makes onLazyReset request page 1, whose callback clears the
                    // old list before adding results.
                    page = 0;
                    onLazyReset();
                }
            });
        }

        // Already showing the wishlist: its adapter stays, so the list keeps its place, and the
        // load-more footer is freed.
        if (binding.wishRecycler.getLayoutManager() == linearLayoutManager) {
            wishlistAdapter.notifyDataSetChanged();
            LoadingFooterHelper.updateFooterViewState(binding.wishRecycler, LoadingFooter.LoadingState.Normal);
            return;
        }
        // setupGoodsSection adds at most one decoration, and only when none is present, so
        // removing index 0 clears the grid spacing.
        if (binding.wishRecycler.getItemDecorationCount() > 0) {
            binding.wishRecycler.removeItemDecoration(binding.wishRecycler.getItemDecorationAt(0));
        }
        binding.wishRecycler.setLayoutManager(linearLayoutManager);
        binding.wishRecycler.setAdapter(new HeaderFooterAdapter(wishlistAdapter));
    }

    private void setupGoodsSection() {
        // The header, goods adapter, grid manager and decoration are built once and reused each
        // time the grid is shown again.
        if (headerBinding == null) {
            headerBinding = WishlistHeaderBinding.inflate(getLayoutInflater(), null, false);
            Utils.setRandomText((TextView) headerBinding.getRoot().findViewById(R.id.tv_good_1), 12, 4);
            Utils.setRandomText((TextView) headerBinding.getRoot().findViewById(R.id.tv_good_2), 5, 20);
            headerBinding.goBrowsingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MainTabEvent(true, 1));
                }
            });

            goodsAdapter = new GoodsAdapter(context, goodsList);
            gridLayoutManager = new GridLayoutManager(context, 2);
            ((GridLayoutManager) gridLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // headerAdapter is assigned only after this lookup is created, but the lookup
                    // runs during layout, after setAdapter, so the adapter is set by then. For
                    // example, a header row takes both spans, while each goods item takes one.
                    boolean isFullSpan = headerAdapter.isHeader(position) || headerAdapter.isFooter(position);
                    return isFullSpan ? ((GridLayoutManager) gridLayoutManager).getSpanCount() : 1; // 如果是header或footer则占满一行，否则占一行的1/2
                }
            });
            headerAdapter = new HeaderFooterAdapter(goodsAdapter);
            itemDecoration = new GridSpacingDecoration(context);
        }
        // Prevents the spacing from being doubled when the grid is set up again.
        if (binding.wishRecycler.getItemDecorationCount() == 0) {
            binding.wishRecycler.addItemDecoration(itemDecoration);
        }
        binding.wishRecycler.setLayoutManager(gridLayoutManager);
        binding.wishRecycler.setAdapter(headerAdapter);
        HeaderHelper.addHeader(binding.wishRecycler, headerBinding.getRoot());
    }

    private void loadGoods() {
        ShopApi.getInstance().getHomeGoodsList(context, "", "0", "6", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> homeData) {
                if (homeData == null || homeData.getData() == null || homeData.getData().getGoods_list() == null) {
                    return;
                }
                if (isContextInvalid()) {
                    return;
                }

                // Cleared and refilled in place because goodsAdapter holds this list object.
                goodsList.clear();
                goodsList.addAll(homeData.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onLazyReset() {
        // Incremented before the request; onError decrements it again, so after a failure on page
        // 2 the next load-more asks for page 2 again.
        page += 1;
        ShopApi.getInstance().getWishList(context, page + "", new ApiCallback<DataB<WishBean>>() {
            @Override
            public void onSuccess(DataB<WishBean> wishBean) {
                if (wishBean == null || wishBean.getData() == null) {
                    return;
                }
                if (isContextInvalid()) {
                    return;
                }

                // Page 1 replaces the list rather than appending, which is how refresh and the
                // event handler reload from scratch.
                if (page == 1) {
                    wishlist.clear();
                }
                pageSize = wishBean.getData().getLast_page();
                wishlist.addAll(wishBean.getData().getWishlist());

                // The list is checked after merging: an empty list shows the goods grid, and
                // otherwise setupWishlist refreshes the list view, or switches to it from the
                // grid.
                if (wishlist.size() == 0) {
                    setupGoodsSection();
                    loadGoods();
                } else {
                    setupWishlist();
                }

                // Closes the pull-to-refresh indicator after a 1000 ms delay.
                binding.refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onError() {
                if (isContextInvalid()) {
                    return;
                }
                // A failed first page falls back to the goods grid. A failure on a later page
                // keeps the wishlist, shows a toast, and resets the footer through setupWishlist.
                if (page == 1) {
                    setupGoodsSection();
                    goodsList.clear();
                    loadGoods();
                } else {
                    ToastHelper.showShortToast(R.string.common_neterror);
                    setupWishlist();
                }
                page -= 1;
                binding.refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {

        // Reloads from page 1 only when the event asks for a refresh and
        // MainActivity.cashbackEnabled is true.
        if (event.isRefresh() && MainActivity.cashbackEnabled) {
            page = 0;
            onLazyReset();
        }
    }
}
