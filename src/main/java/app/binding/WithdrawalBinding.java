/*
 * Binds the activity_withdrawal layout, a ConstraintLayout root holding an amount EditText, two
 * Group helpers, a title bar, two ImageViews, a background View and a run of TextViews. inflate
 * builds the tree and always hands it to bind. bind checks twenty ids one after another and either
 * builds the binding with all of them or throws a NullPointerException naming the first id that
 * was absent. The binding only holds references; it sets no text, listeners or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class WithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. Changing
   * the referenced views' own visibility one by one can therefore be overridden by this helper.
   */
  @NonNull
  public final Group gpFee;

  @NonNull
  public final Group gpMethods;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoMethods;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvReceiptMoney;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Typed as plain View, so any view class under view_bg satisfies bind, and only View methods are
   * available on it.
   */
  @NonNull
  public final View viewBg;

  private WithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMoney,
      @NonNull Group gpFee, @NonNull Group gpMethods, @NonNull ImageView imgLogo,
      @NonNull ImageView imgRight, @NonNull TitleBarLayout tblTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountBalance, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvNoMethods, @NonNull TextView tvReceipt, @NonNull TextView tvReceiptMoney,
      @NonNull TextView tvService, @NonNull TextView tvServiceMoney, @NonNull TextView tvTip,
      @NonNull TextView tvTo, @NonNull TextView tvUnit, @NonNull TextView tvWithdraw,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.gpFee = gpFee;
    this.gpMethods = gpMethods;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.tblTitle = tblTitle;
    this.tvAmount = tvAmount;
    this.tvAmountBalance = tvAmountBalance;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvNoMethods = tvNoMethods;
    this.tvReceipt = tvReceipt;
    this.tvReceiptMoney = tvReceiptMoney;
    this.tvService = tvService;
    this.tvServiceMoney = tvServiceMoney;
    this.tvTip = tvTip;
    this.tvTo = tvTo;
    this.tvUnit = tvUnit;
    this.tvWithdraw = tvWithdraw;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static WithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent only shapes layout parameters, and
    // attachToParent true requires a non-null parent, since addView on the next line would
    // otherwise throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, which is why the same child lookup finds it. A
      // view of another class under gp_fee would fail this assignment with ClassCastException.
      id = R.id.gp_fee;
      Group gpFee = ViewBindings.findChildViewById(rootView, id);
      if (gpFee == null) {
        break missingId;
      }

      id = R.id.gp_methods;
      Group gpMethods = ViewBindings.findChildViewById(rootView, id);
      if (gpMethods == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // tv_amount and tv_amount_balance are separate ids checked in turn. If tv_amount is present
      // but tv_amount_balance is missing, the message names tv_amount_balance.
      id = R.id.tv_amount_balance;
      TextView tvAmountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBalance == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_methods;
      TextView tvNoMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMethods == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_receipt_money;
      TextView tvReceiptMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptMoney == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // This is the twentieth and last check. Until here, id always holds the most recent lookup,
      // so any earlier failure leaves it pointing at the view that was absent.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after every child is found, so a wrong
      // root class shows up as ClassCastException, not as a missing-view message.
      return new WithdrawalBinding((ConstraintLayout) rootView, etMoney, gpFee, gpMethods, imgLogo,
          imgRight, tblTitle, tvAmount, tvAmountBalance, tvDes, tvName, tvNoMethods, tvReceipt,
          tvReceiptMoney, tvService, tvServiceMoney, tvTip, tvTo, tvUnit, tvWithdraw, viewBg);
    }
    // getResourceName expands the int id into package:id/entry form; a missing et_money yields a
    // message ending in id/et_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
