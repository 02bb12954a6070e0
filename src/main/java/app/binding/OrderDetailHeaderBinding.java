/*
 * Gives typed access to the RelativeLayout root of activity_order_detail_header_view and to forty
 * named children: four layout containers, thirty-five TextViews and one plain View. Only the
 * three-argument inflate is provided; it inflates the layout, attaches it to the parent if asked,
 * and passes the root to bind. bind looks up every child by ID in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names that ID. Otherwise it passes all
 * forty lookups positionally to the private constructor, which stores each one in a final public
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.Scroll4Listview;

public final class OrderDetailHeaderBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the inflated root to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound from R.id.con and typed ConstraintLayout; the element under that ID must be that class
     * or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout con;

    /**
     * Bound from R.id.listview and typed Scroll4Listview; the field name differs from the ID only
     * in letter case.
     */
    @NonNull
    public final Scroll4Listview listView;

    /**
     * Bound from R.id.rl_logistics, typed RelativeLayout.
     */
    @NonNull
    public final RelativeLayout logisticsLayout;

    /**
     * Bound from R.id.rl_order_status, typed LinearLayout, and keeps the ID's spelling in camel
     * case.
     */
    @NonNull
    public final LinearLayout rlOrderStatus;

    /**
     * tv1 to tv5 are bound from R.id.tv_1 to R.id.tv_5, in that order.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    /**
     * actualText and actualMoneyText come from R.id.tv_actual and R.id.tv_actual_money; for most
     * fields here, the tv_ prefix of the ID is dropped and Text is added.
     */
    @NonNull
    public final TextView actualText;

    @NonNull
    public final TextView actualMoneyText;

    /**
     * carrierCopyText comes from R.id.tv_carrier_copy and copyText from R.id.tv_copy.
     */
    @NonNull
    public final TextView carrierCopyText;

    @NonNull
    public final TextView copyText;

    /**
     * tvCoupon keeps the spelling of R.id.tv_coupon, while couponMoneyText, from
     * R.id.tv_coupon_money, follows the other scheme; the two schemes are mixed, so map fields to
     * IDs through the constructor rather than by pattern.
     */
    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView couponMoneyText;

    /**
     * tvDeliveryTime keeps the spelling of R.id.tv_delivery_time; detailAddressText comes from
     * R.id.tv_detail_address.
     */
    @NonNull
    public final TextView tvDeliveryTime;

    @NonNull
    public final TextView detailAddressText;

    /**
     * tvDiscount is bound from R.id.tv_discount and discountMoneyText from R.id.tv_discount_money.
     */
    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView discountMoneyText;

    /**
     * tvNamePhone and tvNum keep the spelling of R.id.tv_name_phone and R.id.tv_num; noteText
     * between them comes from R.id.tv_note.
     */
    @NonNull
    public final TextView tvNamePhone;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView tvNum;

    /**
     * orderCarrierText and orderCarrierNumberText come from R.id.tv_order_carrier and
     * R.id.tv_order_carrier_number.
     */
    @NonNull
    public final TextView orderCarrierText;

    @NonNull
    public final TextView orderCarrierNumberText;

    /**
     * orderCompletionText, orderNumberText and orderTimeText come from R.id.tv_order_completion,
     * R.id.tv_order_number and R.id.tv_order_time.
     */
    @NonNull
    public final TextView orderCompletionText;

    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView orderTimeText;

    /**
     * tvOrderTotal keeps the spelling of R.id.tv_order_total; orderTotalMoneyText comes from
     * R.id.tv_order_total_money.
     */
    @NonNull
    public final TextView tvOrderTotal;

    @NonNull
    public final TextView orderTotalMoneyText;

    /**
     * tvShipping is bound from R.id.tv_shipping and shippingMoneyText from R.id.tv_shipping_money.
     */
    @NonNull
    public final TextView tvShipping;

    @NonNull
    public final TextView shippingMoneyText;

    /**
     * tvSubToyal is bound from R.id.tv_sub_toyal, while subTotalMoneyText comes from
     * R.id.tv_sub_toyal_money; the field name and the ID are spelled differently, so searching the
     * code for one will not find the other.
     */
    @NonNull
    public final TextView tvSubToyal;

    @NonNull
    public final TextView subTotalMoneyText;

    /**
     * taxText and taxMoneyText come from R.id.tv_tax and R.id.tv_tax_money.
     */
    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView taxMoneyText;

    /**
     * timeText comes from R.id.tv_time and trackingText from R.id.tv_tracking.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView trackingText;

    /**
     * walletText and walletMoneyText come from R.id.tv_wallet and R.id.tv_wallet_money.
     */
    @NonNull
    public final TextView walletText;

    @NonNull
    public final TextView walletMoneyText;

    /**
     * Bound from R.id.view_total and typed only as View, so any view class under that ID satisfies
     * bind.
     */
    @NonNull
    public final View viewTotal;

    /**
     * Takes one argument per field, and bind supplies them by position. Thirty-five of them are
     * TextViews, so two swapped arguments still compile but put the wrong view in a field; keep
     * this list and the call in bind in the same order.
     */
    private OrderDetailHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout con, @NonNull Scroll4Listview listview,
            @NonNull RelativeLayout rlLogistics, @NonNull LinearLayout rlOrderStatus,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvActual,
            @NonNull TextView tvActualMoney, @NonNull TextView tvCarrierCopy,
            @NonNull TextView tvCopy, @NonNull TextView tvCoupon,
            @NonNull TextView tvCouponMoney, @NonNull TextView tvDeliveryTime,
            @NonNull TextView tvDetailAddress, @NonNull TextView tvDiscount,
            @NonNull TextView tvDiscountMoney, @NonNull TextView tvNamePhone,
            @NonNull TextView tvNote, @NonNull TextView tvNum, @NonNull TextView tvOrderCarrier,
            @NonNull TextView tvOrderCarrierNumber, @NonNull TextView tvOrderCompletion,
            @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
            @NonNull TextView tvOrderTotal, @NonNull TextView tvOrderTotalMoney,
            @NonNull TextView tvShipping, @NonNull TextView tvShippingMoney,
            @NonNull TextView tvSubToyal, @NonNull TextView tvSubToyalMoney,
            @NonNull TextView tvTax, @NonNull TextView tvTaxMoney, @NonNull TextView tvTime,
            @NonNull TextView tvTracking, @NonNull TextView tvWallet,
            @NonNull TextView tvWalletMoney, @NonNull View viewTotal) {
        this.root = rootView;
        this.con = con;
        this.listView = listview;
        this.logisticsLayout = rlLogistics;
        this.rlOrderStatus = rlOrderStatus;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.actualText = tvActual;
        this.actualMoneyText = tvActualMoney;
        this.carrierCopyText = tvCarrierCopy;
        this.copyText = tvCopy;
        this.tvCoupon = tvCoupon;
        this.couponMoneyText = tvCouponMoney;
        this.tvDeliveryTime = tvDeliveryTime;
        this.detailAddressText = tvDetailAddress;
        this.tvDiscount = tvDiscount;
        this.discountMoneyText = tvDiscountMoney;
        this.tvNamePhone = tvNamePhone;
        this.noteText = tvNote;
        this.tvNum = tvNum;
        this.orderCarrierText = tvOrderCarrier;
        this.orderCarrierNumberText = tvOrderCarrierNumber;
        this.orderCompletionText = tvOrderCompletion;
        this.orderNumberText = tvOrderNumber;
        this.orderTimeText = tvOrderTime;
        this.tvOrderTotal = tvOrderTotal;
        this.orderTotalMoneyText = tvOrderTotalMoney;
        this.tvShipping = tvShipping;
        this.shippingMoneyText = tvShippingMoney;
        this.tvSubToyal = tvSubToyal;
        this.subTotalMoneyText = tvSubToyalMoney;
        this.taxText = tvTax;
        this.taxMoneyText = tvTaxMoney;
        this.timeText = tvTime;
        this.trackingText = tvTracking;
        this.walletText = tvWallet;
        this.walletMoneyText = tvWalletMoney;
        this.viewTotal = viewTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Pass null and false to inflate without a parent; attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static OrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root, which bind needs, rather than the
        // parent; the parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_order_detail_header_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block.
        int id;
        // Lookups run in the order below, and the first failure breaks out with id set to that ID.
        // For example, if tv_3 and tv_note are both absent, the loop stops at tv_3 and the
        // exception names it, so tv_note's absence only shows after tv_3 is restored.
        missingId: {
            id = R.id.con;
            ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
            if (con == null) {
                break missingId;
            }

            id = R.id.listview;
            // findChildViewById is generic, so the class is checked only when its result is
            // assigned; a view of another class under this ID throws ClassCastException here, not
            // a NullPointerException.
            Scroll4Listview listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.rl_logistics;
            RelativeLayout rlLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rlLogistics == null) {
                break missingId;
            }

            id = R.id.rl_order_status;
            LinearLayout rlOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_actual;
            TextView tvActual = ViewBindings.findChildViewById(rootView, id);
            if (tvActual == null) {
                break missingId;
            }

            id = R.id.tv_actual_money;
            TextView tvActualMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvActualMoney == null) {
                break missingId;
            }

            id = R.id.tv_carrier_copy;
            TextView tvCarrierCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCarrierCopy == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money;
            TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoney == null) {
                break missingId;
            }

            id = R.id.tv_delivery_time;
            TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tv_detail_address;
            TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_discount_money;
            TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMoney == null) {
                break missingId;
            }

            id = R.id.tv_name_phone;
            TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePhone == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_order_carrier;
            TextView tvOrderCarrier = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCarrier == null) {
                break missingId;
            }

            id = R.id.tv_order_carrier_number;
            TextView tvOrderCarrierNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCarrierNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_completion;
            TextView tvOrderCompletion = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCompletion == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_total;
            TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotal == null) {
                break missingId;
            }

            id = R.id.tv_order_total_money;
            TextView tvOrderTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_shipping;
            TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
            if (tvShipping == null) {
                break missingId;
            }

            id = R.id.tv_shipping_money;
            TextView tvShippingMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingMoney == null) {
                break missingId;
            }

            id = R.id.tv_sub_toyal;
            TextView tvSubToyal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubToyal == null) {
                break missingId;
            }

            id = R.id.tv_sub_toyal_money;
            TextView tvSubToyalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvSubToyalMoney == null) {
                break missingId;
            }

            id = R.id.tv_tax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            id = R.id.tv_tax_money;
            TextView tvTaxMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tracking;
            TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
            if (tvTracking == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.tv_wallet_money;
            TextView tvWalletMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletMoney == null) {
                break missingId;
            }

            id = R.id.view_total;
            // Assigned to plain View, so this lookup can fail only by returning null, never by a
            // class mismatch.
            View viewTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewTotal == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; the children follow in the constructor's
            // parameter order.
            return new OrderDetailHeaderBinding((RelativeLayout) rootView, con, listview,
                    rlLogistics, rlOrderStatus, tv1, tv2, tv3, tv4, tv5, tvActual, tvActualMoney,
                    tvCarrierCopy, tvCopy, tvCoupon, tvCouponMoney, tvDeliveryTime,
                    tvDetailAddress, tvDiscount, tvDiscountMoney, tvNamePhone, tvNote, tvNum,
                    tvOrderCarrier, tvOrderCarrierNumber, tvOrderCompletion, tvOrderNumber,
                    tvOrderTime, tvOrderTotal, tvOrderTotalMoney, tvShipping, tvShippingMoney,
                    tvSubToyal, tvSubToyalMoney, tvTax, tvTaxMoney, tvTime, tvTracking, tvWallet,
                    tvWalletMoney, viewTotal);
        }
        // id still holds the ID of the lookup that failed, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
