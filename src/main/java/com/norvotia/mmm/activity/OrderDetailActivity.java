/*
 * Shows one order in detail. It fetches the order by the id passed in the launch intent, fills a
 * header view with products, prices, address, tracking and status actions, and lists recommended
 * goods in a two-column grid below that header. initViews creates the header binding and the
 * adapters that the getOrderDetail callback in initData writes into, so they must exist before a
 * response arrives. Status buttons come from OrderStatusHelper.buttonsForStatus, and
 * setupStatusButton maps each action code to a label and a click handler. Cancel and
 * confirm-receipt reload the order through initData, while delete closes the screen, and each of
 * them posts CounterFlag on the EventBus.
 */
package com.norvotia.mmm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.OrderBean;
import com.norvotia.mmm.entity.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ShopApi;
import app.binding.ActivityOrderDetailBinding;
import app.binding.OrderDetailHeaderBinding;
import app.common.ActivityStack;
import app.common.ConfirmDialog;
import app.common.ImageLoader;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.CounterFlag;
import app.event.FlagState;
import app.event.MainThreadEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.fragment.OrderStatusHelper;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> {

    private OrderDetailHeaderBinding headerBinding;
    /**
     * Kept as a field so the SpanSizeLookup can read the grid's span count.
     */
    private RecyclerView.LayoutManager layoutManager;
    private HeaderFooterAdapter headerAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Renders productList inside the header's own listView, separate from the goods grid.
     */
    private BaseListAdapter<OrderBean.DataBean.OrderListBean.ProductBean> productAdapter;

    private String orderId;
    private OrderDetailBean.DataBean orderDetail;
    /**
     * Boxed and replaced on each detail response; the product rows read it to decide whether the
     * refund label shows.
     */
    private Integer orderStatus;

    /**
     * Only compared against currentPage in loadMoreListener.
     */
    private int pageSize = 20;
    private int pageOffset = 0;
    /**
     * Never reassigned in this class, so loadGoods clears goodsList on every successful response.
     */
    private int currentPage = 1;

    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Cleared and refilled in place, so productAdapter keeps pointing at the same list object.
     */
    private List<OrderBean.DataBean.OrderListBean.ProductBean> productList = new ArrayList<>();
    /**
     * Prefixes cut from this string mask the middle of long tracking numbers.
     */
    private String separator = "***************************************************";
    /**
     * Assigned only when a response carries a non-blank tracking number; an empty one leaves the
     * previous value in place.
     */
    private String trackingNumber;
    private String orderNumber;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * Identical to start except for the "finish" extra of 2500 ms, which makes initView close the
     * checkout screens after that delay.
     */
    public static void startWithFinishDelay(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("finish", 2500L);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // orderId must already be set by initView, because it is read only from the launch intent.
        ShopApi.getInstance().getOrderDetail(context, orderId, new ApiCallback<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean orderDetailBean) {
                // A null body or null data returns before any view changes, so the screen keeps
                // whatever it last showed.
                if (orderDetailBean == null) {
                    return;
                }
                orderDetail = orderDetailBean.getData();
                if (orderDetail == null) {
                    return;
                }
                orderStatus = orderDetailBean.getData().getOrder_status();
                productList.clear();
                productList.addAll(orderDetailBean.getData().getProducts());
                // Recommended goods are fetched only while the grid is empty, so later reloads
                // after cancel or receipt do not request them again.
                if (goodsList.size() == 0) {
                    loadGoods();
                }
                productAdapter.notifyDataSetChanged();
                headerBinding.timeText.setText(orderDetail.getCreate_time());
                orderNumber = orderDetail.getOrder_num();
                headerBinding.orderNumberText.setText(getString(R.string.order_number) + orderNumber);
                bindShippingAddress();

                headerBinding.subTotalMoneyText.setText(Utils.formatPrice(orderDetail.getSubtotal()));
                headerBinding.shippingMoneyText.setText(Utils.formatPrice(orderDetail.getShipping_cost()));
                // Payment discount, wallet and coupon amounts are each passed through the
                // common_sub format string around the formatted price.
                headerBinding.taxMoneyText.setText(
                        String.format(getString(R.string.common_sub), Utils.formatPrice(orderDetail.getPayment_discount()))
                );
                headerBinding.walletMoneyText.setText(
                        String.format(getString(R.string.common_sub), Utils.formatPrice(orderDetail.getWallet_pay_amount()))
                );
                // The label goes back to its word first, so a refresh shows the rate once.
                headerBinding.taxText.setText(R.string.order_detail_payment_discount);
                if (Utils.isNotBlank(orderDetail.getPayment_rate())) {
                    appendColoredSuffix(headerBinding.taxText, orderDetail.getPayment_rate());
                }
                // The discount row is always filled from "0", not from any field of the response.
                headerBinding.discountMoneyText.setText(
                        String.format(getString(R.string.common_sub), Utils.formatPrice("0"))
                );
                // Status 1 hides the wallet and actual-amount rows; every other status shows them
                // and fills the actual amount.
                if (orderStatus == 1) {
                    headerBinding.actualText.setVisibility(View.GONE);
                    headerBinding.actualMoneyText.setVisibility(View.GONE);
                    headerBinding.walletText.setVisibility(View.GONE);
                    headerBinding.walletMoneyText.setVisibility(View.GONE);
                } else {
                    headerBinding.walletText.setVisibility(View.VISIBLE);
                    headerBinding.walletMoneyText.setVisibility(View.VISIBLE);
                    headerBinding.actualText.setVisibility(View.VISIBLE);
                    headerBinding.actualMoneyText.setVisibility(View.VISIBLE);
                    headerBinding.actualMoneyText.setText(Utils.formatPrice(orderDetail.getActual_amount()));
                }

                headerBinding.orderTimeText.setText(orderDetail.getCreate_time());
                headerBinding.orderTotalMoneyText.setText(
                        Utils.formatPrice(orderDetail.getTotal_amount())
                );

                if (Utils.isNotBlank(orderDetail.getUser_comments())) {
                    headerBinding.noteText.setText(orderDetail.getUser_comments());
                }


                // Only numeric strings longer than 8 characters are rewritten, for example
                // "12.3456789" is parsed and passed to Utils.formatRoundDown. The result is stored
                // back into orderDetail, so later reads see the new text.
                if (orderDetail.getCoupon_discount().length() > 8 && Utils.isNumeric(orderDetail.getCoupon_discount())) {
                    orderDetail.setCoupon_discount(
                            (Utils.formatRoundDown(
                                    Double.parseDouble(orderDetail.getCoupon_discount())
                            ))
                    );
                }
                headerBinding.couponMoneyText.setText(
                        String.format(getString(R.string.common_sub), Utils.formatPrice(orderDetail.getCoupon_discount()))
                );


                // Up to three actions are shown; buttons past the list size are hidden, and any
                // actions beyond the third are ignored.
                List<Integer> actions = OrderStatusHelper.buttonsForStatus(orderStatus);
                if (actions.size() == 0) {
                    binding.statusLayout.setVisibility(View.GONE);
                } else {
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.statusButton1.setVisibility(actions.size() > 0
                            ? View.VISIBLE : View.GONE);
                    binding.statusButton2.setVisibility(actions.size() > 1
                            ? View.VISIBLE : View.GONE);
                    binding.statusButton3.setVisibility(actions.size() > 2
                            ? View.VISIBLE : View.GONE);

                    // 按钮1
                    if (actions.size() > 0) {
                        // Each call sets a label and a listener, and these replace the ones left
                        // from a previous load.
                        setupStatusButton(binding.statusButton1, actions.get(0), orderDetail);
                    }
                    // 按钮2
                    if (actions.size() > 1) {
                        setupStatusButton(binding.statusButton2, actions.get(1), orderDetail);
                    }
                    // 按钮3
                    if (actions.size() > 2) {
                        setupStatusButton(binding.statusButton3, actions.get(2), orderDetail);
                    }
                }

                headerBinding.orderCompletionText.setText(
                        orderDetailBean
                                .getData()
                                .getOrder_status_text()
                );

                // A blank tracking number hides the whole logistics block.
                if (Utils.isNotBlank(orderDetail.getTracking_number())) {
                    trackingNumber = orderDetail.getTracking_number();
                    headerBinding.logisticsLayout.setVisibility(View.VISIBLE);
                    headerBinding.orderCarrierText.setText(
                            getString(R.string.order_carrier) + orderDetail.getCarrier()
                    );
                    // Starts as the raw number. Only the masked branches add the tracking label,
                    // so numbers of 4 characters or fewer are shown bare.
                    String tracking_number = orderDetail.getTracking_number();
                    if (trackingNumber.length() > 3) {
                        if (trackingNumber.length() > 20) {
                            // A 24-character number gives 24 − 8 = 16, which is shorter than
                            // separator, so the result is the label, the first 8 characters and 16
                            // asterisks. The "****" branch is taken once length − 8 reaches
                            // separator's length.
                            if ((trackingNumber.length() - 8) < separator.length()) {
                                tracking_number = getString(R.string.logistics_tracking_no) +
                                        trackingNumber.substring(0, 8) +
                                        separator.substring(0, trackingNumber.length() - 8);
                            } else {
                                tracking_number = getString(R.string.logistics_tracking_no) +
                                        trackingNumber.substring(0, 8) + "****";
                            }
                        } else if (trackingNumber.length() > 4) {
                            // Lengths 5 to 20 drop the last four characters and show "****" in
                            // their place, so "ABCDEFGHIJ" becomes the label plus "ABCDEF****".
                            tracking_number = getString(R.string.logistics_tracking_no) +
                                    trackingNumber.substring(0, trackingNumber.length() - 4) +
                                    "****";
                        }
                    }
                    headerBinding.orderCarrierNumberText.setText(tracking_number);
                } else {
                    headerBinding.logisticsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds the label as its current text, "(", the suffix in bold and colour D9121F, and ")".
     * It reads the current text first, so callers must reset the label before calling or the
     * suffix would stack on each refresh.
     */
    private void appendColoredSuffix(TextView textView, String suffix) {
        String currentText = textView.getText().toString();
        SpanUtils.with(textView)
                .append(currentText + "(")
                .append(suffix).setBold().setClickSpan(context.getColor(R.color.color_D9121F), false, null)
                .append(")")
                .create();
    }

    /**
     * Uses the order's id, not its number. On success the order is reloaded through initData
     * instead of closing, so the screen shows the new status.
     */
    private void requestCancel(String orderId) {
        ShopApi.getInstance().cancelOrder(context, orderId, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                ToastHelper.showLongToast(baseBean.getMsg());
                initData();
                EventBus.getDefault().post(new CounterFlag(true));
            }
        });
    }

    /**
     * On success the screen closes, because the deleted order no longer has details to show.
     */
    private void deleteOrder(String orderId) {
        ShopApi.getInstance().deleteOrder(context, orderId, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                ToastHelper.showLongToast(baseBean.getMsg());
                closeActivity();
                EventBus.getDefault().post(new CounterFlag(true));
            }
        });
    }

    @Override
    protected void initView() {
        // Event registration comes before the views are built and the intent is read.
        registerEventBus();
        initViews();
        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        if (intent.hasExtra("finish")) {
            // The 1000 ms default applies only when the extra is present but not stored as a long;
            // startWithFinishDelay stores 2500L.
            long delay = intent.getLongExtra("finish", 1000);
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task is skipped if the user has already left this screen.
                    if (isFinishing()) {
                        return;
                    }
                    // Removes the confirm-order and goods-detail screens from the back stack, then
                    // posts FlagState and CounterFlag for other subscribers.
                    ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
                    ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
                    EventBus.getDefault().post(new FlagState(true));
                    EventBus.getDefault().post(new CounterFlag(true));
                }
            }, delay);
        }
    }

    private void loadGoods() {
        ShopApi.getInstance().getDefaultHomeGoods(context, new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> goodsData) {
                // Missing data or a missing goods list returns with the grid unchanged.
                if (goodsData == null
                        || goodsData.getData() == null || goodsData.getData().getGoods_list() == null) {
                    return;
                }
                //正常取数据
                if (currentPage == 1) {
                    goodsList.clear();
                }
                if (goodsData.getData().getGoods_list() != null) {
                    goodsList.addAll(goodsData.getData().getGoods_list());
                }
                goodsAdapter.notifyDataSetChanged();
            }

        });
    }

    private void initViews() {
        // Two columns: normal goods take one span each, and the header or footer spans the full
        // width.
        layoutManager = new GridLayoutManager(context, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeader = headerAdapter.isHeader(position);
                boolean isFooter = !isHeader && headerAdapter.isFooter(position);
                // The expression reduces to header or footer → getSpanCount(), which is 2, and
                // anything else → 1.
                return (isHeader || isFooter ? 1 : 0) != 0 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;

            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        // Inflated against the RecyclerView with attach set to false, because
        // HeaderHelper.addHeader attaches its root later.
        headerBinding = OrderDetailHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerBinding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail == null) {
                    return;
                }
                copyToClipboard(orderDetail.getOrder_num());
                // The toast shows only when the clipboard read back equals the order number, so it
                // confirms the copy actually landed.
                if (readClipboard().equals(orderDetail.getOrder_num())) {
                    ToastHelper.showLongToast(getString(R.string.order_copied));
                }
            }
        });
        headerBinding.trackingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail == null) {
                    return;
                }
                // Uses the field set by the last response; until a non-blank tracking number has
                // arrived, only the toast is shown.
                if (Utils.isNotBlank(trackingNumber)) {
                    LogisticsActivity.start(context, orderId, trackingNumber);
                } else {
                    ToastHelper.showShortToast(getString(R.string.order_toast_logistics));
                }
            }
        });
        headerBinding.carrierCopyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail == null) {
                    return;
                }
                // Copies the raw tracking number, not the masked text shown on screen.
                copyToClipboard(orderDetail.getTracking_number());
                if (readClipboard().equals(orderDetail.getTracking_number())) {
                    ToastHelper.showLongToast(getString(R.string.order_copied));
                }
            }
        });

        productAdapter = new BaseListAdapter<OrderBean.DataBean.OrderListBean.ProductBean>(context, R.layout.activity_order_detail_lv_item, productList) {
            @Override
            protected void convert(RecyclerViewHolder holder, OrderBean.DataBean.OrderListBean.ProductBean o, int position) {
                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                TextView tvMoneyCopy = (TextView) holder.getView(R.id.tv_money_copy);
                ImageLoader.loadImage(context, o.getProduct_image(), (ImageView) holder.getView(R.id.img_goods));
                holder.setText(R.id.tv_name, o.getProduct_name());
                // In right-to-left layouts the multiplier follows the count, so 3 shows as "3X"
                // instead of "X3".
                holder.setText(R.id.tv_num, Utils.isRtl() ? o.getNumber() + "X" : "X" + o.getNumber());

                // tv_money and tv_money_copy hold the same price. Only one is visible at a time,
                // and INVISIBLE keeps the hidden one's space so the layout does not shift.
                if (!TextUtils.isEmpty(o.getSpec_str())) {
                    holder.setText(R.id.tv_color_size, o.getSpec_str());
                    holder.setVisible(R.id.tv_color_size, true);
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoneyCopy.setVisibility(View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.tv_color_size, false);
                    tvMoney.setVisibility(View.INVISIBLE);
                    tvMoneyCopy.setVisibility(View.VISIBLE);
                }
                tvMoneyCopy.setText(Utils.formatPrice(o.getSale_price()));
                tvMoney.setText(Utils.formatPrice(o.getSale_price()));

                // The refund label shows only for statuses 3, 4 and 5. Tapping it only shows a
                // toast.
                if (orderStatus == 3 || orderStatus == 4 || orderStatus==5) {
                    holder.setVisible(R.id.tv_refund, true);
                } else {
                    holder.setVisible(R.id.tv_refund, false);
                }
                holder.setOnClickListener(R.id.tv_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showShortToast(getString(R.string.order_toast_refund));
                    }
                });
            }
        };
        // The product list lives inside the header view, so it scrolls together with the goods
        // grid.
        headerBinding.listView.setAdapter(productAdapter);
        // The same adapter instance is kept in goodsAdapter so loadGoods can notify it, and it is
        // wrapped by HeaderFooterAdapter, which the span lookup queries.
        GoodsAdapter wrapper = (goodsAdapter = new GoodsAdapter(context, goodsList));
        headerAdapter = new HeaderFooterAdapter(wrapper);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(context));
        binding.recyclerView.setAdapter(headerAdapter);
        HeaderHelper.addHeader(binding.recyclerView, headerBinding.getRoot());
    }

    /**
     * Held as a field; onLoadMore asks the footer state first, so a second scroll event during a
     * load does nothing.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {

        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.recyclerView);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Alex", "the state is Loading, just wait..");
                return;
            }
            // More loads run while currentPage is below pageSize; otherwise the footer switches to
            // its end state.
            if (currentPage < pageSize) {
                // loading more
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.recyclerView, LoadingFooter.LoadingState.Loading, null);
                onPreInit();
            } else {
                // the end
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.recyclerView, LoadingFooter.LoadingState.TheEnd, null);
            }

        }
    };

    private void confirmDelete(OrderDetailBean.DataBean b) {
        deleteOrder(b.getId());
    }

    /**
     * The delete runs only through the dialog's callback. The view argument is not used.
     */
    private void askDelete(final OrderDetailBean.DataBean b, View v) {
        new ConfirmDialog(
                context,
                getString(R.string.order_delete_order),
                getString(R.string.order_delete_order_tip),
                () -> confirmDelete(b)
        );
    }

    private void confirmCancel(OrderDetailBean.DataBean b) {
        requestCancel(b.getId());
    }

    /**
     * The same pattern as askDelete, with cancel texts and requestCancel as the callback.
     */
    private void askCancel(final OrderDetailBean.DataBean b, View v) {
        new ConfirmDialog(
                context,
                getString(R.string.order_cancel_order),
                getString(R.string.order_cancel_order_tip),
                () -> confirmCancel(b)
        );
    }

    /**
     * The area code is prepended unless the contact number already starts with "+", so "+441234"
     * is used as given, while "1234" with area code "44" becomes "441234".
     */
    private void bindShippingAddress() {
        OrderDetailBean.DataBean.ShippingAddressBean address = orderDetail.getShipping_address();
        String deliveryDetails = address.getUser_name() +
                " " +
                (address.getContact_number().startsWith("+")
                        ? "" : address.getArea_code()) +
                address.getContact_number() +
                "\n" +
                address.getAddress() + ", " +
                address.getCity() + " " + address.getPost_code()
                + ", " +
                address.getState() + ", " +
                address.getCountry();
        headerBinding.detailAddressText.setText(deliveryDetails);
    }

    /**
     * Codes without a case fall through the switch untouched, so such a button stays visible with
     * whatever text and listener it had before.
     */
    private void setupStatusButton(TextView targetButton, int actionType, OrderDetailBean.DataBean order) {
        switch (actionType) {
            case 1: // 支付
                targetButton.setText(context.getString(R.string.order_pay));
                targetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the orderDetail field rather than the order parameter; both refer
                        // to the same object at setup time.
                        ConfirmOrderActivity.startFromOrder(context, orderDetail, orderId);
                    }
                });
                break;
            case 2: // 退款
                targetButton.setText(context.getString(R.string.order_refund));
                targetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showShortToast(getString(R.string.order_toast_refund));
                        // The refund action only shows a toast and then closes the screen.
                        closeActivity();
                    }
                });
                break;
            case 3:// 查看物流
                // The tracking action hides its own button after the caller made it visible. The
                // header's trackingText offers the same navigation.
                targetButton.setVisibility(View.GONE);
                targetButton.setText(context.getString(R.string.order_tracking));
                targetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isNotBlank(order.getTracking_number())) {
                            LogisticsActivity.start(context, order.getId(), order.getTracking_number());
                        } else {
                            ToastHelper.showShortToast(getString(R.string.order_toast_logistics));
                        }
                    }
                });
                break;
            case 4: // 删除
                targetButton.setText(context.getString(R.string.order_delete_order));
                targetButton.setOnClickListener(v -> askDelete(order, v));
                break;
            case 5: // 取消订单
                targetButton.setText(context.getString(R.string.common_cancel));
                targetButton.setOnClickListener(v -> askCancel(order, v));
                break;
            case 6: // 确认收货
                targetButton.setText(context.getString(R.string.order_receipted));
                targetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm-receipt sends the order number, while cancel and delete send the
                        // id. On success the screen reloads like a cancel.
                        ShopApi.getInstance().confirmReceipt(
                                context, order.getOrder_num(), new ApiCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (baseBean == null) {
                                            return;
                                        }
                                        ToastHelper.showLongToast(baseBean.getMsg());
                                        initData();
                                        EventBus.getDefault().post(new CounterFlag(true));
                                    }
                                }
                        );

                    }
                });
                break;
            case 7: // 写评论
                targetButton.setText(context.getString(R.string.order_review));
                targetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the first product's image, or null when the order has no
                        // products.
                        AddCommentActivity.start(
                                context,
                                orderId,
                                order.getProducts().size() > 0 ?
                                        order.getProducts().get(0).getProduct_image() : null
                        );
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Throws if text is null, because trim is called on it first.
     */
    public void copyToClipboard(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String trimmedText = text.trim();
        clipboard.setText(trimmedText);

        // This replaces the trimmed text set just above, so the clipboard ends up holding the
        // untrimmed text. The copy handlers compare against that same untrimmed value.
        android.content.ClipData clip = android.content.ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    public String readClipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {

            // String.valueOf turns a clip item with no text into the string "null", which is not
            // empty and so is returned.
            String content = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());

            if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        // The empty string covers a missing clipboard service, no clip, no items and empty text.
        return "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
        throw null;
    }


}
