/*
 * Gives typed access to the views of the My tab layout: inflate builds it and calls bind, which
 * looks up thirty required children by id in a fixed order and passes them with the ScrollView
 * root to the private constructor. Any absent child stops the lookups and throws
 * NullPointerException carrying that child's resource name, so a layout edit that drops or renames
 * one of these ids fails at bind. A binding holds only view references and sets no text,
 * visibility or listener on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MyItemView;

/**
 * Binds fragment_my_page, the "My" tab: the profile header, the wallet block with its three amount
 * rows, the menu items and the rewards block. The root is a ScrollView.
 */
public final class MyPageBinding implements ViewBinding {
  /**
   * The root is the ScrollView itself, so getRoot returns the whole scrolling page.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * From id img_avatar; like btnSettings (img_settings) and btnWithdraw (tv_withdraw), the field
   * name does not follow the id.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  /**
   * An ImageView, not a Button, bound to img_settings; this class sets no click listener on it or
   * on any other view.
   */
  @NonNull
  public final ImageView btnSettings;

  /**
   * The wallet views are spread over ll_wallet, ll_cashback, ll_withdrawal_records and
   * ll_wallet_withdrawal, each looked up on its own; bind assumes no nesting between them.
   */
  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final LinearLayout layoutCashback;

  @NonNull
  public final TextView tvCashbackAmount;

  @NonNull
  public final LinearLayout layoutWithdrawalRecords;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final LinearLayout layoutWalletWithdrawal;

  /**
   * Bound to tv_invitation_reward_amount; like every text view here it starts with whatever text
   * the layout gives it.
   */
  @NonNull
  public final TextView tvInvitationRewardAmount;

  /**
   * From tv_withdraw_tip; its text and visibility are left as the layout sets them.
   */
  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * A TextView from id tv_withdraw, used where a button would be.
   */
  @NonNull
  public final TextView btnWithdraw;

  /**
   * The eleven menu rows, item_my_orders through item_policy, are each found under an id of the
   * same name.
   */
  @NonNull
  public final MyItemView itemMyOrders;

  @NonNull
  public final MyItemView itemViewHistory;

  @NonNull
  public final MyItemView itemMyCoupons;

  @NonNull
  public final MyItemView itemShippingAddress;

  @NonNull
  public final MyItemView itemCurrency;

  @NonNull
  public final MyItemView itemLanguage;

  @NonNull
  public final MyItemView itemFaq;

  @NonNull
  public final MyItemView itemAboutUs;

  @NonNull
  public final MyItemView itemSuggestion;

  @NonNull
  public final MyItemView itemContact;

  @NonNull
  public final MyItemView itemPolicy;

  /**
   * From ll_rewards, looked up after item_policy and before item_share.
   */
  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final MyItemView itemShare;

  @NonNull
  public final MyItemView itemCashbackPromotion;

  /**
   * Typed as plain View from id view_referral_promotion, so any view class in the layout is
   * accepted for it.
   */
  @NonNull
  public final View dividerReferralPromotion;

  @NonNull
  public final MyItemView itemReferralPromotion;

  /**
   * Only stores the references; its argument order must match the call in bind, which passes the
   * thirty views in field order.
   */
  private MyPageBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvId, @NonNull ImageView btnSettings,
      @NonNull LinearLayout layoutWallet, @NonNull TextView tvWalletAmount,
      @NonNull LinearLayout layoutCashback, @NonNull TextView tvCashbackAmount,
      @NonNull LinearLayout layoutWithdrawalRecords, @NonNull TextView tvWithdrawalAmount,
      @NonNull LinearLayout layoutWalletWithdrawal, @NonNull TextView tvInvitationRewardAmount,
      @NonNull TextView tvWithdrawTip, @NonNull TextView btnWithdraw,
      @NonNull MyItemView itemMyOrders, @NonNull MyItemView itemViewHistory,
      @NonNull MyItemView itemMyCoupons, @NonNull MyItemView itemShippingAddress,
      @NonNull MyItemView itemCurrency, @NonNull MyItemView itemLanguage,
      @NonNull MyItemView itemFaq, @NonNull MyItemView itemAboutUs,
      @NonNull MyItemView itemSuggestion, @NonNull MyItemView itemContact,
      @NonNull MyItemView itemPolicy, @NonNull LinearLayout layoutRewards,
      @NonNull MyItemView itemShare, @NonNull MyItemView itemCashbackPromotion,
      @NonNull View dividerReferralPromotion, @NonNull MyItemView itemReferralPromotion) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvId = tvId;
    this.btnSettings = btnSettings;
    this.layoutWallet = layoutWallet;
    this.tvWalletAmount = tvWalletAmount;
    this.layoutCashback = layoutCashback;
    this.tvCashbackAmount = tvCashbackAmount;
    this.layoutWithdrawalRecords = layoutWithdrawalRecords;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.layoutWalletWithdrawal = layoutWalletWithdrawal;
    this.tvInvitationRewardAmount = tvInvitationRewardAmount;
    this.tvWithdrawTip = tvWithdrawTip;
    this.btnWithdraw = btnWithdraw;
    this.itemMyOrders = itemMyOrders;
    this.itemViewHistory = itemViewHistory;
    this.itemMyCoupons = itemMyCoupons;
    this.itemShippingAddress = itemShippingAddress;
    this.itemCurrency = itemCurrency;
    this.itemLanguage = itemLanguage;
    this.itemFaq = itemFaq;
    this.itemAboutUs = itemAboutUs;
    this.itemSuggestion = itemSuggestion;
    this.itemContact = itemContact;
    this.itemPolicy = itemPolicy;
    this.layoutRewards = layoutRewards;
    this.itemShare = itemShare;
    this.itemCashbackPromotion = itemCashbackPromotion;
    this.dividerReferralPromotion = dividerReferralPromotion;
    this.itemReferralPromotion = itemReferralPromotion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the ScrollView root are not applied
   * until it is added to a container.
   */
  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to inflate itself, so bind always receives the ScrollView
    // root rather than parent; the root is added by hand afterwards, and a true flag with a null
    // parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirty steps sets id, looks the view up and breaks on null, so id names the
    // first missing view and none after it are checked. Example: if item_faq is absent, the twenty
    // views before it were found and the message names item_faq.
    missingId: {
      id = R.id.img_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.ll_cashback;
      LinearLayout layoutCashback = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashback == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amount;
      TextView tvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackAmount == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_records;
      LinearLayout layoutWithdrawalRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawalRecords == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.ll_wallet_withdrawal;
      LinearLayout layoutWalletWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_invitation_reward_amount;
      TextView tvInvitationRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // Each menu row is assigned to a MyItemView, so a view of another class under one of these
      // ids throws ClassCastException instead of taking the break.
      id = R.id.item_my_orders;
      MyItemView itemMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (itemMyOrders == null) {
        break missingId;
      }

      id = R.id.item_view_history;
      MyItemView itemViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHistory == null) {
        break missingId;
      }

      id = R.id.item_my_coupons;
      MyItemView itemMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCoupons == null) {
        break missingId;
      }

      id = R.id.item_shipping_address;
      MyItemView itemShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddress == null) {
        break missingId;
      }

      id = R.id.item_currency;
      MyItemView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.item_language;
      MyItemView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_faq;
      MyItemView itemFaq = ViewBindings.findChildViewById(rootView, id);
      if (itemFaq == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      MyItemView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_suggestion;
      MyItemView itemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestion == null) {
        break missingId;
      }

      id = R.id.item_contact;
      MyItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_policy;
      MyItemView itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      // ll_rewards must be a LinearLayout; a different group type under this id throws at the
      // assignment.
      id = R.id.ll_rewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.item_share;
      MyItemView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_cashback_promotion;
      MyItemView itemCashbackPromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemCashbackPromotion == null) {
        break missingId;
      }

      // The divider only has to exist; as a plain View it cannot fail a type cast.
      id = R.id.view_referral_promotion;
      View dividerReferralPromotion = ViewBindings.findChildViewById(rootView, id);
      if (dividerReferralPromotion == null) {
        break missingId;
      }

      id = R.id.item_referral_promotion;
      MyItemView itemReferralPromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemReferralPromotion == null) {
        break missingId;
      }

      // The root cast needs fragment_my_page to have a ScrollView root; the argument order follows
      // the constructor.
      return new MyPageBinding((ScrollView) rootView, ivAvatar, tvName, tvId, btnSettings,
          layoutWallet, tvWalletAmount, layoutCashback, tvCashbackAmount, layoutWithdrawalRecords,
          tvWithdrawalAmount, layoutWalletWithdrawal, tvInvitationRewardAmount, tvWithdrawTip,
          btnWithdraw, itemMyOrders, itemViewHistory, itemMyCoupons, itemShippingAddress,
          itemCurrency, itemLanguage, itemFaq, itemAboutUs, itemSuggestion, itemContact, itemPolicy,
          layoutRewards, itemShare, itemCashbackPromotion, dividerReferralPromotion,
          itemReferralPromotion);
    }
    // Reached only via break; getResourceName gives the full name of the id left by the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
