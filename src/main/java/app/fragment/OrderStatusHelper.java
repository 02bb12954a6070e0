/*
 * Shows one tab of the user's orders as a paged list with action buttons for each order's status,
 * filtered by the type argument. When the first page has no orders, it shows a two-column grid of
 * suggested goods instead. loadOrders drives the flow: its start hook rebuilds the list for page 1
 * or shows the loading footer for later pages. Its success hook fills orderList, maps each order's
 * status to buttons through buttonsForStatus, and advances currentPage. The scroll listener
 * requests further pages until maxPage is reached. Cancel, delete and receipt call the shop API,
 * then reload page 1 either directly or through a CounterFlag event.
 */
package app.fragment;

import app.common.ActivityStack;
import app.common.ConfirmDialog;
import app.common.ImageLoader;
import app.common.ToastHelper;
import app.common.Utils;
import app.binding.MyOrderItemBinding;
import app.binding.MyOrderItemHeaderViewBinding;
import app.event.CounterFlag;
import app.event.MainTabEvent;
import app.event.MainThreadEvent;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ShopApi;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.AddCommentActivity;
import com.norvotia.mmm.activity.ConfirmOrderActivity;
import com.norvotia.mmm.activity.LogisticsActivity;
import com.norvotia.mmm.activity.MyOrderActivity;
import com.norvotia.mmm.activity.OrderDetailActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommentAdapter;

import app.holder.CommentViewHolder;

public class OrderStatusHelper extends BaseLazyFragment<MyOrderItemBinding> {
    /**
     * Upper bound for load-more: pages are requested only while currentPage is below it. It is
     * lowered to the current page when a later page comes back empty or null, which stops further
     * requests.
     */
    private int maxPage = 20;
    private int pageOffset = 0;
    /**
     * Next page to request, starting at 1. It is incremented after each non-null response and
     * reset to 1 before a reload; page 1 is the page that clears orderList and rebuilds the
     * adapter.
     */
    private int currentPage = 1;
    /**
     * Suggested goods for the empty state only, filled by loadGoods and shown by goodsAdapter.
     */
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList();
    /**
     * Orders shown in the list; the order adapter is built over this same list, so changes must be
     * followed by a notify or a setupList call.
     */
    private List<OrderBean.DataBean.OrderListBean> orderList = new ArrayList();
    /**
     * Switched between a linear manager for orders and a two-column grid for goods each time
     * setupList runs; the grid's span lookup reads it back.
     */
    private RecyclerView.LayoutManager layoutManager;
    private HeaderFooterAdapter headerAdapter;
    private GoodsAdapter goodsAdapter;
    private CommentAdapter<OrderBean.DataBean.OrderListBean> orderAdapter;
    /**
     * Order filter sent to the API as a string, read from the arguments in initView; it is -1 when
     * the argument is absent.
     */
    private int orderType = -1;
    /**
     * Empty-state header holding the go-shopping action, added above the goods grid.
     */
    private MyOrderItemHeaderViewBinding headerBinding;

    /**
     * Stores the type in the arguments under the key that initView reads back.
     */
    public static OrderStatusHelper newInstance(int type) {
        OrderStatusHelper fragment = new OrderStatusHelper();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyOrderItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent so that HeaderHelper can later place its root
        // in the RecyclerView as a header.
        headerBinding = MyOrderItemHeaderViewBinding.inflate(inflater, viewGroup, false);
        //点击跳转购物
        headerBinding.tvGoShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes MyOrderActivity through the activity stack, then posts
                // MainTabEvent(true, 3) on EventBus.
                ActivityStack.finishActivityByClass(MyOrderActivity.class);
                EventBus.getDefault().post(new MainTabEvent(true,3));
            }
        });
        return MyOrderItemBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData() {
        // The first load passes forceRefresh as true; reloads triggered later by events or deletes
        // pass false.
        loadOrders(true);
    }

    @Override
    public void initView() {
        // Registration lets this fragment receive the CounterFlag events posted after cancel and
        // receipt.
        registerEventBus();
        orderType = getArguments().getInt("type", -1);
    }

    @Override
    public void onDestroy() {
        if (goodsList != null) {
            goodsList.clear();
        }
        if (orderList != null) {
            orderList.clear();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CounterFlag counterFlag) {
        // Ignored while the flag is inactive or the inherited firstLoad flag is set; otherwise
        // page 1 is reloaded without forcing a refresh.
        if (counterFlag.getActive() && !firstLoad) {
            currentPage = 1;
            loadOrders(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
        // Always throws a NullPointerException.
        throw null;
    }

    private void requestCancelOrder(String orderNum) {
        // The order id is sent as orderNum. On success the server message is shown in a toast and
        // CounterFlag(true) is posted, which this class's handler turns into a page-1 reload. A
        // null response does nothing.
        ShopApi.getInstance().cancelOrder(context, orderNum, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean == null) {
                    return;
                }
                ToastHelper.showLongToast(bean.getMsg());
                EventBus.getDefault().post(new CounterFlag(true));
            }
        });
    }

    private void requestDeleteOrder(String orderNum) {
        ShopApi.getInstance().deleteOrder(context, orderNum, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A null response is ignored and the list stays as it was.
                if (bean ==null){
                    return;
                }
                ToastHelper.showShortToast(bean.getMsg());
                // Unlike requestCancelOrder(), this reloads only this fragment, and does it
                // directly.
                currentPage = 1;
                loadOrders(false);
            }
        });
    }

    /**
     * Returns at most three action codes in display order. Statuses without a case, such as 2,
     * give an empty list and therefore no visible buttons. For status 5 the list is [2, 3, 6],
     * which convert binds as refund, tracking and receipted on tv_1, tv_2 and tv_3.
     */
    public static List<Integer> buttonsForStatus(int orderStatus) {
        List<Integer> items = new ArrayList<>(3);
        // 1 pay, 2 refund, 3 tracking, 4 delete, 5 cancel, 6 receipted, 7 review
        switch (orderStatus) {
            case 1:
                items.add(1);
                items.add(4);
                items.add(5);
                break;
            case 3:
            case 4:
                items.add(2);
                break;
            case 5:
                items.add(2);
                items.add(3);
                items.add(6);
                break;
            case 6:
                items.add(3);
                items.add(4);
                items.add(7);
                break;
            case 7:
                items.add(3);
                items.add(4);
                items.add(6);
                break;
            case 8:
            case 10:
                items.add(3);
                items.add(4);
                break;
            case 9:
            case 12:
                items.add(4);
                break;
            case 11:
                items.add(4);
                items.add(5);
                break;
            default:
                break;
        }
        return items;
    }

    private void loadGoods() {
        // Fetches default goods for the empty state. The response is dropped if any level is null
        // or the context is no longer valid. goodsAdapter already exists here because setupList
        // creates it just before calling this.
        ShopApi.getInstance().getDefaultHomeGoods(context, new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                if (response != null && response.getData() != null && response.getData().getGoods_list() != null && !isContextInvalid()) {
                    // Goods are only loaded for the empty page-1 state, so each response replaces
                    // the list.
                    goodsList.clear();
                    goodsList.addAll(response.getData().getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs when the order list scrolls toward its end. The footer state works as an in-flight
     * flag: while it is Loading, no second request is made.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.orderList);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Jordan", "the state is Loading, just wait..");
                return;
            }
            // Example: after page 1 loads, currentPage is 2. If page 2 comes back empty, maxPage
            // becomes 2 and currentPage becomes 3, so the next scroll shows TheEnd instead of
            // requesting.
            if (currentPage < maxPage) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState
                        .Loading, null);
                loadOrders(false);
            } else {
                //the end
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState
                        .TheEnd, null);
            }
        }
    };

    /**
     * Builds the RecyclerView for the current data. loadOrders calls it on every page-1 start and
     * success, so each step here must tolerate repeated runs.
     */
    private void setupList() {
        // A non-empty order list gets a linear layout; otherwise the empty-state header and the
        // goods grid are shown.
        if (orderList.size() > 0) {
            setupOrderAdapter();
            layoutManager = new LinearLayoutManager(context);
            headerAdapter = new HeaderFooterAdapter(orderAdapter);
            binding.orderList.setLayoutManager(layoutManager);
            binding.orderList.setAdapter(headerAdapter);
            // Removing before adding keeps a single copy of the listener across repeated calls;
            // adding it twice would fire onLoadMore twice per scroll.
            binding.orderList.removeOnScrollListener(loadMoreListener);
            binding.orderList.addOnScrollListener(loadMoreListener);
        } else {
            goodsAdapter = new GoodsAdapter(context, goodsList);
            layoutManager = new GridLayoutManager(context, 2);
            headerAdapter = new HeaderFooterAdapter(goodsAdapter);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span both columns, while each goods item takes one of
                    // the two.
                    boolean isHeaderOrFooter = headerAdapter.isHeader(position) || headerAdapter
                            .isFooter(position);
                    return isHeaderOrFooter ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            // Item decorations accumulate on the RecyclerView, so the spacing is added only the
            // first time.
            if (binding.orderList.getItemDecorationCount() == 0) {
                binding.orderList.addItemDecoration(new GridSpacingDecoration(context));
            }
            binding.orderList.setLayoutManager(layoutManager);
            binding.orderList.setAdapter(headerAdapter);
            // The header is attached before the goods request so the empty-state message shows
            // while the goods load.
            HeaderHelper.addHeader(binding.orderList, headerBinding.getRoot());
            loadGoods();
        }
    }

    private void setupOrderAdapter() {
        (orderAdapter = new CommentAdapter<OrderBean.DataBean.OrderListBean>(context, R.layout.fragment_my_order_item_header_view_lv_item, orderList) {
            @Override
            protected void convert(CommentViewHolder holder, OrderBean.DataBean.OrderListBean item, int position) {
                TextView btn1 = holder.getView(R.id.tv_1);
                TextView btn2 = holder.getView(R.id.tv_2);
                TextView btn3 = holder.getView(R.id.tv_3);
                TextView priceTv = holder.getView(R.id.tv_money);
                TextView priceCopyTv = holder.getView(R.id.tv_money_copy);
                ImageLoader.loadImage(context, item.getOrder_image(), holder.<ImageView>getView(R.id.img_goods));
                holder.setText(R.id.tv_order_num, getString(R.string.order_number) + item.getOrder_num());
                holder.setText(R.id.tv_order_type, item.getOrder_status_text());
                // The count is prefixed with X, or suffixed with it in right-to-left layouts.
                holder.setText(R.id.tv_num, Utils.isRtl() ? item.getFirst_number() + "X" : "X" + item.getFirst_number());
                holder.setText(R.id.tv_all_num, String.format(context.getString(R.string.order_items_in_order), item.getItem_count()));
                // Status 1, the status that offers pay, hides the actual amount; every other
                // status shows it formatted.
                if (item.getOrder_status() == 1) {
                    holder.setVisible(R.id.tv_actual, false);
                    holder.setVisible(R.id.tv_actual_num, false);
                } else {
                    holder.setVisible(R.id.tv_actual, true);
                    holder.setVisible(R.id.tv_actual_num, true);
                    holder.setText(R.id.tv_actual_num, Utils.formatPrice(item.getActual_amount()));
                }
                holder.setText(R.id.tv_total_num, Utils.formatPrice(item.getTotal_amount()));
                holder.setText(R.id.tv_name, item.getProduct_name());
                // With a label, the color/size line and tv_money are shown; without one,
                // tv_money_copy takes its place. INVISIBLE keeps the hidden view's space in the
                // layout.
                if (!TextUtils.isEmpty(item.getLabel())) {
                    holder.setText(R.id.tv_color_size, item.getLabel() + " : " + item.getValue());
                    holder.setVisible(R.id.tv_color_size, true);
                    priceTv.setVisibility(View.VISIBLE);
                    priceCopyTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.tv_color_size, false);
                    priceTv.setVisibility(View.INVISIBLE);
                    priceCopyTv.setVisibility(View.VISIBLE);
                }
                // Starts with the order's sales price; both price views are then overwritten with
                // the first product's sale price when the order has products.
                priceCopyTv.setText(Utils.formatPrice(item.getSales_price()));
                if (item.getProducts().size() > 0) {
                    priceTv.setText(Utils.formatPrice(((OrderBean.DataBean.OrderListBean.ProductBean) item.getProducts().get(0)).getSale_price()));
                    priceCopyTv.setText(Utils.formatPrice(((OrderBean.DataBean.OrderListBean.ProductBean) item.getProducts().get(0)).getSale_price()));
                }
                List<Integer> buttonList = item.getButtonList();
                // Each row shows as many buttons as it has codes, filling tv_1, tv_2 and tv_3 in
                // order. Visibility is reset on every bind, while text and listener are rebound
                // only for the visible buttons.
                btn3.setVisibility(buttonList.size() > 2 ? View.VISIBLE : View.GONE);
                btn2.setVisibility(buttonList.size() > 1 ? View.VISIBLE : View.GONE);
                btn1.setVisibility(buttonList.size() > 0 ? View.VISIBLE : View.GONE);
                if (buttonList.size() > 0) {
                    bindButton(btn1, buttonList.get(0), item);
                }
                if (buttonList.size() > 1) {
                    bindButton(btn2, buttonList.get(1), item);
                }
                if (buttonList.size() > 2) {
                    bindButton(btn3, buttonList.get(2), item);
                }
            }
        }).setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                // Opens the detail screen with the order id converted to a string.
                OrderBean.DataBean.OrderListBean order = orderList.get(position);
                OrderDetailActivity.start(context, order.getId() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    /**
     * Sets the label and click handler for one action code from buttonsForStatus. There is no
     * default case, so a code outside 1 to 7 leaves the button's earlier text and listener in
     * place.
     */
    private void bindButton(TextView btn, int action, final OrderBean.DataBean.OrderListBean data) {
        switch (action) {
            case 1:
                //pay
                btn.setText(getString(R.string.order_pay));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPayClick(data, view);
                    }
                });
                break;
            case 2:
                //refund
                btn.setText(getString(R.string.order_refund));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefundClick(view);
                    }
                });
                break;
            case 3:
                //tracking
                btn.setText(getString(R.string.order_tracking));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTrackingClick(data, view);
                    }
                });
                break;
            case 4:
                //delete
                btn.setText(getString(R.string.order_delete_order));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeleteClick(data, view);
                    }
                });
                break;
            case 5:
                //cancel
                btn.setText(getString(R.string.common_cancel));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClick(data, view);
                    }
                });
                break;
            case 6:
                //receipted
                btn.setText(getString(R.string.order_receipted));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReceiptClick(data, view);
                    }
                });
                break;
            case 7:
                //review
                btn.setText(getString(R.string.order_review));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReviewClick(data, view);
                    }
                });
                break;
        }
    }

    private void onReviewClick(OrderBean.DataBean.OrderListBean data, View view) {
        // Opens the review screen with the order id and its image.
        AddCommentActivity.start(context, data.getId() + "",data.getOrder_image());
    }

    private void onReceiptClick(OrderBean.DataBean.OrderListBean data, View view) {
        // Receipt is confirmed by order number, while cancel and delete send the id.
        // ReceiptCallback handles the result.
        ShopApi.getInstance().confirmReceipt(context, data.getOrder_num(), new ReceiptCallback(this));
    }

    private void onCancelClick(OrderBean.DataBean.OrderListBean data, View view) {
        // The cancel request is sent only from the dialog's confirm callback.
        new ConfirmDialog(context, getString(R.string.order_cancel_order), getString(R.string.order_cancel_order_tip), () -> onCancelConfirmed(data));
    }

    private void onCancelConfirmed(OrderBean.DataBean.OrderListBean data) {
        requestCancelOrder(data.getId());
    }

    private void onDeleteClick(OrderBean.DataBean.OrderListBean data, View view) {
        // The delete request is sent only from the dialog's confirm callback.
        new ConfirmDialog(context, getString(R.string.order_delete_order), getString(R.string.order_delete_order_tip), () -> onDeleteConfirmed(data));
    }

    private void onDeleteConfirmed(OrderBean.DataBean.OrderListBean data) {
        requestDeleteOrder(data.getId());
    }

    private void onTrackingClick(OrderBean.DataBean.OrderListBean data, View view) {
        // Tracking opens only when a logistics number is present; otherwise a toast is shown.
        if (Utils.isNotBlank(data.getLogistics_no())) {
            //物流
            LogisticsActivity.start(context, data.getId() + "", data.getLogistics_no());
        } else {
            ToastHelper.showShortToast(getString(R.string.order_toast_logistics));
        }
    }

    private void onRefundClick(View view) {
        // Refund only shows a toast; no request is sent.
        ToastHelper.showShortToast(getString(R.string.order_toast_refund));
    }

    private void onPayClick(OrderBean.DataBean.OrderListBean data, View view) {
        // Starts the confirm-order screen for this existing order, passing null as the second
        // argument and the id as a string.
        ConfirmOrderActivity.startFromOrder(context, null, "" + data.getId());
    }

    /**
     * Requests page currentPage for orderType. Callers set currentPage first: 1 for a reload, or
     * the next page for load-more.
     */
    public void loadOrders(boolean forceRefresh) {
        ShopApi.getInstance().getOrderList(context, "" + orderType, "" + currentPage, forceRefresh, new ApiCallback<OrderBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Later pages keep the existing adapter and only show the loading footer. Page 1
                // rebuilds the list right away from whatever orderList currently holds.
                if (currentPage > 1) {
                    LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.Loading, null);
                } else {
                    setupList();
                }
            }

            @Override
            protected void onSuccess(OrderBean response) {
                if (response != null && response.getData() != null && response.getData().getOrder_list() != null) {
                    // Page 1 replaces the list, attaches action buttons, and rebuilds through
                    // setupList, which falls back to the goods grid if the page is empty.
                    if (currentPage == 1) {
                        orderList.clear();
                        for (OrderBean.DataBean.OrderListBean item : response.getData().getOrder_list()) {
                            item.setButtonList(OrderStatusHelper.buttonsForStatus(item.getOrder_status()));
                        }
                        orderList.addAll(response.getData().getOrder_list());
                        setupList();
                    } else {
                        // An empty later page means there is no more data; maxPage is pinned so
                        // onLoadMore stops requesting.
                        if (response.getData().getOrder_list().size() == 0) {
                            // no more
                            maxPage = currentPage;
                            LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList,
                                    LoadingFooter.LoadingState
                                            .TheEnd, null);
                        } else {
                            for (OrderBean.DataBean.OrderListBean item : response.getData().getOrder_list()) {
                                item.setButtonList(OrderStatusHelper.buttonsForStatus(item.getOrder_status()));
                            }
                            orderList.addAll(response.getData().getOrder_list());
                            orderAdapter.notifyDataSetChanged();
                            LoadingFooterHelper.updateFooterViewState(binding.orderList,
                                    LoadingFooter.LoadingState
                                            .Normal);
                        }
                    }
                    // Advanced after every non-null response, including an empty later page.
                    currentPage++;
                } else {
                    // A null or incomplete response on page 1 shows the empty state. On later
                    // pages it ends paging without advancing currentPage.
                    if (currentPage == 1) {
                        orderList.clear();
                        setupList();
                    } else {
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.TheEnd, null);
                        maxPage = currentPage;
                    }
                }
            }
        });
    }
}
