/*
 * Runs checkout for a cart, a single product or an unpaid order, holding one CheckUpBean draft
 * that Gson serializes for the check-info, create-order and create-payment requests. Outside order
 * mode, four startup requests count down a shared latch, and the last one to finish calls
 * onPreInit for the first totals. Later changes of pay type, account, address or coupon re-post
 * the draft through postCheckInfo and commit the choice in its success callback. Paying ends in
 * handleSuccess, which fills one bottom dialog with a WebView pay page, the billing form or a
 * result panel, and the WebView client then polls the order's status.
 */
package com.norvotia.mmm.activity;

import app.binding.ConfirmOrderBinding;
import app.binding.PayResultDialogBinding;
import app.binding.PaymentMethodCreditCardDialogBinding;
import app.binding.RollViewItemBinding;
import app.common.ActivityStack;
import app.common.ApiUrls;
import app.common.AppState;
import app.common.HtmlUtils;
import app.common.ImageLoader;
import app.common.LoadingDialogs;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.AddressItem;
import app.event.CounterFlag;
import app.event.EventMessage;
import app.event.FlagState;
import app.event.MainTabEvent;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AddressBean;
import com.norvotia.mmm.entity.CheckInfoBean;
import com.norvotia.mmm.entity.CheckUpBean;
import com.norvotia.mmm.entity.CountryZoneBean;
import com.norvotia.mmm.entity.CouponBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.DeliveryTypeBean;
import com.norvotia.mmm.entity.NoticeBean;
import com.norvotia.mmm.entity.OrderBean;
import com.norvotia.mmm.entity.OrderDetailBean;
import com.norvotia.mmm.entity.PayBean;
import com.norvotia.mmm.entity.PayTypeBean;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WebInfoBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import com.norvotia.mmm.widget.Scroll4Listview;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderBinding> {

    /**
     * Assigned in createBinding and returned from it, so the fields and callbacks here reach the
     * views through it.
     */
    ConfirmOrderBinding bind;

    /**
     * Each picker is built on its first use and then reused; the zone picker is handed the current
     * zones list again before every later show, while the country picker is only shown again.
     */
    private OptionsPickerView countryPicker;
    private OptionsPickerView zonePicker;
    private TimePickerView datePicker;
    /**
     * Starts as the intent's "from_type" ("cart", "goods" or "order") and is switched to "order"
     * once an order exists, for example after a card answer without a pay URL or when paying
     * again. initialSource keeps the launch value for the navigation in notifyOrderPaid and
     * startPayment.
     */
    private String orderSource;
    private String initialSource;
    /**
     * Order draft shared by every request: postCheckInfo writes the chosen address, delivery,
     * coupon, pay type and transfer id into it, and the pay steps add comments, wallet amount and
     * billing address.
     */
    private CheckUpBean checkUpBean;
    /**
     * Current month and year from setDate; showDateCheck uses them as the earliest selectable card
     * expiry and as the base of its upper bound.
     */
    private int selectedMonth;
    private int selectedYear;
    /**
     * Order being paid in order mode, taken from the intent or fetched by loadOrderDetail.
     */
    private OrderDetailBean.DataBean orderDetail;
    /**
     * Multi-line shipping address text shown as the billing form's default option; built by
     * setAddress or initAddress.
     */
    private String address;
    /**
     * The single bottom dialog whose ll_webview content is swapped between the WebView, the
     * billing form and the result panel; the views below are looked up from it in initPayDialog.
     */
    Dialog payDialog;
    private WebView mWebView;
    private LinearLayout ll_webview;
    View view_dim;
    private ProgressBar payProgressBar;
    private TextView payWebTitle;
    private TextView payWebCancel;
    private TextView payDialogClose;
    private BaseListAdapter<CheckInfoBean.GoodsListBean> goodsAdapter;
    private ImageView payImgRefresh;
    private BaseListAdapter<PayTypeBean.PaylistBean> payTypeAdapter;
    private ImageView payImgClose;
    private BaseListAdapter<DeliveryTypeBean.DataBean> deliveryAdapter;
    private AddressBean.AddresslistBean addressBean;
    /**
     * Billing address sent with card payments: taken from the order in initAddress, or rebuilt in
     * requestCheckData from the form or from the shipping fields.
     */
    private OrderDetailBean.DataBean.BillingAddressBean defalutGoodsAddressBean;
    /**
     * Pay URL per pay type id, keyed by the id as text, filled by handleSuccess so the refresh
     * icon can reload it; replaced by a new empty map each time the pay types load.
     */
    private HashMap<String, String> payUrlMap;
    private CheckInfoBean checkInfo;
    PaymentMethodCreditCardDialogBinding creditCardDialogBinding;
    private PayResultDialogBinding payResultBinding;
    /**
     * goodsShown backs the goods list adapter. It starts with the first product of goodsAll and
     * receives all of them when the expand icon is tapped.
     */
    private List<CheckInfoBean.GoodsListBean> goodsShown = new ArrayList<>();// 展示的
    private List<CheckInfoBean.GoodsListBean> goodsAll = new ArrayList<>();
    List<PayTypeBean.PaylistBean> payTypes = new ArrayList<>();
    private List<DeliveryTypeBean.DataBean> deliveryTypes = new ArrayList<>();
    /**
     * Values sent to postCheckInfo. payTypeId is the committed pay type (0 means none yet, which
     * startPayment and openCoupon refuse), while currentPayTypeId is set on a tap before the
     * server check and copied into payTypeId by onSelectPayType once the check succeeds.
     */
    private Integer couponId = 0;
    private Integer payTypeId = 0;
    private Integer addressId = 0;
    Integer currentPayTypeId = 0;
    String accountType = "";
    private Integer selectedDeliveryIndex = 0;
    private Integer shippingId = 0;
    /**
     * Wallet id (wid) of the selected child account of the pay type, as text, or empty for a type
     * without accounts; onBill sends 0 when it is not numeric.
     */
    String defaultTransferId = "";
    private String orderTag = "";
    private String account = "";
    private String couponAmount = "";
    /**
     * Index into payTypes of the committed pay type; it stays -1 until the pay types load, and
     * startPayment refuses to pay while it is -1.
     */
    private int selectedPos = -1;
    private boolean showPayLog = false;
    /**
     * Set by the CVV and card number watchers in initBillingForm; requestCheckData reads
     * checkPayCvv for bill pay types.
     */
    private boolean checkPayCvv = false;
    private boolean checkPayNum = false;
    private List<NoticeBean.NoticeListBean> notices = new ArrayList<>();
    private IdentityHashMap<String, String> selectedPayAccounts = new IdentityHashMap<>(16);
    private String orderId = "";
    /**
     * Order id of the pay page being shown; onPageFinished polls only while it is set, and
     * notifyOrderPaid opens its detail.
     */
    String payPageOrderId = "";
    private String contactName = "";
    private String lastName = "";
    private String streetAdd = "";
    private String city = "";
    private String country = "";
    private String zone = "";
    private String zip = "";
    private String mobile = "";
    private String areaCode = "";
    private String countryCode = "";
    private String stateCode = "";
    /**
     * Written from the WebView client and its callback: pollingOrderStatus keeps at most one
     * status query scheduled or running, and orderStatusHandled makes the first answer with a
     * status other than 1 the only one acted on.
     */
    volatile boolean pollingOrderStatus = false;
    volatile boolean orderStatusHandled = false;
    private String payUrl = "";
    /**
     * URL kept from a card answer with code 10200; setWebview and handleSuccess prefer it over
     * payUrl, and the status callback shows the success panel while it is set.
     */
    String pendingPayUrl = "";
    /**
     * Chooses what the dialog's right-hand text button does; see onDialogTextButtonClick.
     */
    private int payStage = 1;
    /**
     * Becomes true once the billing form was filled from the saved billing address or cleared,
     * after which showBillingForm leaves the fields as they are.
     */
    private boolean isSelectedCountry = false;
    private ArrayList<CountryZoneBean.CountryListBean> countries = new ArrayList<>();
    ArrayList<CountryZoneBean.CountryListBean> zones = new ArrayList<>();
    /**
     * countryIndex and zoneIndex are the picks made in this form (-1 for none); countryPosition
     * and zonePosition are wheel start positions, restored from and saved to PrefStore as
     * "country_zone" text.
     */
    private int countryIndex = -1;
    private int zoneIndex = -1;
    private int countryPosition = 0;
    private int zonePosition = 0;
    /**
     * Area code of the picked country, kept with a leading "+".
     */
    private String pickedAreaCode = "";
    private String orderAmount = "";
    /**
     * True when any loaded pay type reports isBill; in order mode it decides whether the order's
     * address and the country list are loaded.
     */
    boolean hasBillPayType = false;
    /**
     * Mirrors which billing radio button is checked: false for the default address, true for a new
     * one.
     */
    boolean useNewBillingAddress = false;
    /**
     * Set when a pay type with identification "9" gets an answer with data; onResume then opens
     * the order detail and closes checkout.
     */
    private boolean externalPayStarted = false;
    // 支付方式、默认地址、配送方式、优惠券四个接口都结束后再请求结账信息
    private CountDownLatch countDownLatch = new CountDownLatch(4);
    /**
     * Comma-separated product ids from the intent, or the single product id, passed to the coupon
     * screen as "ids"; couponProductIds holds the same ids split apart for coupon matching.
     */
    private StringBuilder cartList = new StringBuilder();
    private List<String> couponProductIds = new ArrayList<>();
    /**
     * Wallet balance read in initView and order total parsed in showTotal; refreshWalletTotal and
     * isWalletAmountRejected compare every entered amount against both.
     */
    private double currentBalance = 0.0;
    private double total = 0.0;

    /**
     * Empties every billing and card field and hides the three card tips. Setting
     * isSelectedCountry stops showBillingForm from refilling the form from the saved billing
     * address; the picked country and the zones list are kept.
     */
    private void cleanBillDetail() {
        creditCardDialogBinding.tvAreaNum.setText("+0");
        creditCardDialogBinding.tvCountry.setText("");
        creditCardDialogBinding.tvZone.setText("");
        creditCardDialogBinding.etStreet.setText("");
        creditCardDialogBinding.etCity.setText("");
        creditCardDialogBinding.etMobile.setText("");
        creditCardDialogBinding.etContactName.setText("");
        creditCardDialogBinding.etZip.setText("");
        creditCardDialogBinding.etLastName.setText("");
        isSelectedCountry = true;
        creditCardDialogBinding.etCardNumber.setText("");
        creditCardDialogBinding.etCardCvv.setText("");
        creditCardDialogBinding.cardExpiration.setText("");
        creditCardDialogBinding.tvCvvTips.setVisibility(View.INVISIBLE);
        creditCardDialogBinding.tvNumberTips.setVisibility(View.INVISIBLE);
        creditCardDialogBinding.tvExpirationTips.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the order's shipping address into the same fields setAddress fills, so the billing
     * form's default option and requestCheckData use the order's address; a non-null billing
     * address also replaces defalutGoodsAddressBean.
     */
    private void initAddress(OrderDetailBean.DataBean orderBean) {
        if (orderBean == null)
            return;
        if (orderBean.getBilling_address() != null)
            defalutGoodsAddressBean = orderBean.getBilling_address();
        OrderDetailBean.DataBean.ShippingAddressBean addressBean = orderBean.getShipping_address();
        contactName = addressBean.getFirst_name();
        lastName = addressBean.getLast_name();
        streetAdd = addressBean.getAddress();
        city = addressBean.getCity();
        country = addressBean.getCountry();
        zone = addressBean.getState();
        zip = addressBean.getPost_code();
        mobile = addressBean.getContact_number();
        countryCode = addressBean.getCountry_code();
        stateCode = addressBean.getState_code();
        areaCode = addressBean.getArea_code();
        // Example: first "A", last "B", street "1 Road", city "Town", zip "100", state "S",
        // country "C", mobile "555" give "A B", a newline, then "1 Road, Town 100, S, C, 555".
        address = contactName + " " + lastName + "\n" + streetAdd + ", " + city + " " + zip + ", " + zone + ", " + country + ", " + mobile;
    }

    /**
     * Shows the country wheel, building it on its first use; onCountryClick has already switched
     * the icon and the dim view on.
     */
    private void showCountry() {
        // A saved position beyond the loaded list is reset to 0 and nothing is shown, so the user
        // taps again. With an empty list and position 0 this check passes and the empty-list
        // branch below starts loading instead.
        if (countries.size() <= countryPosition && countryPosition != 0) {
            countryPosition = 0;
            return;
        }

        if (countryPicker != null) {
            countryPicker.show();
            return;
        }
        // With no countries yet the icon and dim are reset and the list is requested; the wheel
        // opens only on a later tap after the list arrived.
        if (countries.size() == 0) {
            creditCardDialogBinding.imgCountryAdd.setImageResource(R.mipmap.qa_add);
            view_dim.setVisibility(View.GONE);
            initCountrys();
            return;
        }
        countryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (countries.size() == 0)
                    return;
                // Choosing a different country clears the zone and the zones list and loads that
                // country's zones in the background.
                if (countryIndex != options1) {
                    countryIndex = options1;
                    zoneIndex = -1;
                    zones.clear();
                    creditCardDialogBinding.tvZone.setText("");

                    // Example: area code "44" becomes "+44", while "+44" stays as it is.
                    pickedAreaCode = countries.get(options1).getArea_code();
                    if (!pickedAreaCode.startsWith("+")) {
                        pickedAreaCode = "+" + pickedAreaCode;
                    }

                    creditCardDialogBinding.tvAreaNum.setText(pickedAreaCode);

                    stateCode = countries.get(options1).getCountry_code();
                    ShopApi.getInstance().getStatesByCountry(context, "" + countries.get(options1).getId(), new ApiCallback<CountryZoneBean>() {
                        @Override
                        public void onSuccess(CountryZoneBean countryZoneBean) {
                            // An answer for a country that is no longer the current pick is
                            // dropped, so a quick change of country cannot fill zones with another
                            // country's list.
                            if (countryZoneBean == null || countryIndex != options1)
                                return;
                            zones.clear();
                            zones.addAll(countryZoneBean.getCountry_list());
                        }
                    });
                }

                // The name is written even when the same country is picked again; in that case the
                // zones and the zone text are kept.
                String country_name = countries.get(options1).getPickerViewText();
                creditCardDialogBinding.tvCountry.setText(country_name);
            }
        })
                .setTitleText(getString(R.string.address_country))
                .setTitleSize(16)
                .setSubmitText(getString(R.string.address_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setSubCalSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF333333)
                .setCancelColor(0xFF333333)
                .setTitleBgColor(context.getColor(R.color.white))
                .setBgColor(context.getColor(R.color.white))
                .setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD)
                .setOutTypeface(Typeface.DEFAULT)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF666666)
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(context.getColor(R.color.color_F0F0F0))
                .setDividerType(WheelView.DividerType.RECT)
                .setCyclic(false, false, false)
                .setSelectOptions(countryPosition)
                .isDialog(true).build();
        // setSelectOptions above applies countryPosition only at build time; later calls to
        // showCountry just show the built wheel.
        countryPicker.setPicker(countries);
        countryPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                creditCardDialogBinding.imgCountryAdd.setImageResource(R.mipmap.qa_add);
                view_dim.setVisibility(View.GONE);
            }
        });
        // The wheel is laid out as a full-width sheet at the bottom. The window's own dim is
        // cleared because view_dim in the pay dialog does the dimming, and the dismiss listener
        // hides it again.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        countryPicker.getDialogContainerLayout().setLayoutParams(lp);
        Window window = countryPicker.getDialog().getWindow();
        // Without a window the wheel is built but not shown on this call.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.advertising_dialog_anim);
        countryPicker.show();
    }

    /**
     * 下单
     */
    private void checkOutOrder() {
        // Creates the order on the selected pay type's domain; selectedPos must already be a valid
        // index, which startPayment checks before it gets here.
        String domain = payTypes.get(selectedPos).getDomain();
        String tips;
        // Identification "1" gets a loading dialog with a specific tip text; every other
        // identification gets the plain payment loading.
        if (payTypes.get(selectedPos).getPay_identification().equals("1")) {
            tips = getString(R.string.confirm_pp_tips);
        } else {
            tips = null;
        }
        if (tips == null) {
            LoadingDialogs.showPaymentLoading();
        } else {
            LoadingDialogs.showLoading(tips);
        }
        // Comments and, when present, the session id are written into the draft right before it is
        // serialized, so they reflect the form at the moment of paying.
        checkUpBean.setUser_comments(bind.etRemarks.getText().toString());
        checkUpBean.setDomain("https://api.shop.example");
        if (Utils.isNotBlank(AppState.sessionId))
            checkUpBean.setPopularize_code(AppState.sessionId);
        ShopApi.getInstance().createOrder(context, domain, new Gson().toJson(checkUpBean), new ApiCallback<PayBean>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                // Unless the screen is closing, identifications 5, 7, 8 and 10 show the failure
                // panel whenever onFinish runs.
                if (context == null || isFinishing()) {
                    return;
                }
                String pay_identification = payTypes.get(selectedPos).getPay_identification();
                if (pay_identification.equals("7") || pay_identification.equals("8") || pay_identification.equals("5") || pay_identification.equals("10")) {
                    showResult(false);
                }
            }

            @Override
            protected void onSuccess(PayBean payBean) {
                handleSuccess(payBean);
            }
        });
    }

    /**
     * 应用优惠券
     */
    private void applyCoupon(CouponBean.DataBean.UserCouponsListBean data_on) {
        // Shows the coupon's name and discount and stores its id. Example: price "10%" goes into
        // the confirm_coupon_off format as is, "5" becomes currencySymbol + "5", and a price that
        // already holds the symbol is shown without the format. A blank price leaves the old value
        // text.
        if (data_on == null || bind == null)
            return;

        couponId = data_on.getCoupon_id();
        bind.tvNoCoupon.setVisibility(View.INVISIBLE);
        bind.tvCouponName.setText(data_on.getCoupon_name() + ":");

        if (Utils.isNotBlank(data_on.getPrice())) {
            String price = data_on.getPrice();
            if (price.contains("%")) {
                price = String.format(getString(R.string.confirm_coupon_off), price);
            } else if (!price.contains(MainActivity.currencySymbol)) {
                price = String.format(getString(R.string.confirm_coupon_off), MainActivity.currencySymbol + price);
            }
            bind.tvCouponValue.setText(price);
        }
    }

    /**
     * Puts the card and billing form into the pay dialog for the selected pay type; callers set
     * payStage to 2 first so the text button resets the form.
     */
    private void showBillingForm() {
        // If the form was never inflated it is only inflated here and nothing is shown on this
        // call; initView inflates it at start.
        if (creditCardDialogBinding == null) {
            initBillingForm();
            return;
        }
        if (address != null)
            creditCardDialogBinding.tvDefaultAddress.setText(address);

        // The saved billing address is copied into the form only until the form has been filled or
        // cleared once.
        if (!isSelectedCountry) {
            if (defalutGoodsAddressBean != null)
                updateData();
        }

        String payIdentification = payTypes.get(selectedPos).getPay_identification();

        // Identification "5" hides the card sections and 7, 8 and 10 show them; any other
        // identification leaves them as they were.
        switch (payIdentification) {
            case "5":
                creditCardDialogBinding.rlCreditDetail.setVisibility(View.GONE);
                creditCardDialogBinding.conCredit.setVisibility(View.GONE);
                break;
            case "7":
            case "8":
            case "10":
                creditCardDialogBinding.rlCreditDetail.setVisibility(View.VISIBLE);
                creditCardDialogBinding.conCredit.setVisibility(View.VISIBLE);
                break;
        }
        // The header switches to billing mode: cancel text, reset text button, no refresh or close
        // icon, no progress bar. Without a dialog nothing is shown.
        if (payDialog != null) {
            payWebCancel.setVisibility(View.VISIBLE);
            payDialogClose.setVisibility(View.VISIBLE);
            payImgClose.setVisibility(View.GONE);
            payImgRefresh.setVisibility(View.GONE);
            payWebTitle.setText(getString(R.string.payment_billing_address_title));
            payDialogClose.setText(getString(R.string.payment_reset));
            ll_webview.removeAllViews();
            payProgressBar.setVisibility(View.GONE);
            ll_webview.addView(creditCardDialogBinding.getRoot());
            if (!payDialog.isShowing()) {
                payDialog.show();
            }
        }
    }

    private void setWebview() {
        if (mWebView != null) {
            if (ll_webview != null) {
                ll_webview.removeAllViews();
                ll_webview.addView(mWebView);

                String url = payUrl;
                if (!TextUtils.isEmpty(pendingPayUrl))
                    url = pendingPayUrl;

                if (url.startsWith("http")) {
                    String url2 = url.replace("https://", "");
                    String url3 = url2.replace("http://", "");
                    mWebView.setVisibility(View.INVISIBLE);
                    mWebView.loadUrl(url);
                    payWebTitle.setText(url3);
                } else {
                    mWebView.setVisibility(View.INVISIBLE);
                    mWebView.loadDataWithBaseURL(ApiUrls.prefix, HtmlUtils.wrapHtml(url), "text/html", "utf-8", null);
                    payWebTitle.setText("");
                }
            }
        }
    }

    private void setDate() {
        // Reads the year and month from the "yyyy-MM" text for today; a part that is not numeric
        // leaves its field at its previous value.
        String[] split = Utils.formatDateAfterDays(0, "yyyy-MM").split("-");
        if (split.length > 1) {
            if (Utils.isNumeric(split[0]))
                selectedYear = Integer.parseInt(split[0]);
            if (Utils.isNumeric(split[1]))
                selectedMonth = Integer.parseInt(split[1]);
        }
    }

    /**
     * Shows the pay page in the dialog; when neither payUrl nor pendingPayUrl is set only a
     * network error toast appears.
     */
    private void showPayPage() {
        if (TextUtils.isEmpty(payUrl) && TextUtils.isEmpty(pendingPayUrl)) {
            ToastHelper.showShortToast(R.string.common_neterror);
            return;
        }
        payWebCancel.setVisibility(View.VISIBLE);
        payImgClose.setVisibility(View.GONE);
        payDialogClose.setVisibility(View.VISIBLE);
        String pay_identification = payTypes.get(selectedPos).getPay_identification();
        // Identifications 3, 6, 7, 8 and 10 get payStage 3, so the text button leaves for the
        // order detail, with the refresh icon kept only for 3 and 6; every other identification
        // gets payStage 1, where the text button reloads the URL.
        if (pay_identification.equals("3") || pay_identification.equals("6") || pay_identification.equals("7") || pay_identification.equals("8") || pay_identification.equals("10")) {
            payStage = 3;
            payDialogClose.setText(getString(R.string.payment_complete));
            if (pay_identification.equals("7") || pay_identification.equals("8") || pay_identification.equals("10")) {
                payImgRefresh.setVisibility(View.GONE);
            } else {
                payImgRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            payStage = 1;
            payImgRefresh.setVisibility(View.GONE);
            payDialogClose.setText(getString(R.string.payment_refresh));
        }
        setWebview();
        payProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 支付账单
     */
    private void onBill(String domain, boolean showLoading, CallBack callBack) {
        // Pays an existing order: the transfer id and pay id of the current selection go into the
        // draft, which createPayment sends to the pay type's domain. callBack runs after
        // handleSuccess and only on success.
        if (Utils.isNumeric(defaultTransferId)) {
            checkUpBean.setTransfer_id(Integer.parseInt(defaultTransferId));
        } else {
            checkUpBean.setTransfer_id(0);
        }
        if (payTypes.get(selectedPos).getId() != null) {
            checkUpBean.setPay_id(payTypes.get(selectedPos).getId().toString());
        }
        ShopApi.getInstance().createPayment(context, domain, new Gson().toJson(checkUpBean), showLoading, new ApiCallback<PayBean>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (context == null || isFinishing())
                    return;

                // Same rule as in checkOutOrder: identifications 5, 7, 8 and 10 show the failure
                // panel from onFinish.
                String pay_identification = payTypes.get(selectedPos).getPay_identification();
                if (pay_identification.equals("7") || pay_identification.equals("8") || pay_identification.equals("5") || pay_identification.equals("10")) {
                    showResult(false);
                }
            }

            @Override
            protected void onSuccess(PayBean payBean) {
                handleSuccess(payBean);
                if (callBack != null)
                    callBack.callback();
            }
        });
    }

    /**
     * Starts checkout for cart items; "ids" is the comma-separated product id list that initView
     * splits for coupon matching.
     */
    public static void startFromCart(Context context, CheckUpBean checkUpBean, String cartList) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("from_type", "cart");
        intent.putExtra("bean", checkUpBean);
        intent.putExtra("ids", cartList);
        context.startActivity(intent);
    }

    /**
     * 处理下单/支付接口的返回
     */
    private void handleSuccess(PayBean payBean) {
        // Handles the answer of createOrder and createPayment for the selected pay type. No data
        // means an error toast or the failure panel; otherwise the order id is kept, a wallet
        // payment covering the whole total goes to the order detail, card types show the pay page
        // or a result, identification "2" and the pay URL "###" open the success screen, and
        // everything else shows the pay page.
        if (isFinishing())
            return;
        if (payBean == null) return;
        String payIdentification = payTypes.get(selectedPos).getPay_identification();

        boolean isCardPay = isCardPayType(payIdentification);

        // Card types show the failure panel at once. Other types show the server message, and the
        // message "App is not open" makes it fetch the newest order and treat it as this one when
        // its total equals orderAmount.
        if (payBean.getData() == null) {
            if (isCardPay) {
                showResult(false);
                return;
            }
            if (payBean.getMsg() != null) {
                ToastHelper.showShortToast(payBean.getMsg());
                if (payBean.getMsg() != null && payBean.getMsg().equals("App is not open")) {
                    ShopApi.getInstance().getOrderList(context, "0", "0", false, new ApiCallback<OrderBean>() {
                        @Override
                        protected void onSuccess(OrderBean orderBean) {
                            if (orderBean == null)
                                return;
                            if (orderBean.getData() != null && orderBean.getData().getOrder_list().size() != 0) {
                                OrderBean.DataBean.OrderListBean dataBean = orderBean.getData().getOrder_list().get(0);
                                // The totals are compared as floats, so "19.9" and "19.90" match.
                                // A match switches to order mode with the failure panel shown, so
                                // the order can be paid again.
                                if (Utils.isNumeric(dataBean.getTotal_amount()) && Utils.isNumeric(orderAmount)
                                        && Float.parseFloat(dataBean.getTotal_amount()) == Float.parseFloat(orderAmount)) {
                                    orderId = orderBean.getData().getOrder_list().get(0).getId();
                                    orderSource = "order";
                                    orderTag = "";
                                    showResult(false);
                                    markAsPayment();
                                }
                            }
                        }
                    });
                }
            }
            return;
        }

        if (Utils.isNotBlank(payBean.getData().getOrder_id())) {
            orderId = payBean.getData().getOrder_id();
        }

        // Wallet-only payment: with the wallet box checked, an order id, no pay URL and an entered
        // amount equal to total, checkout ends at the order detail. Example: total 25.0 and input
        // "25.00" parse to the same double.
        if (bind.checkBox.isChecked() && Utils.isNotBlank(orderId) && Utils.isBlank(payBean.getData().getPay_url())
                && Utils.isNumeric(bind.etMoney.getText().toString()) && Double.parseDouble(bind.etMoney.getText().toString()) == total) {
            OrderDetailActivity.startWithFinishDelay(context, orderId);
            return;
        }

        // Cart checkouts post FlagState(true) once an answer with data arrives.
        if (orderSource.equals("cart"))
            EventBus.getDefault().post(new FlagState(true));

        // Card types: a pay URL opens the pay page for this order. Without one, checkout switches
        // to order mode; code 10200 keeps the answer's URL in pendingPayUrl and shows the success
        // panel, any other code shows the failure panel.
        if (isCardPay) {
            payUrl = payBean.getData().getPay_url();
            if (Utils.isNotBlank(payUrl)) {
                payPageOrderId = orderId;

                showPayPage();

                if (payDialog != null && !payDialog.isShowing())
                    payDialog.show();
                mWebView.requestFocus();
                return;
            }
            if (Utils.isNotBlank(orderId)) {
                orderSource = "order";
                orderTag = "";
                markAsPayment();
            }
            if (payBean.getCode() != 10200) {
                showResult(false);
            } else {
                pendingPayUrl = payBean.getData().getPay_url();
                showResult(true);
            }
            return;
        }
        // Remembered so that returning from the external app leads through onResume to the order
        // detail.
        if (payIdentification.equals("9")) externalPayStarted = true;
        if (payIdentification.equals("2")) {
            // When no account was chosen, the selected child account's name is taken for the
            // success screen; this reads the type's account list at selected_child.
            if (TextUtils.isEmpty(account)) {
                int selected_child = payTypes.get(selectedPos).getSelected_child();
                account = payTypes.get(selectedPos).getAccounts().get(selected_child).getAccount();
            }
            PaySuccessfullyActivity.start(context, orderId, couponAmount, account);
            finish();
            return;
        }

        // A URL kept from an earlier card answer wins over this answer's URL.
        if (!TextUtils.isEmpty(pendingPayUrl)) {
            showPayPage();
            return;
        }
        payUrl = payBean.getData().getPay_url();
        payPageOrderId = payBean.getData().getOrder_id();
        // The URL is stored under payTypeId for the refresh icon. The literal "###" is not loaded
        // and instead opens the success screen, like identification "2".
        if (payUrl != null) {
            payUrlMap.put("" + payTypeId, payUrl);
            if (payUrl.equals("###")) {
                if (TextUtils.isEmpty(account)) {
                    int selected_child = payTypes.get(selectedPos).getSelected_child();
                    account = payTypes.get(selectedPos).getAccounts().get(selected_child).getAccount();
                }
                PaySuccessfullyActivity.start(context, orderId, couponAmount, account);
                finish();
                return;
            }
        }

        // When payUrl is null and pendingPayUrl empty, showPayPage only shows its toast, and the
        // dialog below opens with its previous content.
        showPayPage();
        if (payDialog != null && !payDialog.isShowing())
            payDialog.show();
        mWebView.requestFocus();
    }

    /**
     * Starts checkout for one product; initView takes the draft's product id as both cartList and
     * the coupon match id.
     */
    public static void startFromGoods(Context context, CheckUpBean checkUpBean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("from_type", "goods");
        intent.putExtra("bean", checkUpBean);
        context.startActivity(intent);
    }

    /**
     * Builds the three adapters over the shared lists, so later changes to goodsShown, payTypes
     * and deliveryTypes appear after notifyDataSetChanged.
     */
    private void initAdapters() {
        goodsAdapter = new BaseListAdapter<CheckInfoBean.GoodsListBean>(context, R.layout.activity_confirm_order_lv_item, goodsShown) {
            @Override
            protected void convert(RecyclerViewHolder holder, CheckInfoBean.GoodsListBean item, int position) {
                ImageLoader.loadImage(context, item.getImage(), (ImageView) holder.getView(R.id.img_goods));
                holder.setText(R.id.tv_money, Utils.formatPrice(item.getSale_price()));
                holder.setText(R.id.tv_old_money, Utils.formatPrice(item.getOriginal_price()));
                String num;
                // Right-to-left layouts put the count before the X: a count of 3 shows "3X"
                // instead of "X3".
                if (Utils.isRtl()) {
                    num = item.getNumber() + "X";
                } else {
                    num = "X" + item.getNumber();
                }
                holder.setText(R.id.tv_num, num);
                holder.setText(R.id.tv_name, item.getProduct_name());
                ((TextView) holder.getView(R.id.tv_old_money)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        bind.rvGoods.setAdapter(goodsAdapter);
        payTypeAdapter = new PayTypeAdapter(this, context, R.layout.activity_payment_method_rv_item, payTypes);
        bind.rvPayType.setAdapter(payTypeAdapter);
        deliveryAdapter = new BaseListAdapter<DeliveryTypeBean.DataBean>(context, R.layout.activity_confirm_order_shipping_rv_item, deliveryTypes) {
            @Override
            protected void convert(RecyclerViewHolder holder, DeliveryTypeBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_shipping_time, item.getPrescription_start() + "-" + item.getPrescription_end()
                        + getString(R.string.order_carrier_days));
                holder.setText(R.id.tv_des1, item.getExplain());
                if (item.isSelected()) {
                    holder.getItemView().setBackgroundResource(R.drawable.rect_323232_1dp);
                } else {
                    holder.getItemView().setBackgroundResource(R.drawable.rect_f0f0f0_1dp);
                }
                ImageLoader.loadImageWithPlaceholder(context, item.getLogo(), (ImageView) holder.getView(R.id.img_logo), R.mipmap.ic_launcher);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A delivery type can be chosen only once an address is set. Unlike pay
                        // types, the new choice is applied at once, and the totals are requested
                        // again only when a pay type id is set.
                        if (addressBean == null) {
                            ToastHelper.showShortToast(R.string.confirm_order_select_address);
                            return;
                        }
                        if (!item.isSelected()) {
                            // The old row is found through selectedDeliveryIndex, which is 0 after
                            // loadShipping preselects the first row.
                            deliveryTypes.get(selectedDeliveryIndex).setSelected(false);
                            item.setSelected(true);
                            notifyDataSetChanged();
                            selectedDeliveryIndex = position;
                            shippingId = item.getShipping_id();
                            if (addressBean != null && payTypeId.intValue() != 0) {
                                onPreInit();
                            }
                        }
                    }
                });
            }
        };
        bind.rvShipping.setAdapter(deliveryAdapter);
    }

    /**
     * Starts checkout for an existing order; without an order bean, loadAllPayType fetches the
     * detail through loadOrderDetail.
     */
    public static void startFromOrder(Context context, OrderDetailBean.DataBean data, String orderId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("from_type", "order");
        intent.putExtra("order_id", orderId);
        if (data != null)
            intent.putExtra("order_bean", data);
        context.startActivity(intent);
    }

    /**
     * Set up only when initView shows the wallet section; the checkbox toggles the amount input
     * and every edit recalculates the shown total.
     */
    private void setupWalletListeners() {
        bind.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onWalletCheckedChanged(buttonView, isChecked));

        bind.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String temp = charSequence.toString();
                // A leading dot gets a 0 in front, so ".5" becomes "0.5"; setText fires this
                // watcher again with the new text.
                if (temp.startsWith(".")) {
                    bind.etMoney.setText("0" + temp);
                    bind.etMoney.setSelection(temp.length() + 1);
                }
                // 最多保留两位小数
                if (temp.contains(".")) {
                    // Example: "12.345" has its dot at index 2 and 6 - 2 - 1 = 3 digits after it,
                    // so it is cut to "12.34" and the cursor goes to index 5.
                    int posDot = temp.indexOf(".");
                    if (temp.length() - posDot - 1 > 2) {
                        temp = temp.substring(0, posDot + 3);
                        bind.etMoney.setText(temp);
                        bind.etMoney.setSelection(posDot + 3);
                    }
                }
                refreshWalletTotal(temp);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the year-and-month wheel for the card expiry; the dim view is shown here and hidden
     * again by updateDate when the wheel is dismissed.
     */
    private void showDateCheck() {
        view_dim.setVisibility(View.VISIBLE);

        if (datePicker != null && !datePicker.isShowing()) {
            datePicker.show();
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range starts on the first day of the month from setDate; with month 0 the start
        // stays at the current moment.
        if (selectedMonth > 0) {
            startDate.set(selectedYear, selectedMonth - 1, 1);
        }

        Calendar endDate = Calendar.getInstance();
        // The upper bound is placed twenty years after the year from setDate.
        endDate.set(selectedYear + 20, 12, 12);

        datePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick goes into the expiry field as text from Utils.formatMonthYear, which
                // requestCheckData later checks with Utils.isValidCardExpiry.
                creditCardDialogBinding.cardExpiration.setText(Utils.formatMonthYear(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText(getString(R.string.payment_card_expiration))
                .setTitleSize(16)
                .setSubmitText(getString(R.string.address_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setSubCalSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF333333)
                .setCancelColor(0xFF333333)
                .setTitleBgColor(context.getColor(R.color.white)).setBgColor(context.getColor(R.color.white))
                .setRangDate(startDate, endDate)
                .setContentTextSize(16).setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF666666)
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(context.getColor(R.color.color_F0F0F0))
                .setDividerType(WheelView.DividerType.RECT)
                .isDialog(true).build();
        datePicker.setOnDismissListener(o -> updateDate(o));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        datePicker.getDialogContainerLayout().setLayoutParams(lp);
        Window window = datePicker.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.advertising_dialog_anim);
        datePicker.show();
    }

    /**
     * Writes the check-info amounts to the price rows. A subtotal starting with "-" shows 0.01 in
     * both totals and leaves total unchanged; otherwise the pay total shows actual_amount, the
     * order total shows total_amount, and total is parsed from total_amount only when the subtotal
     * is numeric.
     */
    private void showTotal(CheckInfoBean checkInfoBean) {
        if (checkInfoBean == null)
            return;
        if (checkInfoBean.getSubtotal().startsWith("-")) {
            bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice("0.01")));
            bind.tvOrderTotalMoney.setText(Utils.formatPrice("0.01"));
        } else {
            bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(checkInfoBean.getActual_amount())));
            bind.tvOrderTotalMoney.setText(Utils.formatPrice(checkInfoBean.getTotal_amount()));
            if (Utils.isNumeric(checkInfoBean.getSubtotal())) {
                total = Double.parseDouble(checkInfoBean.getTotal_amount());
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Coupon, payment and extra discounts are shown through the common_sub format, shipping
        // and subtotal as plain prices.
        bind.tvCouponMoney.setText(String.format(getString(R.string.common_sub), Utils.formatPrice(checkInfoBean.getCoupon_discount_amount())));// 优惠券
        bind.tvPaymentDiscountMoney.setText(String.format(getString(R.string.common_sub), Utils.formatPrice(checkInfoBean.getPayment_discount())));// 付款折扣
        bind.tvShippingMoney.setText(Utils.formatPrice(checkInfoBean.getShipping_cost()));
        bind.tvExtraDiscountMoney.setText(String.format(getString(R.string.common_sub), Utils.formatPrice(checkInfoBean.getExtra_discount())));// 额外折扣
        bind.tvSubTotalMoney.setText(Utils.formatPrice(checkInfoBean.getSubtotal()));
    }

    /**
     * 校验钱包
     */
    private boolean isWalletAmountRejected(String money) {
        // Rejects a wallet amount above the order total or the balance. Example: total 30.0,
        // balance 20.0 and input "25" give 25 > 20, so a toast shows and true is returned. Empty
        // or non-numeric input returns false and is not stopped here.
        if (money != null && money.length() > 0 && Utils.isNumeric(money)) {
            double amount = Double.parseDouble(money);
            if (amount > total || amount > currentBalance) {
                ToastHelper.showShortToast(getString(R.string.payment_card_number_tips));
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the saved wheel positions and loads the country list; when a shipping country is
     * known it also picks that country and its zone.
     */
    private void initCountrys() {
        String countryZonePosition = PrefStore.getCountryZonePosition(context);
        if (countryZonePosition != null && countryZonePosition.contains("_")) {
            // Saved text such as "3_7" gives country position 3 and zone position 7.
            String[] split = countryZonePosition.split("_");
            countryPosition = Integer.parseInt(split[0]);
            zonePosition = Integer.parseInt(split[1]);
        }
        ShopApi.getInstance().getCountryZoneData(context, new ApiCallback<CountryZoneBean>() {
            @Override
            protected void onSuccess(CountryZoneBean countryZoneBean) {
                if (countryZoneBean == null)
                    return;
                countries.clear();
                countries.addAll(countryZoneBean.getCountry_list());
                // The first country whose name equals the shipping country becomes countryIndex
                // and its zones are fetched; the zone whose state code equals stateCode then
                // supplies the zone name and zoneIndex.
                if (!TextUtils.isEmpty(country) && countries.size() > 0) {
                    for (int i = 0; i < countries.size(); i++) {
                        CountryZoneBean.CountryListBean countryListBean = countries.get(i);
                        if (countryListBean.getName().equals(country)) {
                            countryIndex = i;
                            countryPosition = countryIndex;
                            ShopApi.getInstance().getStatesByCountry(context, countryListBean.getId().toString(), new ApiCallback<CountryZoneBean>() {
                                @Override
                                public void onSuccess(CountryZoneBean zoneBean) {
                                    zones.clear();
                                    zones.addAll(zoneBean.getCountry_list());
                                    if (zones.size() > 0) {
                                        for (int i = 0; i < zones.size(); i++) {
                                            CountryZoneBean.CountryListBean zoneListBean = zones.get(i);
                                            if (zoneListBean.getState_code().equals(stateCode)) {
                                                zone = zoneListBean.getName();
                                                zoneIndex = i;
                                                zonePosition = zoneIndex;
                                                return;
                                            }
                                        }
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the zone wheel for the current zones list, building it on its first use.
     */
    final void showZone() {
        // When the country differs from the one the saved positions belong to, the zone wheel
        // starts at 0.
        if (countryPosition != countryIndex) {
            zonePosition = 0;
        }
        // A reused wheel gets the latest zones and starts on zoneIndex, which is -1 right after a
        // country change.
        if (zonePicker != null) {
            zonePicker.setPicker(zones);
            zonePicker.setSelectOptions(zoneIndex);
            zonePicker.show();
            return;
        }
        zonePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (zones.size() == 0) return;
                String zone_name = zones.get(options1).getPickerViewText();
                zoneIndex = options1;
                creditCardDialogBinding.tvZone.setText(zone_name);
                // A zone pick also saves the country and zone positions as "country_zone" text,
                // which initCountrys reads next time.
                stateCode = zones.get(options1).getState_code();
                countryPosition = countryIndex;
                zonePosition = zoneIndex;
                PrefStore.setCountryZonePosition(context, countryPosition + "_" + zonePosition);
            }
        })
                .setTitleText(getString(R.string.address_zone))
                .setTitleSize(16)
                .setSubmitText(getString(R.string.address_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setSubCalSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF333333)
                .setCancelColor(0xFF333333)
                .setTitleBgColor(context.getColor(R.color.white))
                .setBgColor(context.getColor(R.color.white))
                .setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD)
                .setOutTypeface(Typeface.DEFAULT)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF666666)
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(context.getColor(R.color.color_F0F0F0))
                .setDividerType(WheelView.DividerType.RECT)
                .setCyclic(false, false, false)
                .setSelectOptions(zonePosition)
                .isDialog(true)
                .build();
        zonePicker.setPicker(zones);
        zonePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                creditCardDialogBinding.imgZoneAdd.setImageResource(R.mipmap.qa_add);
                view_dim.setVisibility(View.GONE);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        zonePicker.getDialogContainerLayout().setLayoutParams(lp);
        Window window = zonePicker.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.advertising_dialog_anim);
        zonePicker.show();
    }

    /**
     * Loads the user's coupons and applies the first matching one; its onComplete is one of the
     * four latch countdowns, so the first totals request waits for it.
     */
    private void loadCoupons() {
        // Until the list arrives no coupon is applied, and -1 is what postCheckInfo sends as the
        // coupon record id.
        couponId = -1;
        bind.tvCouponMoney.setText("");
        ShopApi.getInstance().getCouponList(context, "0", false, false, new ApiCallback<CouponBean>() {
            @Override
            protected void onComplete() {
                countDownLatch.countDown();
                LogUtils.i("Payment CountDownLatch: " + countDownLatch.getCount());
                if (countDownLatch.getCount() == 0L) {
                    LogUtils.i("优惠券接口最后结束，开始执行request");
                    onPreInit();
                }
            }

            @Override
            public void onSuccess(CouponBean couponBean) {
                ArrayList<CouponBean.DataBean.UserCouponsListBean> list = (ArrayList<CouponBean.DataBean.UserCouponsListBean>) couponBean.getData().getData();
                ArrayList<CouponBean.DataBean.UserCouponsListBean> data_list_on = new ArrayList<>();
                ArrayList<CouponBean.DataBean.UserCouponsListBean> ungive_list = new ArrayList<>();
                for (CouponBean.DataBean.UserCouponsListBean userCouponsListBean : list) {
                    // Coupons with use_status "1" that are not expired go through the product
                    // match; all others go to ungive_list. jumpTo becomes true when the id list is
                    // empty or one of its comma-separated ids is in couponProductIds.
                    if (userCouponsListBean.getUse_status().equals("1")) {
                        if (userCouponsListBean.getExpired().equals("1")) {
                            ungive_list.add(userCouponsListBean);
                        } else {
                            boolean jumpTo = false;
                            userCouponsListBean.setCanuse_ids("");
                            String use_ids = userCouponsListBean.getCanuse_ids();
                            if (TextUtils.isEmpty(use_ids)) {
                                jumpTo = true;
                            } else {
                                if (use_ids.contains(",")) {
                                    for (String id : use_ids.split(",")) {
                                        if (couponProductIds.contains(id)) {
                                            jumpTo = true;
                                            break;
                                        }
                                    }
                                } else {
                                    if (couponProductIds.contains(use_ids)) {
                                        jumpTo = true;
                                    }
                                }
                            }
                            if (jumpTo) {
                                data_list_on.add(userCouponsListBean);
                            }
                        }
                    } else {
                        ungive_list.add(userCouponsListBean);
                    }
                }
                // The first matching coupon is applied; the totals request that follows the latch
                // then sends its id.
                if (data_list_on.size() > 0) {
                    applyCoupon(data_list_on.get(0));
                    couponId = data_list_on.get(0).getCoupon_id();
                }
            }
        });
    }

    /**
     * Inflates the card and billing form and wires its inputs; showBillingForm later places the
     * form in the pay dialog.
     */
    private void initBillingForm() {
        creditCardDialogBinding = PaymentMethodCreditCardDialogBinding.inflate(getLayoutInflater());
        creditCardDialogBinding.rbDefault.setChecked(true);
        creditCardDialogBinding.tvDefaultAddress.setVisibility(View.VISIBLE);

        // The two radio buttons are toggled by hand: the add option shows the address block, the
        // default option hides it, and useNewBillingAddress records which one is active.
        creditCardDialogBinding.rbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!useNewBillingAddress) {
                    creditCardDialogBinding.rbDefault.setChecked(false);
                    creditCardDialogBinding.rbAdd.setChecked(true);
                    creditCardDialogBinding.llAddress.setVisibility(View.VISIBLE);
                    creditCardDialogBinding.llAddressOut.setBackgroundResource(R.drawable.rect_f0f0f0_3dp);
                    useNewBillingAddress = true;
                }
            }
        });

        creditCardDialogBinding.rbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (useNewBillingAddress) {
                    creditCardDialogBinding.rbDefault.setChecked(true);
                    creditCardDialogBinding.rbAdd.setChecked(false);
                    creditCardDialogBinding.llAddress.setVisibility(View.GONE);
                    creditCardDialogBinding.llAddressOut.setBackground(null);
                    useNewBillingAddress = false;
                }
            }
        });

        creditCardDialogBinding.rlCountry.setOnClickListener(view -> onCountryClick(view));
        creditCardDialogBinding.tvContinue.setOnClickListener(view -> requestCheckData(view));
        creditCardDialogBinding.rlZone.setOnClickListener(view -> onZoneClick(view));
        creditCardDialogBinding.etCardCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The CVV counts only at exactly three characters; any other length shows the tip
                // and clears checkPayCvv.
                if (s == null || s.length() != 3) {
                    checkPayCvv = false;
                    creditCardDialogBinding.tvCvvTips.setVisibility(View.VISIBLE);
                    return;
                }
                creditCardDialogBinding.tvCvvTips.setVisibility(View.INVISIBLE);
                checkPayCvv = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        creditCardDialogBinding.etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A card number shorter than 13 characters shows the tip and clears checkPayNum.
                if (charSequence == null || charSequence.length() < 13) {
                    creditCardDialogBinding.tvNumberTips.setVisibility(View.VISIBLE);
                    checkPayNum = false;
                    return;
                }
                checkPayNum = true;
                creditCardDialogBinding.tvNumberTips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        creditCardDialogBinding.cardExpiration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateCheck();
            }
        });
    }

    /**
     * 加载默认普通地址
     */
    private void loadDefaultAddress() {
        // When the request ends, whatever its outcome, the latch is counted down, and the call that
        // brings it to 0 runs onPreInit, the request for the checkout totals. When it succeeds, the
        // last address marked is_default "1" becomes the shipping address.
        ShopApi.getInstance().getAddressList(context, new ApiCallback2<AddressBean>() {
            @Override
            public void onComplete() {
                countDownLatch.countDown();
                LogUtils.i("DefaultAddress CountDownLatch: " + countDownLatch.getCount());
                if (countDownLatch.getCount() == 0L) {
                    LogUtils.i("默认地址接口最后结束，开始执行request");
                    onPreInit();
                }
            }

            @Override
            public void onSuccess(AddressBean addressBean2) {
                if (addressBean2 == null)
                    return;
                for (AddressBean.AddresslistBean addresslistBean : addressBean2.getAddresslist()) {
                    if (addresslistBean.getIs_default().equals("1")) {
                        addressBean = addresslistBean;
                        setAddress();
                    }
                }
            }
        });
    }

    /**
     * Loads the delivery types; the first one is preselected and its shipping id stored, and
     * onComplete counts the latch down whatever the outcome.
     */
    private void loadShipping() {
        ShopApi.getInstance().getDeliveryTypes(context, new ApiCallback<DeliveryTypeBean>() {
            @Override
            public void onComplete() {
                countDownLatch.countDown();
                LogUtils.i("Delivery CountDownLatch: " + countDownLatch.getCount());
                if (countDownLatch.getCount() == 0L) {
                    LogUtils.i("配送方式接口最后结束，开始执行request");
                    onPreInit();
                }
            }

            @Override
            public void onSuccess(DeliveryTypeBean deliveryTypeBean) {
                if (deliveryTypeBean == null || deliveryTypeBean.getData() == null)
                    return;
                deliveryTypes.clear();
                deliveryTypes.addAll(deliveryTypeBean.getData());
                if (deliveryTypes.size() > 0) {
                    deliveryTypes.get(0).setSelected(true);
                    shippingId = deliveryTypes.get(0).getShipping_id();
                    deliveryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates the pay dialog with its single WebView. The WebView is added to ll_webview before
     * setupWebView runs, because that method reads the LinearLayout parameters the parent gives
     * it.
     */
    private void initPayDialog() {
        mWebView = new WebView(context);
        payDialog = new Dialog(this, R.style.CustomDialog);
        payDialog.setContentView(R.layout.activity_payment_method_pay_dialog);
        Window win = payDialog.getWindow();
        if (win == null)
            return;
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setWindowAnimations(R.style.advertising_dialog_anim);
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        payDialog.setCancelable(true);
        ll_webview = payDialog.findViewById(R.id.ll_webview);
        view_dim = payDialog.findViewById(R.id.view_dim);
        payProgressBar = payDialog.findViewById(R.id.bar);
        payWebTitle = payDialog.findViewById(R.id.tv_center);
        payDialogClose = payDialog.findViewById(R.id.tv_refresh);
        payWebCancel = payDialog.findViewById(R.id.tv_cancel);
        payImgRefresh = payDialog.findViewById(R.id.img_refresh);
        payImgClose = payDialog.findViewById(R.id.img_right);

        ll_webview.addView(mWebView);
        setupWebView();
        // Cancelling, by the cancel text or by the back key, runs notifyOrderPaid so a started
        // payment can lead to the order detail; the close icon only dismisses.
        payWebCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyOrderPaid();
                payDialog.dismiss();
            }
        });
        payImgClose.setOnClickListener(view -> onCloseClick(view));
        payDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                notifyOrderPaid();
            }
        });
        payDialogClose.setOnClickListener(view -> onDialogTextButtonClick(view));
        payImgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPayUrl();
            }
        });
    }

    /**
     * Turns an existing order into the draft: address, delivery and coupon record ids, one item
     * per product with its sku id and count, and the order id, then requests the totals.
     */
    private void rebuildCheckoutFromOrder(OrderDetailBean.DataBean data) {
        addressId = data.getOrder_address_id();
        shippingId = data.getDelivery_id();
        couponId = data.getCoupon_record_id();
        List<CheckUpBean.ItemsBean> items = new ArrayList<>();
        for (OrderBean.DataBean.OrderListBean.ProductBean productBean : data.getProducts()) {
            CheckUpBean.ItemsBean itemsBean = new CheckUpBean.ItemsBean(productBean.getSku_id(), productBean.getNumber());
            items.add(itemsBean);
        }
        checkUpBean.setItems(items);
        checkUpBean.setOrder_id(data.getId());
        // The form is prefilled from the order's billing address, card data included, only when
        // countryCode is empty, for example when initAddress did not run.
        if (TextUtils.isEmpty(countryCode)) {
            if (data.getBilling_address() != null) {
                OrderDetailBean.DataBean.BillingAddressBean addressBean = data.getBilling_address();
                creditCardDialogBinding.cardExpiration.setText(addressBean.getExp_date());
                creditCardDialogBinding.etCardNumber.setText(addressBean.getCard_num());
                creditCardDialogBinding.etCardCvv.setText(addressBean.getCvv());
                creditCardDialogBinding.etContactName.setText(addressBean.getFirst_name());
                creditCardDialogBinding.etLastName.setText(addressBean.getLast_name());
                creditCardDialogBinding.etZip.setText(addressBean.getPost_code());
                creditCardDialogBinding.etStreet.setText(addressBean.getAddress());
                creditCardDialogBinding.etCity.setText(addressBean.getCity());
                creditCardDialogBinding.etMobile.setText(addressBean.getPhone());
                creditCardDialogBinding.tvAreaNum.setText(addressBean.getArea_code());
                creditCardDialogBinding.tvCountry.setText(addressBean.getCountry());
                creditCardDialogBinding.tvZone.setText(addressBean.getProvince());
            }
        }
        requestCheckInfos(null, true);
    }

    /**
     * Inflated by the first showResult; tapping the progress view shows the failure variant.
     */
    private void initPayResult() {
        payResultBinding = PayResultDialogBinding.inflate(getLayoutInflater());
        payResultBinding.progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResult(false);
            }
        });
    }

    /**
     * Loads the checkout notices into the rolling view and, outside order mode, the first shipping
     * notice into tvNotice.
     */
    private void loadAnnounce() {
        ShopApi.getInstance().getCheckoutNotice(context, new ApiCallback<DataB<NoticeBean>>() {
            @Override
            public void onSuccess(DataB<NoticeBean> noticeBeanDataB) {
                if (noticeBeanDataB != null && noticeBeanDataB.getData() != null) {
                    if (noticeBeanDataB.getData().getData() != null && noticeBeanDataB.getData().getData().size() > 0) {
                        notices.clear();
                        notices.addAll(noticeBeanDataB.getData().getData());
                        bind.rollView.setVisibility(View.VISIBLE);
                        List<View> views = new ArrayList<>(notices.size());
                        for (NoticeBean.NoticeListBean item : notices) {
                            RollViewItemBinding noticeViewItem = RollViewItemBinding.inflate(getLayoutInflater());
                            // Right-to-left layouts reverse the parts: "content :title *" instead
                            // of "* title: content".
                            if (Utils.isRtl())
                                noticeViewItem.text.setText(item.getContent() + " :" + item.getTitle() + " *");
                            else
                                noticeViewItem.text.setText("* " + item.getTitle() + ": " + item.getContent());

                            views.add(noticeViewItem.getRoot());
                        }
                        bind.rollView.setViews(views);
                        // A single notice stays still; onPause and onResume stop and restart
                        // flipping only when there are two or more.
                        if (notices.size() > 1) {
                            bind.rollView.startFlipping();
                        } else {
                            bind.rollView.stopFlipping();
                        }
                        return;
                    }
                    // An empty notice list hides the view; a null answer leaves it as it was.
                    bind.rollView.setVisibility(View.GONE);
                }
            }
        });
        if (!orderSource.equals("order"))
            ShopApi.getInstance().getShippingNotice(context, new ApiCallback<DataB<NoticeBean>>() {
                @Override
                public void onSuccess(DataB<NoticeBean> noticeBeanDataBGoods) {
                    if (noticeBeanDataBGoods == null)
                        return;
                    // A missing or empty shipping notice list hides the text.
                    if (noticeBeanDataBGoods.getData() == null || noticeBeanDataBGoods.getData().getData() == null || noticeBeanDataBGoods.getData().getData().size() <= 0) {
                        bind.tvNotice.setVisibility(View.GONE);
                        return;
                    }
                    if (Utils.isRtl()) {
                        bind.tvNotice.setText(noticeBeanDataBGoods.getData().getData().get(0).getContent() + " *");
                    } else {
                        bind.tvNotice.setText("* " + noticeBeanDataBGoods.getData().getData().get(0).getContent());
                    }
                    bind.tvNotice.setVisibility(View.VISIBLE);
                }
            });
    }

    /**
     * The WebView must already be inside ll_webview, since its layout parameters are cast to
     * LinearLayout's.
     */
    private void setupWebView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(layoutParams);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8"); //设置字符编码
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends each load to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the load and hides at 100; the page turns visible from 60 on,
                // ending the INVISIBLE state set by setWebview.
                if (newProgress < 100) {
                    payProgressBar.setVisibility(View.VISIBLE);
                    payProgressBar.setProgress(newProgress);
                } else {
                    payProgressBar.setVisibility(View.INVISIBLE);
                }
                if (newProgress >= 60) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new ConfirmOrderWebViewClient(this));
    }

    /**
     * Identifications 7, 8 and 10 form the group that handleSuccess handles as cards.
     */
    private boolean isCardPayType(String payIdentification) {
        return payIdentification.equals("7") || payIdentification.equals("8") || payIdentification.equals("10");
    }

    /**
     * Checking shows the input and recalculates with its current text; unchecking hides input and
     * tip and shows the full total again.
     */
    private void onWalletCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bind.etMoney.setVisibility(View.VISIBLE);
            bind.etMoney.requestFocus();
            refreshWalletTotal(bind.etMoney.getText().toString());
        } else {
            bind.etMoney.setVisibility(View.GONE);
            bind.tvAmountTip.setVisibility(View.GONE);
            bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(Double.valueOf(total))));
        }
    }

    /**
     * The chosen address comes back as an AddressItem event handled by onEventMainThread.
     */
    private void openBuyGoods(View view) {
        ShippingAddressActivity.start(context, "choice");
    }

    /**
     * Shows all products once more than one was loaded, and hides the expand icon.
     */
    private void show(View view) {
        if (goodsAll.size() > 1) {
            goodsShown.clear();
            goodsShown.addAll(goodsAll);
            goodsAdapter.notifyDataSetChanged();
            bind.imgLoad.setVisibility(View.GONE);
        }
    }

    private void onCountryClick(View view) {
        creditCardDialogBinding.imgCountryAdd.setImageResource(R.mipmap.qa_sub);
        view_dim.setVisibility(View.VISIBLE);
        showCountry();
    }

    /**
     * Continue button of the billing form: checks the card input for bill pay types, writes the
     * billing address into the draft, then pays the existing order or creates a new one.
     */
    private void requestCheckData(View view) {
        payTypes.get(selectedPos).getPay_identification();
        // The bill checks stop at the first failure, in this order: CVV flag, non-empty card
        // number, then Utils.isValidCardExpiry on the expiry text.
        if (payTypes.get(selectedPos).isBill()) {
            Random random = new Random();
            int num = random.nextInt(10);
            if (!checkPayCvv) {
                ToastHelper.showLongToast(R.string.payment_card_cvv_tips);
                return;
            }
            if (TextUtils.isEmpty(creditCardDialogBinding.etCardNumber.getText())) {
                ToastHelper.showLongToast(R.string.payment_card_number_tips);
                return;
            }
            if (!Utils.isValidCardExpiry(creditCardDialogBinding.cardExpiration.getText().toString())) {
                ToastHelper.showLongToast(R.string.payment_card_number_tips);
                return;
            }
        }
        String date = creditCardDialogBinding.cardExpiration.getText().toString();
        // The new-address option builds the billing address from the form once check() accepts it;
        // the default option joins the shipping address fields with the card fields.
        if (creditCardDialogBinding.rbAdd.isChecked()) {
            if (check()) {
                defalutGoodsAddressBean = new OrderDetailBean.DataBean.BillingAddressBean(
                        creditCardDialogBinding.etContactName.getText().toString(), creditCardDialogBinding.etLastName.getText().toString(),
                        creditCardDialogBinding.etStreet.getText().toString(), creditCardDialogBinding.tvZone.getText().toString(),
                        creditCardDialogBinding.tvCountry.getText().toString(), creditCardDialogBinding.etCity.getText().toString(),
                        creditCardDialogBinding.etMobile.getText().toString(), creditCardDialogBinding.etZip.getText().toString(),
                        creditCardDialogBinding.tvAreaNum.getText().toString(), creditCardDialogBinding.etCardNumber.getText().toString(),
                        creditCardDialogBinding.etCardCvv.getText().toString(), date);
                if (checkUpBean != null) {
                    checkUpBean.setBilling_address(defalutGoodsAddressBean);
                }
            }
        } else {
            defalutGoodsAddressBean = new OrderDetailBean.DataBean.BillingAddressBean(
                    contactName, lastName,
                    streetAdd, zone,
                    country, city,
                    mobile, zip,
                    areaCode, creditCardDialogBinding.etCardNumber.getText().toString(),
                    creditCardDialogBinding.etCardCvv.getText().toString(), date);
            if (checkUpBean != null) {
                checkUpBean.setBilling_address(defalutGoodsAddressBean);
            }
        }
        // An order id means the order already exists, so only the payment is requested.
        if (Utils.isNotBlank(orderId)) {
            onBill(payTypes.get(selectedPos).getDomain(), true, null);
        } else {
            checkOutOrder();
        }
    }

    /**
     * A zone needs a country first. With no zones loaded they are fetched and CountryListCallback
     * opens the wheel; otherwise it opens at once.
     */
    private void onZoneClick(View view) {
        if (countryIndex == -1) {
            ToastHelper.showLongToast(R.string.address_choose_country);
            return;
        }

        if (zones.size() == 0) {
            ShopApi.getInstance().getStatesByCountry(context, "" + countries.get(countryIndex).getId(), new CountryListCallback(this));
        } else {
            creditCardDialogBinding.imgZoneAdd.setImageResource(R.mipmap.qa_sub);
            view_dim.setVisibility(View.VISIBLE);
            showZone();
        }
    }

    private void onCloseClick(View view) {
        payDialog.dismiss();
    }

    private void onDialogTextButtonClick(View view) {
        // payStage picks what the dialog's right-hand text button does. 1 reloads the pay URL, 2
        // clears the billing form, and 3 leaves checkout for the order detail. showPayPage sets 1
        // or 3, and the billing form sets 2.
        switch (payStage) {
            case 1:
                loadPayUrl();
                break;
            case 2:
                cleanBillDetail();
                creditCardDialogBinding.llAddress.requestFocus();
                Utils.hideKeyboard(context, creditCardDialogBinding.etCity);
                break;
            case 3:
                ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
                ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
                EventBus.getDefault().post(new FlagState(true));
                EventBus.getDefault().post(new CounterFlag(true));
                OrderDetailActivity.start(context, orderId);
                ToastHelper.showShortToast(getString(R.string.payment_coinbase_tip));
                break;
        }
    }

    private void useCoupon(CouponBean.DataBean.UserCouponsListBean data_on) {
        applyCoupon(data_on);
    }

    private void onAddressChanged(AddressItem item) {
        addressBean = item.getAddress();
        setAddress();
    }

    /**
     * Pay again from the failure panel: shows the billing form and, when an order exists and
     * checkout is not in order mode yet, switches to it and requests the payment with
     * markAsPayment after success; without an order id a new order is created.
     */
    private void onPayAgainClick(View view) {
        payStage = 2;
        showBillingForm();
        if (Utils.isNotBlank(orderId)) {
            if (!orderSource.equals("order")) {
                orderTag = "";
                orderSource = "order";
                checkUpBean.setOrder_id(orderId);
                checkUpBean.setUser_comments(bind.etRemarks.getText().toString());
                onBill(payTypes.get(selectedPos).getDomain(), true, () -> markAsPayment());
            }
        } else {
            checkOutOrder();
        }
    }

    /**
     * Leaves for the first main tab.
     */
    private void onGoShoppingClick(View view) {
        payDialog.dismiss();
        EventBus.getDefault().post(new MainTabEvent(true, 0));
        navigateTo(MainActivity.class);
    }

    /**
     * Runs when the success progress ends and does the same as the go-shopping button.
     */
    private void closeResult() {
        if (context == null)
            return;
        payDialog.dismiss();
        EventBus.getDefault().post(new MainTabEvent(true, 0));
        navigateTo(MainActivity.class);
    }

    /**
     * Opens the contact page and passes the selected pay type's identification along.
     */
    private void onChatServiceClick(View view) {
        String url = ApiUrls.contactUsPath;
        WebviewUrlActivity.startWithUrlTitleType(context, url, getString(R.string.about_contact), payTypes.get(selectedPos).getPay_identification());
    }

    /**
     * Both order buttons close checkout and the goods detail, post FlagState and CounterFlag, and
     * open the detail of orderId.
     */
    private void onMyOrderClick(View view) {
        if (context == null)
            return;
        payDialog.dismiss();
        ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
        ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
        EventBus.getDefault().post(new FlagState(true));
        EventBus.getDefault().post(new CounterFlag(true));
        OrderDetailActivity.start(context, orderId);
    }

    private void onFailedMyOrderClick(View view) {
        payDialog.dismiss();
        ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
        ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
        EventBus.getDefault().post(new FlagState(true));
        EventBus.getDefault().post(new CounterFlag(true));
        OrderDetailActivity.start(context, orderId);
    }

    private void updateDate(Object o) {
        view_dim.setVisibility(View.GONE);
    }

    /**
     * Copies the saved billing address into the form and marks it filled, so showBillingForm does
     * not copy it again.
     */
    private void updateData() {
        creditCardDialogBinding.tvAreaNum.setText(defalutGoodsAddressBean.getArea_code());
        creditCardDialogBinding.tvCountry.setText(defalutGoodsAddressBean.getCountry());
        creditCardDialogBinding.tvZone.setText(defalutGoodsAddressBean.getProvince());
        creditCardDialogBinding.etStreet.setText(defalutGoodsAddressBean.getAddress());
        creditCardDialogBinding.etCity.setText(defalutGoodsAddressBean.getCity());
        creditCardDialogBinding.etMobile.setText(defalutGoodsAddressBean.getPhone());
        creditCardDialogBinding.etContactName.setText(defalutGoodsAddressBean.getFirst_name());
        creditCardDialogBinding.etZip.setText(defalutGoodsAddressBean.getPost_code());
        creditCardDialogBinding.etLastName.setText(defalutGoodsAddressBean.getLast_name());
        isSelectedCountry = true;
    }

    /**
     * 展示支付结果
     */
    final void showResult(boolean success) {
        if (payResultBinding == null)
            initPayResult();
        payResultBinding.llSuccessful.setVisibility(success ? View.VISIBLE : View.GONE);
        payResultBinding.llUnsuccessful.setVisibility(success ? View.GONE : View.VISIBLE);
        if (success) {
            payResultBinding.progress.startProgress(100.0F, () -> closeResult());
        }
        payResultBinding.tvChatService.setOnClickListener(view -> onChatServiceClick(view));
        payResultBinding.tvMyOrder.setOnClickListener(view -> onMyOrderClick(view));
        payResultBinding.tvUnMyOrder.setOnClickListener(view -> onFailedMyOrderClick(view));
        payResultBinding.tvPayAgain.setOnClickListener(view -> onPayAgainClick(view));
        payResultBinding.tvGoShopping.setOnClickListener(view -> onGoShoppingClick(view));

        // The header keeps only the close icon and the result title; without a dialog the panel is
        // prepared but not shown.
        if (payDialog != null) {
            payImgRefresh.setVisibility(View.GONE);
            payDialogClose.setVisibility(View.GONE);
            payWebCancel.setVisibility(View.GONE);
            payProgressBar.setVisibility(View.GONE);
            payImgClose.setVisibility(View.VISIBLE);
            payWebTitle.setText(getString(success ? R.string.payment_successful : R.string.payment_unsuccessful));
            ll_webview.removeAllViews();
            ll_webview.addView(payResultBinding.getRoot());
            if (!payDialog.isShowing())
                payDialog.show();
        }
    }

    /**
     * Switches the screen to paying an existing order: the con, note and address sections hide and
     * the title and pay button text change.
     */
    private void markAsPayment() {
        bind.con.setVisibility(View.GONE);
        bind.conNote.setVisibility(View.GONE);
        bind.conAddress.setVisibility(View.GONE);
        bind.rlTitle.getTvTitle().setText(getString(R.string.confirm_payment));
        bind.tvPayment.setText("  " + getString(R.string.order_pay) + "  ");
    }

    /**
     * 加载支付地址
     */
    private void loadPayUrl() {
        // Reloads the pay URL stored for payTypeId and does nothing when none is stored; the same
        // URL and HTML rules as setWebview apply, without hiding the WebView.
        String url = payUrlMap.get(payTypeId.toString());
        if (url != null && !url.equals("")) {
            if (url.startsWith("http")) {
                LogUtils.i(url);
                mWebView.loadUrl(url);
                String url2 = url.replace("https://", "");
                String url3 = url2.replace("http://", "");
                payWebTitle.setText(url3);
            } else {
                mWebView.loadDataWithBaseURL(ApiUrls.prefix, HtmlUtils.wrapHtml(url), "text/html", "utf-8", null);
                payWebTitle.setText("");
            }
        }
    }

    /**
     * 请求订单数据
     */
    private void loadOrderDetail() {
        // Fetches the order without cache and then does what loadAllPayType does with an order
        // from the intent.
        ShopApi.getInstance().getOrderDetailNoCache(context, orderId, new ApiCallback<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean orderDetailBean) {
                if (isFinishing() || orderDetailBean == null)
                    return;
                if (orderDetailBean.getData() == null)
                    return;
                orderDetail = orderDetailBean.getData();
                if (hasBillPayType) {
                    initAddress(orderDetail);
                    initCountrys();
                }
                rebuildCheckoutFromOrder(orderDetail);
            }
        });
    }

    /**
     * 表单验证
     */
    private boolean check() {
        // Checks the new billing address fields in this order: country, zone, first name, mobile,
        // last name, street, zip, city; the first empty one gets its toast and false.
        if (TextUtils.isEmpty(creditCardDialogBinding.tvCountry.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_country);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.tvZone.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_zone);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etContactName.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_name);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etMobile.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_mobile);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etLastName.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_last_name);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etStreet.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_street_address);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etZip.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_zip);
            return false;

        } else if (TextUtils.isEmpty(creditCardDialogBinding.etCity.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_city);
            return false;

        }
        return true;
    }

    /**
     * 获取支付方式
     */
    private void loadAllPayType() {
        // Loads the pay types and preselects the first; onComplete is one of the latch countdowns.
        ShopApi.getInstance().getPayTypes(context, new ApiCallback2<PayTypeBean>() {
            @Override
            public void onComplete() {
                countDownLatch.countDown();
                LogUtils.i("Payment CountDownLatch: " + countDownLatch.getCount());
                if (countDownLatch.getCount() == 0L) {
                    LogUtils.i("支付方式接口最后结束，开始执行request");
                    onPreInit();
                }
            }

            @Override
            public void onSuccess(PayTypeBean data) {
                if (data == null || data.getPaylist() == null)
                    return;
                payTypes.clear();
                payTypes.addAll(data.getPaylist());
                payUrlMap = new HashMap<>(payTypes.size());
                if (payTypes.size() > 0) {
                    selectedPos = 0;
                    payTypeId = payTypes.get(0).getId();
                    currentPayTypeId = payTypeId;
                    // Each type's first account is marked selected, and defaultTransferId starts
                    // as the first type's first account.
                    for (PayTypeBean.PaylistBean paylistBean : payTypes) {
                        if (paylistBean.getAccounts() != null &&
                                paylistBean.getAccounts().size() > 0)
                            paylistBean.getAccounts().get(0).setSelected(true);
                        if (paylistBean.isBill())
                            hasBillPayType = true;
                    }
                    if (payTypes.get(0).getAccounts() != null && payTypes.get(0).getAccounts().size() > 0)
                        defaultTransferId = payTypes.get(0).getAccounts().get(0).getWid().toString();
                    payTypes.get(0).setSelected(true);
                    // In "order" mode the order is loaded only after the pay types arrive, because
                    // rebuildCheckoutFromOrder and initAddress depend on hasBillPayType. The order detail passed
                    // in the intent is used when there is one, otherwise it is fetched.
                    if (Utils.isNotBlank(orderId)) {
                        if (orderDetail != null) {
                            if (hasBillPayType) {
                                initAddress(orderDetail);
                                initCountrys();
                            }
                            rebuildCheckoutFromOrder(orderDetail);
                        } else {
                            loadOrderDetail();
                        }
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void notifyOrderPaid() {
        String pay_identification = payTypes.get(selectedPos).getPay_identification();
        // payPageOrderId is set only when a pay URL was returned, so cancelling before any order exists
        // does nothing.
        if ((pay_identification.equals("1") || pay_identification.equals("3") || pay_identification.equals("6") || pay_identification.equals("7") || pay_identification.equals("9"))
                && Utils.isNotBlank(payPageOrderId) && !orderSource.equals("order")) {
            // For identifications 1, 3, 6, 7 and 9 outside order mode, leaving the pay page leaves
            // checkout: this screen and the goods detail close, the event matching initialSource
            // is posted, and the order detail opens.
            ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
            ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
            if (initialSource.equals("cart"))
                EventBus.getDefault().post(new FlagState(true));
            if (initialSource.equals("order"))
                EventBus.getDefault().post(new CounterFlag(true));
            OrderDetailActivity.start(context, payPageOrderId);
        }
    }

    /**
     * 根据输入的钱包金额刷新应付总额
     */
    private void refreshWalletTotal(String money) {
        if (money != null && money.length() > 0) {
            if (Utils.isNumeric(money)) {
                double money2 = Double.parseDouble(money);
                if (money2 > total) {
                    bind.tvAmountTip.setText(getString(R.string.confirm_amount_exceeds_order_total));
                    bind.tvAmountTip.setVisibility(View.VISIBLE);
                    bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(Double.valueOf(total))));
                } else if (money2 > currentBalance) {
                    bind.tvAmountTip.setText(getString(R.string.withdraw_mininum_balance));
                    bind.tvAmountTip.setVisibility(View.VISIBLE);
                    bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(Double.valueOf(total))));
                } else {
                    bind.tvAmountTip.setVisibility(View.GONE);
                    if (money2 == total) {
                        bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice("0.00")));
                    } else {
                        bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(Utils.formatRounded(total - money2))));
                    }
                }
            }
        } else {
            bind.tvTotal.setText(String.format(getString(R.string.confirm_total), Utils.formatPrice(Double.valueOf(total))));
        }
    }

    /**
     * 选择支付方式
     */
    final void onSelectPayType(int position) {
        // Commits a pay type after its check-info request succeeded: clears the old row through
        // selectedPos, copies currentPayTypeId into payTypeId and selects the new row.
        if (selectedPos != -1)
            payTypes.get(selectedPos).setSelected(false);
        payTypeId = currentPayTypeId;
        payTypes.get(position).setSelected(true);

        selectedPos = position;
        // The transfer id follows the type's selected child account, or becomes empty for a type
        // without accounts.
        if (payTypes.get(position).getAccounts() != null && payTypes.get(position).getAccounts().size() > 0) {
            defaultTransferId = payTypes.get(position).getAccounts().get(payTypes.get(position).getSelected_child()).getWid().toString();
        } else {
            defaultTransferId = "";
        }
        // Unchecking the wallet fires its listener, which hides the amount input and restores the
        // full total.
        bind.checkBox.setChecked(false);

        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the account selection to next: the new account is marked before the old one is
     * unmarked, so next must differ from selected_child, which PayChildClickListener checks.
     */
    final void onSelectChild(PayTypeBean.PaylistBean paylistBean, int next) {
        if (paylistBean.getAccounts().size() > next) {
            paylistBean.getAccounts().get(next).setSelected(true);
            paylistBean.getAccounts().get(paylistBean.getSelected_child()).setSelected(false);
            paylistBean.setSelected_child(next);
            defaultTransferId = paylistBean.getAccounts().get(next).getWid().toString();
        }
    }

    /**
     * Takes the chosen shipping address into the name fields, the header rows and addressId, which
     * postCheckInfo then sends.
     */
    private void setAddress() {
        if (context == null || isFinishing())
            return;

        contactName = addressBean.getFirst_name();
        lastName = addressBean.getLast_name();
        streetAdd = addressBean.getStreet_address();
        city = addressBean.getCity();
        country = addressBean.getCountry();
        zone = addressBean.getRegion_state();
        zip = addressBean.getPost_code();
        mobile = addressBean.getContact_number();
        areaCode = addressBean.getArea_code();
        countryCode = addressBean.getCountry_code();
        stateCode = addressBean.getState_code();
        if (!orderSource.equals("order")) {
            countryCode = addressBean.getCountry_code();
            stateCode = addressBean.getState_code();
        }
        String address1 = streetAdd + ", " + city + " " + zip + ", " + zone + ", " + country;
        bind.tvNoAddress.setVisibility(View.INVISIBLE);
        // Area code and mobile are joined without a space.
        bind.tvName.setText(contactName + " " + lastName + " " + areaCode + mobile);
        bind.tvAddress.setText(address1);

        address = contactName + " " + lastName + "\n" + streetAdd + ", " + city + " " + zip + ", " + zone + ", " + country + ", " + mobile;
        addressId = addressBean.getId();
    }

    /**
     * Stores the binding in bind as well as returning it.
     */
    @Override
    protected ConfirmOrderBinding createBinding() {
        return bind = ConfirmOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Posts FlagState(true) after the base close.
     */
    @Override
    public void closeActivity() {
        super.closeActivity();
        EventBus.getDefault().post(new FlagState(true));
    }

    /**
     * Wires the address row, expand icon, coupon row and pay button.
     */
    @Override
    protected void onPostInit() {
        super.onPostInit();
        bind.viewBg2.setOnClickListener(view -> openBuyGoods(view));
        bind.imgLoad.setOnClickListener(view -> show(view));
        bind.viewCoupon.setOnClickListener(view -> openCoupon(view));
        bind.tvPayment.setOnClickListener(view -> startPayment(view));
    }

    /**
     * Outside order mode a coupon can be chosen only once an address and a pay type are set; the
     * result returns in onActivityResult.
     */
    private void openCoupon(View view) {
        if (orderSource != null && !orderSource.equals("order")) {
            if (addressBean == null) {
                ToastHelper.showShortToast(R.string.confirm_order_select_address);
                return;
            }
            if (payTypeId.intValue() == 0) {
                ToastHelper.showShortToast(getString(R.string.payment_please_select_payment_method));
                return;
            }
        }
        Intent intent = new Intent(context, UseCouponActivity.class);
        intent.putExtra("ids", cartList.toString());
        startActivityForResult(intent, UseCouponActivity.couponRequestCode);
    }

    private void startPayment(View view) {
        // With no products nothing happens, unless the screen was launched for an order.
        if (goodsShown.isEmpty() && !initialSource.equals("order")) {
            return;
        }
        if (payTypeId.intValue() == 0 || selectedPos == -1) {
            ToastHelper.showShortToast(getString(R.string.payment_please_select_payment_method));
            return;
        }
        // Order mode needs an order id and closes the screen without one; other modes need an
        // address and a shipping id other than -1.
        if (orderSource != null && orderSource.equals("order")) {
            if (TextUtils.isEmpty(orderId)) {
                ToastHelper.showShortToast(R.string.common_neterror);
                finish();
                return;
            }
        } else {
            if (addressBean == null) {
                ToastHelper.showShortToast(R.string.confirm_order_select_address);
                return;
            }

            if (shippingId.intValue() == -1) {
                ToastHelper.showShortToast(R.string.confirm_order_select_shipping_method);
                return;
            }
        }
        if (bind.checkBox.isChecked()) {
            // isWalletAmountRejected returns true when the amount is rejected, so true stops the payment.
            if (isWalletAmountRejected(bind.etMoney.getText().toString()))
                return;
        }
        // The wallet share goes with the order or payment request (the checks before this send "0").
        checkUpBean.setWallet_pay_amount(bind.checkBox.isChecked() ? bind.etMoney.getText().toString() : "0");
        // Bill pay types first show the billing form, whose continue button sends the request.
        // When the dialog is missing it is created below and the request goes out without the
        // form.
        if (payDialog != null && payTypes.get(selectedPos).isBill()) {
            payStage = 2;
            showBillingForm();
            return;
        }
        if (payDialog == null)
            initPayDialog();
        if (Utils.isNotBlank(orderId)) {
            checkUpBean.setOrder_id(orderId);
            checkUpBean.setUser_comments(bind.etRemarks.getText().toString());
            onBill(payTypes.get(selectedPos).getDomain(), true, null);
        } else {
            checkOutOrder();
        }
    }

    /**
     * Order mode loads only the pay types, so the latch never reaches zero; its totals come from
     * rebuildCheckoutFromOrder instead.
     */
    @Override
    protected void initData() {
        setDate();
        initPayDialog();
        loadAnnounce();

        loadAllPayType();
        if (!orderSource.equals("order")) {
            loadDefaultAddress();
            loadShipping();
            loadCoupons();
        }
    }

    @Override
    protected void initView() {
        // The wallet section appears only when the balance parses, is not negative and the site
        // info has cashback "1"; currentBalance is assigned inside the condition, so it holds the
        // balance even when the section stays hidden.
        WalletInfoBean walletInfo = AppState.walletInfo;
        if (walletInfo != null && walletInfo.getWallet() != null && Utils.isNumeric(AppState.walletInfo.getWallet().getAmount())
                && (currentBalance = Double.parseDouble(AppState.walletInfo.getWallet().getAmount())) >= 0.0) {
            WebInfoBean.DataBean webInfo = AppState.webInfo;
            if (webInfo != null && webInfo.getIs_cashback().equals("1")) {
                bind.conBalance.setVisibility(View.VISIBLE);
                bind.tvBalance.setText(String.format(getString(R.string.confirm_pay_by_wallet_), Utils.formatPrice(Double.valueOf(currentBalance))));
                setupWalletListeners();
            }
        }
        // Firebase in-app messages are suppressed while checkout is open and allowed again in
        // onDestroy.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.TRUE);
        registerEventBus();
        Intent intent = getIntent();
        // The intent's "from_type" decides how the draft is built: from the intent's bean for cart
        // and goods, empty for an order, which is filled later by rebuildCheckoutFromOrder.
        if (intent.hasExtra("from_type")) {
            String fromType = intent.getStringExtra("from_type");
            orderSource = fromType;
            initialSource = fromType;
            if (fromType == null)
                return;
            if (fromType.equals("cart")) {
                checkUpBean = (CheckUpBean) intent.getSerializableExtra("bean");
                cartList.append(intent.getStringExtra("ids"));
                if (Utils.isNotBlank(cartList.toString())) {
                    if (cartList.toString().contains(",")) {
                        String[] ids = cartList.toString().split(",");
                        couponProductIds.addAll(Arrays.asList(ids));
                    } else {
                        couponProductIds.add(cartList.toString());
                    }
                }
            } else if (orderSource.equals("goods")) {
                checkUpBean = (CheckUpBean) intent.getSerializableExtra("bean");
                if (checkUpBean != null) {
                    cartList.append(checkUpBean.getProduct_id());
                    couponProductIds.add(checkUpBean.getProduct_id());
                }
            } else if (orderSource.equals("order")) {
                checkUpBean = new CheckUpBean();
                orderId = intent.getStringExtra("order_id");
                if (intent.hasExtra("order_bean"))
                    orderDetail = (OrderDetailBean.DataBean) intent.getSerializableExtra("order_bean");
                markAsPayment();
            }
        }
        // Adapters and the billing form are created here because the load callbacks started by
        // initData fill them.
        initAdapters();
        initBillingForm();
    }

    /**
     * Called by whichever startup request brings the latch to zero, and by delivery row taps.
     */
    @Override
    protected void onPreInit() {
        requestCheckInfos(null, true);
    }

    /**
     * A coupon returned by UseCouponActivity is tried with its id; applyCoupon, which also stores
     * couponId, runs only after the check succeeds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UseCouponActivity.couponRequestCode && resultCode == RESULT_OK && data != null && data.hasExtra("coupon")) {
            CouponBean.DataBean.UserCouponsListBean coupon = data.getParcelableExtra("coupon");
            if (coupon == null)
                return;
            Integer coupon_id = coupon.getCoupon_id();
            if (!orderSource.equals("order")) {
                // The coupon is checked with the server before applyCoupon shows it. Nothing happens in
                // "order" mode.
                requestCheckInfos(() -> useCoupon(coupon), coupon_id);
            }
        }
    }

    /**
     * Dismisses the dialog before the base teardown, then detaches and destroys the WebView and
     * allows in-app messages again.
     */
    @Override
    protected void onDestroy() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        super.onDestroy();
        if (mWebView != null) {
            if (ll_webview != null)
                ll_webview.removeView(mWebView);
            mWebView.destroy();
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.FALSE);
    }

    /**
     * Only checked addresses are used; the address id is tried with postCheckInfo before
     * onAddressChanged takes the address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressItem item) {
        if (item.getChecked()) {
            requestCheckInfos(() -> onAddressChanged(item), item.getAddress().getId().toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bind != null && notices.size() > 1) {
            bind.rollView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bind != null && !bind.rollView.isFlipping() && notices.size() > 1) {
            bind.rollView.startFlipping();
        }
        // Back from the external app for identification "9": opens the order detail and closes
        // checkout. The condition requires selectedPos above 0.
        if (payTypes != null && selectedPos > 0 && payTypes.size() > selectedPos && payTypes.get(selectedPos).getPay_identification().equals("9") && externalPayStarted) {
            OrderDetailActivity.start(context, orderId);
            closeActivity();
        }
    }

    /**
     * Overloads of the check-info request: each sends the current selection with at most one value
     * replaced by the one being tried, and the callBack commits that value only when the request
     * succeeds.
     */
    void requestCheckInfos(CallBack callBack) {
        requestCheckInfos(callBack, true);
    }

    void requestCheckInfos(CallBack callBack, boolean showLoading) {
        requestCheckInfo(callBack, false, addressId.toString(), shippingId.toString(), couponId, currentPayTypeId.toString(), defaultTransferId, showLoading);
    }

    /**
     * Writes the values into the draft and posts it; the draft keeps the written values whatever
     * the answer is.
     */
    void postCheckInfo(CallBack callBack, boolean showDeliver, String addressId, String shippingId, Integer couponId, String payTypeId, String defaultPayId, String usedBalance, boolean showLoading) {
        // A blank wallet amount is sent as "0"; requestCheckInfo passes null, so every check-info
        // request here sends "0".
        checkUpBean.setWallet_pay_amount(Utils.isBlank(usedBalance) ? "0" : usedBalance);
        // A null address id or "-1" leaves the draft's address unchanged.
        if (addressId != null && !addressId.equals("-1"))
            checkUpBean.setAddress_id(addressId);
        if (Utils.isNumeric(defaultPayId))
            checkUpBean.setTransfer_id(Integer.parseInt(defaultPayId));
        if (payTypeId != null)
            checkUpBean.setPay_id(payTypeId);
        if (shippingId != null)
            checkUpBean.setDelivery_id(shippingId);
        if (couponId != null)
            checkUpBean.setCoupon_record_id(couponId.toString());
        ShopApi.getInstance().getCheckInfo(context, new Gson().toJson(checkUpBean), showLoading, new ApiCallback<DataB<CheckInfoBean>>() {
            @Override
            public void onSuccess(DataB<CheckInfoBean> checkInfoBeanDataB) {
                if (checkInfoBeanDataB == null)
                    return;
                if (checkInfoBeanDataB.getData() == null)
                    return;
                checkInfo = checkInfoBeanDataB.getData();
                orderAmount = checkInfo.getTotal_amount();
                showTotal(checkInfo);

                // The product list is filled only from the first answer; one without products
                // closes checkout. With several products only the first shows, plus the expand
                // icon.
                if (goodsShown.size() == 0) {
                    goodsAll = checkInfoBeanDataB.getData().getProducts();
                    if (goodsAll.size() <= 0) {
                        closeActivity();
                        return;
                    }
                    if (goodsAll.size() == 1) {
                        bind.imgLoad.setVisibility(View.GONE);
                        goodsShown.addAll(goodsAll);
                    } else {
                        goodsShown.addAll(goodsAll.subList(0, 1));
                        bind.imgLoad.setVisibility(View.VISIBLE);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }

                if (callBack != null)
                    callBack.callback();
            }
        });
    }

    /**
     * 请求结账验证接口
     */
    void requestCheckInfo(CallBack callBack, boolean showDeliver, String defaultAddress, String shippingId, Integer couponId, String payTypeId, String defaultPayId, boolean showLoading) {
        postCheckInfo(callBack, showDeliver, defaultAddress, shippingId, couponId, payTypeId, defaultPayId, null, showLoading);
    }

    void requestCheckInfos(CallBack callBack, String defaultAddress) {
        requestCheckInfo(callBack, false, defaultAddress, shippingId.toString(), couponId, currentPayTypeId.toString(), defaultTransferId, true);
    }

    void requestCheckInfos(CallBack callBack, Integer couponId) {
        requestCheckInfo(callBack, false, addressId.toString(), shippingId.toString(), couponId, currentPayTypeId.toString(), defaultTransferId, true);
    }

    void requestCheckInfosByTransfer(CallBack callBack, String transferId) {
        requestCheckInfo(callBack, false, addressId.toString(), shippingId.toString(), couponId, currentPayTypeId.toString(), transferId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        throw null;
    }

    /**
     * Runs after a successful check-info or payment answer to commit the change that was tried.
     */
    public interface CallBack {
        void callback();
    }

    /**
     * Pay type rows; holds the activity so taps can read and write its selection fields.
     */
    static class PayTypeAdapter extends BaseListAdapter<PayTypeBean.PaylistBean> {
        final ConfirmOrderActivity confirmActivity;

        PayTypeAdapter(ConfirmOrderActivity confirmActivity, Context context, int layout, List<PayTypeBean.PaylistBean> items) {
            super(context, layout, items);
            this.confirmActivity = confirmActivity;
        }

        @Override
        protected void convert(RecyclerViewHolder viewHolder, PayTypeBean.PaylistBean payType, int position) {
            Scroll4Listview subListView = (Scroll4Listview) viewHolder.getView(R.id.lv_pay_child);
            viewHolder.setText(R.id.tv_name, payType.getName());
            viewHolder.setText(R.id.tv_payment_discount, String.format(confirmActivity.getString(R.string.confirm_discout_off), payType.getRate()));
            viewHolder.setText(R.id.tv_payment_des, payType.getIntrduction());
            // Only the selected row shows its account list and marker, and only when it has
            // accounts.
            if (payType.isSelected()) {
                viewHolder.getItemView().setBackgroundResource(R.drawable.rect_323232_1dp);
                subListView.setVisibility(payType.getAccounts() != null && payType.getAccounts().size() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.setVisible(R.id.view_selected, payType.getAccounts() != null && payType.getAccounts().size() > 0);
            } else {
                viewHolder.getItemView().setBackgroundResource(R.drawable.rect_f0f0f0_1dp);
                subListView.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.view_selected, false);
            }
            ImageLoader.loadImageWithPlaceholder(context, payType.getPay_icon(), (ImageView) viewHolder.getView(R.id.img_logo), R.mipmap.ic_launcher);
            final int position1 = position;
            viewHolder.getItemView().setOnClickListener(view -> onPayItemClick(position1, view));
            if (payType.getAccounts() != null && payType.getAccounts().size() > 0) {
                subListView.setAdapter(new ChildAccountAdapter(this, context, R.layout.activity_payment_method_rv_item_child, payType.getAccounts(), payType));
                return;
            }

            subListView.setVisibility(View.GONE);
        }

        /**
         * Records the tapped type as currentPayTypeId and its first selected account as transfer
         * id before the check; tapping the already selected row requests nothing.
         */
        private void onPayItemClick(int position, View view) {
            confirmActivity.currentPayTypeId = confirmActivity.payTypes.get(position).getId();
            confirmActivity.accountType = confirmActivity.payTypes.get(position).getPay_identification();
            if (confirmActivity.payTypes.get(position).getAccounts() != null && confirmActivity.payTypes.get(position).getAccounts().size() > 0) {
                // Takes the first selected child account; keeps the previous value when none is selected
                for (PayTypeBean.PaylistBean.ChildrenBean child : confirmActivity.payTypes.get(position).getAccounts()) {
                    if (child.isSelected()) {
                        confirmActivity.defaultTransferId = child.getWid().toString();
                        break;
                    }
                }
            } else {
                confirmActivity.defaultTransferId = "";
            }
            if (!confirmActivity.payTypes.get(position).isSelected()) {
                final int targetPosition = position;
                confirmActivity.requestCheckInfos(
                    () -> refreshSelection(targetPosition)
                );
            }
        }

        private void refreshSelection(int position) {
            confirmActivity.onSelectPayType(position);
        }

        static class ChildAccountAdapter extends BaseListAdapter<PayTypeBean.PaylistBean.ChildrenBean> {
            final PayTypeAdapter payTypeAdapter;
            final PayTypeBean.PaylistBean payType;

            ChildAccountAdapter(PayTypeAdapter payTypeAdapter, Context context, int layout, List<PayTypeBean.PaylistBean.ChildrenBean> items, PayTypeBean.PaylistBean payType) {
                super(context, layout, items);
                this.payTypeAdapter = payTypeAdapter;
                this.payType = payType;
            }

            /**
             * Account rows of one pay type; a tap on a different account tries its wallet id with
             * the server and only then selects it.
             */
            @Override
            protected void convert(RecyclerViewHolder viewHolder, PayTypeBean.PaylistBean.ChildrenBean childrenBean, int position) {
                viewHolder.setText(R.id.tv_child_name, childrenBean.getAccount());
                ImageLoader.loadImage(context, childrenBean.getImage(), (ImageView) viewHolder.getView(R.id.img_child));
                if (childrenBean.isSelected()) {
                    viewHolder.setVisible(R.id.view_selected, true);
                } else {
                    viewHolder.setVisible(R.id.view_selected, false);
                }
                viewHolder.getItemView().setOnClickListener(new PayChildClickListener(this, position));
            }

            static class PayChildClickListener implements View.OnClickListener {
                final ChildAccountAdapter childAdapter;
                final int position;

                PayChildClickListener(ChildAccountAdapter childAdapter, int position) {
                    this.childAdapter = childAdapter;
                    this.position = position;
                }

                @Override
                public void onClick(View view) {
                    childAdapter.payTypeAdapter.confirmActivity.currentPayTypeId = childAdapter.payType.getId();
                    childAdapter.payTypeAdapter.confirmActivity.accountType = childAdapter.payType.getPay_identification();
                    // Tapping the current account, or an index past the list, sends nothing,
                    // though currentPayTypeId and accountType are still updated.
                    if (childAdapter.payType.getSelected_child() != this.position && childAdapter.payType.getAccounts().size() > this.position) {
                        String walletId = childAdapter.payType.getAccounts().get(this.position).getWid().toString();
                        final int position = this.position;
                        final PayTypeBean.PaylistBean payType = childAdapter.payType;
                        childAdapter.payTypeAdapter.confirmActivity.requestCheckInfosByTransfer(
                            () -> onChildSelected(payType, position), walletId
                        );
                    }
                }

                private void onChildSelected(PayTypeBean.PaylistBean payType, int position) {
                    childAdapter.payTypeAdapter.confirmActivity.onSelectChild(payType, position);
                    childAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 确认订单 WebView 客户端，处理支付跳转、轮询订单状态、SSL 错误拦截等。
     * 页面加载完成后延迟 5 秒通过 {@link ShopApi#getOrderDetailNoCache} 查询订单状态。
     */
    static class ConfirmOrderWebViewClient extends WebViewClient {
        final ConfirmOrderActivity confirmActivity;

        ConfirmOrderWebViewClient(ConfirmOrderActivity confirmActivity) {
            this.confirmActivity = confirmActivity;
        }

        /**
         * Links without an http or https scheme go to the system through ACTION_VIEW, with a toast
         * when no app can open them; returning true keeps the WebView from loading them. While
         * checkout is closing every link is blocked.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (confirmActivity.context == null || confirmActivity.isFinishing()) return true;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    confirmActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.showShortToast(confirmActivity.getString(R.string.payment_application_not_found));
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        /**
         * Holds the load and asks the user in a dialog; its two buttons and the back key each act
         * on the handler through their own listener.
         */
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(confirmActivity.context);
            dialog.setMessage("Description Failed to authenticate the SSL certificate");
            dialog.setPositiveButton("continue", new SslContinueListener(this, handler));
            dialog.setNegativeButton("cancel", new SslCancelListener(this, handler));
            dialog.setOnKeyListener(new SslKeyListener(this, handler));
            dialog.create().show();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            LogUtils.i("statusCode" + errorResponse.getStatusCode());
        }

        /**
         * Schedules one status query five seconds after a page of a known order finishes; later
         * page finishes do nothing until that query's onFinish clears the flag.
         */
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (TextUtils.isEmpty(confirmActivity.payPageOrderId)) return;
            if (confirmActivity.isFinishing()) return;
            if (!confirmActivity.pollingOrderStatus) {
                confirmActivity.pollingOrderStatus = true;
                webView.postDelayed(this::queryOrderStatus, 5000L);
            }
        }

        /**
         * Queries the order behind the pay page, payPageOrderId, not orderId.
         */
        private void queryOrderStatus() {
            ShopApi.getInstance().getOrderDetailNoCache(confirmActivity.context, confirmActivity.payPageOrderId, new OrderDetailCallback(this));
        }

        /**
         * 支付后轮询的订单详情回调，用于支付完成后回跳或展示结果。
         * Writes: {@code ConfirmOrderActivity.pollingOrderStatus/orderStatusHandled}.
         * Event bus: closes confirm, emits {@link FlagState} / {@link CounterFlag}.
         */
        static class OrderDetailCallback extends ApiCallback<OrderDetailBean> {
          final ConfirmOrderWebViewClient client;
  
          OrderDetailCallback(ConfirmOrderWebViewClient client) {
            this.client = client;
          }
  
          /**
           * Lets the next finished page schedule another query.
           */
          @Override
          protected void onFinish() {
            this.client.confirmActivity.pollingOrderStatus = false;
          }
  
          @Override
          protected void onSuccess(OrderDetailBean orderDetailBean) {
            // Status 1 changes nothing, so polling goes on at the next page finish.
            if (orderDetailBean.getData().getOrder_status().intValue() == 1)
              return;
            if (this.client.confirmActivity.orderStatusHandled)
              return;
            this.client.confirmActivity.orderStatusHandled = true;
            // With a kept pending URL the success panel appears; otherwise the dialog closes,
            // checkout, goods detail and order detail screens close, and a fresh order detail
            // opens after the refresh events.
            if (!TextUtils.isEmpty(this.client.confirmActivity.pendingPayUrl)) {
              this.client.confirmActivity.showResult(true);
            } else {
              if (this.client.confirmActivity.payDialog != null && this.client.confirmActivity.payDialog.isShowing())
                this.client.confirmActivity.payDialog.dismiss();
              ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
              ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
              ActivityStack.finishActivityByClass(OrderDetailActivity.class);
              EventBus.getDefault().post(new FlagState(true));
              EventBus.getDefault().post(new CounterFlag(true));
              OrderDetailActivity.start(this.client.confirmActivity.context, this.client.confirmActivity.payPageOrderId);
            } 
          }
        }

        static class SslCancelListener implements DialogInterface.OnClickListener {
          final ConfirmOrderWebViewClient client;
  
          final SslErrorHandler handler;
  
          SslCancelListener(ConfirmOrderWebViewClient client, SslErrorHandler handler) {
            this.client = client;
            this.handler = handler;
          }
  
          /**
           * Cancels the load that raised the SSL error.
           */
          public void onClick(DialogInterface dialog, int which) {
            this.handler.cancel();
          }
        }

        static class SslKeyListener implements DialogInterface.OnKeyListener {
          final ConfirmOrderWebViewClient client;
  
          final SslErrorHandler handler;
  
          SslKeyListener(ConfirmOrderWebViewClient client, SslErrorHandler handler) {
            this.client = client;
            this.handler = handler;
          }
  
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back key released: cancel the load and close the dialog
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
              this.handler.cancel();
              dialog.dismiss();
              return true;
            } 
            return false;
          }
        }

        static class SslContinueListener implements DialogInterface.OnClickListener {
          final ConfirmOrderWebViewClient client;
  
          final SslErrorHandler handler;
  
          SslContinueListener(ConfirmOrderWebViewClient client, SslErrorHandler handler) {
            this.client = client;
            this.handler = handler;
          }
  
          public void onClick(DialogInterface dialog, int which) {
            this.handler.cancel();
          }
        }
    }

    /**
     * Loads zones for the picked country when the zone row is tapped while the list is empty.
     */
    static class CountryListCallback extends ApiCallback<CountryZoneBean> {
      final ConfirmOrderActivity confirmActivity;

      CountryListCallback(ConfirmOrderActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
      }
  
      @Override
      protected void onSuccess(CountryZoneBean countryZoneBean) {
        // A null answer resets the icon and dim; an empty list shows a network error toast,
        // otherwise the wheel opens.
        if (countryZoneBean == null) {
          this.confirmActivity.creditCardDialogBinding.imgZoneAdd.setImageResource(R.mipmap.qa_add);
          this.confirmActivity.view_dim.setVisibility(View.GONE);
          return;
        } 
        this.confirmActivity.zones.clear();
        this.confirmActivity.zones.addAll(countryZoneBean.getCountry_list());
        if (this.confirmActivity.zones.size() == 0) {
          ToastHelper.showLongToast(R.string.common_neterror);
        } else {
          this.confirmActivity.creditCardDialogBinding.imgZoneAdd.setImageResource(R.mipmap.qa_sub);
          this.confirmActivity.view_dim.setVisibility(View.VISIBLE);
          this.confirmActivity.showZone();
        } 
      }
    }
}
