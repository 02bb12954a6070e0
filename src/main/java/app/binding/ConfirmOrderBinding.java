/*
 * Holds typed references to every view the confirm-order screen layout needs, so callers use
 * fields instead of repeated ID lookups. Either inflate overload builds the view tree from
 * R.layout.activity_confirm_order and passes it to bind. A caller can also hand an already
 * inflated tree straight to bind. bind looks up all 48 child views in one fixed order and stops at
 * the first one that is absent, so a binding that is built never holds a null field. The instance
 * keeps no other state and only exposes the root and the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.RollView;
import com.norvotia.mmm.widget.Scroll4Listview;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class ConfirmOrderBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the tree it receives to RelativeLayout, so this is the
   * same object that inflate created or the caller passed in.
   */
  private final RelativeLayout root;

  /**
   * Bound to R.id.cb. Each public field below receives the view found under its matching ID in
   * bind, and is final, so it is set once and never reassigned.
   */
  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout con;

  public final ConstraintLayout conAddress;

  public final ConstraintLayout conBalance;

  public final ConstraintLayout conBottom;

  public final ConstraintLayout conData;

  public final ConstraintLayout conNote;

  public final EditText etMoney;

  public final EditText etRemarks;

  public final ImageView imgLoad;

  public final LinearLayout llLoadMore;

  /**
   * These three list fields carry an rv prefix, but bind fills them from the IDs lv_goods,
   * lv_payment and lv_shipping. Search for those IDs when editing the layout.
   */
  public final Scroll4Listview rvGoods;

  public final Scroll4Listview rvPayType;

  public final Scroll4Listview rvShipping;

  public final TitleBarLayout rlTitle;

  public final RollView rollView;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvAddress;

  public final TextView tvAmountTip;

  public final TextView tvBalance;

  public final TextView tvCoupon;

  public final TextView tvCoupon1;

  public final TextView tvCouponMoney;

  public final TextView tvCouponName;

  public final TextView tvCouponValue;

  public final TextView tvExtraDiscount;

  public final TextView tvExtraDiscountMoney;

  public final TextView tvName;

  public final TextView tvNoAddress;

  public final TextView tvNoCoupon;

  /**
   * Filled from R.id.tv_note through the constructor's tvNote parameter, so renaming that ID in
   * the layout affects this field.
   */
  public final TextView tvNotice;

  public final TextView tvOrderTotal;

  public final TextView tvOrderTotalMoney;

  public final TextView tvPayment;

  public final TextView tvPaymentDiscount;

  public final TextView tvPaymentDiscountMoney;

  public final TextView tvPaymentMethod;

  public final TextView tvPaymentTip;

  public final TextView tvShipping;

  public final TextView tvShippingMethod;

  public final TextView tvShippingMoney;

  public final TextView tvShippingTip;

  public final TextView tvSubTotalMoney;

  public final TextView tvSubToyal;

  public final TextView tvTotal;

  public final View viewBg2;

  public final View viewCoupon;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * returned a view, which is what lets every field be treated as non-null. The parameters arrive
   * in field order, and the three list views and the note view are renamed on assignment.
   */
  private ConfirmOrderBinding(RelativeLayout root, AppCompatCheckBox checkBox,
      ConstraintLayout con, ConstraintLayout conAddress, ConstraintLayout conBalance,
      ConstraintLayout conBottom, ConstraintLayout conData, ConstraintLayout conNote,
      EditText etMoney, EditText etRemarks, ImageView imgLoad, LinearLayout llLoadMore,
      Scroll4Listview lvGoods, Scroll4Listview lvPayment, Scroll4Listview lvShipping,
      TitleBarLayout rlTitle, RollView rollView, TextView tv1, TextView tv2, TextView tvAddress,
      TextView tvAmountTip, TextView tvBalance, TextView tvCoupon, TextView tvCoupon1,
      TextView tvCouponMoney, TextView tvCouponName, TextView tvCouponValue,
      TextView tvExtraDiscount, TextView tvExtraDiscountMoney, TextView tvName, TextView tvNoAddress,
      TextView tvNoCoupon, TextView tvNote, TextView tvOrderTotal, TextView tvOrderTotalMoney,
      TextView tvPayment, TextView tvPaymentDiscount, TextView tvPaymentDiscountMoney,
      TextView tvPaymentMethod, TextView tvPaymentTip, TextView tvShipping, TextView tvShippingMethod,
      TextView tvShippingMoney, TextView tvShippingTip, TextView tvSubTotalMoney, TextView tvSubToyal,
      TextView tvTotal, View viewBg2, View viewCoupon) {
    this.root = root;
    this.checkBox = checkBox;
    this.con = con;
    this.conAddress = conAddress;
    this.conBalance = conBalance;
    this.conBottom = conBottom;
    this.conData = conData;
    this.conNote = conNote;
    this.etMoney = etMoney;
    this.etRemarks = etRemarks;
    this.imgLoad = imgLoad;
    this.llLoadMore = llLoadMore;
    // lvGoods, lvPayment and lvShipping land in rvGoods, rvPayType and rvShipping. All three share
    // one type, so swapping these assignments would bind a list to the wrong section without any
    // error.
    this.rvGoods = lvGoods;
    this.rvPayType = lvPayment;
    this.rvShipping = lvShipping;
    this.rlTitle = rlTitle;
    this.rollView = rollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvAmountTip = tvAmountTip;
    this.tvBalance = tvBalance;
    this.tvCoupon = tvCoupon;
    this.tvCoupon1 = tvCoupon1;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponValue = tvCouponValue;
    this.tvExtraDiscount = tvExtraDiscount;
    this.tvExtraDiscountMoney = tvExtraDiscountMoney;
    this.tvName = tvName;
    this.tvNoAddress = tvNoAddress;
    this.tvNoCoupon = tvNoCoupon;
    this.tvNotice = tvNote;
    this.tvOrderTotal = tvOrderTotal;
    this.tvOrderTotalMoney = tvOrderTotalMoney;
    this.tvPayment = tvPayment;
    this.tvPaymentDiscount = tvPaymentDiscount;
    this.tvPaymentDiscountMoney = tvPaymentDiscountMoney;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTip = tvPaymentTip;
    this.tvShipping = tvShipping;
    this.tvShippingMethod = tvShippingMethod;
    this.tvShippingMoney = tvShippingMoney;
    this.tvShippingTip = tvShippingTip;
    this.tvSubTotalMoney = tvSubTotalMoney;
    this.tvSubToyal = tvSubToyal;
    this.tvTotal = tvTotal;
    this.viewBg2 = viewBg2;
    this.viewCoupon = viewCoupon;
  }

  /**
   * Returns the layout root typed as RelativeLayout, narrowing the View return type of ViewBinding
   * so no cast is needed where a RelativeLayout is wanted.
   */
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Builds the binding from an already inflated tree that has every ID below and a RelativeLayout
   * root. If an ID is absent, it throws NullPointerException naming the first missing ID. If a
   * view under an ID is not of the declared type, or the root is not a RelativeLayout, it throws
   * ClassCastException.
   */
  public static ConfirmOrderBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every lookup below writes its ID into id before searching, so id already holds the failing
    // ID when a break leaves the block. For example, if cb and con are found but con_address is
    // not, the break happens with id equal to R.id.con_address, and only that name appears in the
    // message.
    missingId: {
      id = R.id.cb;
      // ViewBindings.findChildViewById returns null when no view below rootView carries the ID.
      // Its generic return type means the result is cast to AppCompatCheckBox here, on assignment.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.con_address;
      ConstraintLayout conAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAddress == null) {
        break missingId;
      }

      id = R.id.con_balance;
      ConstraintLayout conBalance = ViewBindings.findChildViewById(rootView, id);
      if (conBalance == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_data;
      ConstraintLayout conData = ViewBindings.findChildViewById(rootView, id);
      if (conData == null) {
        break missingId;
      }

      id = R.id.con_note;
      ConstraintLayout conNote = ViewBindings.findChildViewById(rootView, id);
      if (conNote == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.ll_load_more;
      LinearLayout llLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMore == null) {
        break missingId;
      }

      // These three lookups use the lv_ IDs. The local names keep the lv prefix and are mapped to
      // the rv fields only in the constructor.
      id = R.id.lv_goods;
      Scroll4Listview lvGoods = ViewBindings.findChildViewById(rootView, id);
      if (lvGoods == null) {
        break missingId;
      }

      id = R.id.lv_payment;
      Scroll4Listview lvPayment = ViewBindings.findChildViewById(rootView, id);
      if (lvPayment == null) {
        break missingId;
      }

      id = R.id.lv_shipping;
      Scroll4Listview lvShipping = ViewBindings.findChildViewById(rootView, id);
      if (lvShipping == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rollView;
      RollView rollView = ViewBindings.findChildViewById(rootView, id);
      if (rollView == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount_tip;
      TextView tvAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_1;
      TextView tvCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_extra_discount;
      TextView tvExtraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_extra_discount_money;
      TextView tvExtraDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_coupon;
      TextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupon == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are missing. Only the earliest
      // one in this sequence is named, so a layout missing both tv_note and tv_total reports
      // tv_note.
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_discount;
      TextView tvPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_payment_discount_money;
      TextView tvPaymentDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_tip;
      TextView tvPaymentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTip == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.tv_shipping_money;
      TextView tvShippingMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMoney == null) {
        break missingId;
      }

      id = R.id.tv_shipping_tip;
      TextView tvShippingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_total_money;
      TextView tvSubTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_sub_toyal;
      TextView tvSubToyal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubToyal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // viewBg2 and viewCoupon are typed as plain View, so any view class under these IDs passes,
      // and only their presence is checked.
      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      View viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      // Reached only when all 48 lookups succeeded. The cast of rootView to RelativeLayout happens
      // here, after the searches, so a tree with every ID but a root of another class fails with
      // ClassCastException rather than the missing-ID message.
      return new ConfirmOrderBinding((RelativeLayout) rootView, checkBox, con, conAddress,
          conBalance, conBottom, conData, conNote, etMoney, etRemarks, imgLoad, llLoadMore, lvGoods,
          lvPayment, lvShipping, rlTitle, rollView, tv1, tv2, tvAddress, tvAmountTip, tvBalance,
          tvCoupon, tvCoupon1, tvCouponMoney, tvCouponName, tvCouponValue, tvExtraDiscount,
          tvExtraDiscountMoney, tvName, tvNoAddress, tvNoCoupon, tvNote, tvOrderTotal,
          tvOrderTotalMoney, tvPayment, tvPaymentDiscount, tvPaymentDiscountMoney, tvPaymentMethod,
          tvPaymentTip, tvShipping, tvShippingMethod, tvShippingMoney, tvShippingTip,
          tvSubTotalMoney, tvSubToyal, tvTotal, viewBg2, viewCoupon);
    }
    // Resources.getResourceName turns the failing integer ID into its package:type/entry name, so
    // the message names the layout ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers of either inflate overload see
    // the same exception, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and nothing
   * is attached. The caller must place getRoot into a hierarchy itself.
   */
  public static ConfirmOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to generate the root's layout parameters, even
   * though attachment is handled separately. Passing attachToParent as true requires a non-null
   * parent, because parent.addView is then called directly.
   */
  public static ConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. With true, bind would receive the parent and could not find or cast the root.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. When attachToParent was true and an ID is missing, the
    // exception is thrown while the root is already inside parent.
    return bind(root);
  }
}
