/*
 * Looks up the views of the activity_my_wallet layout by id and holds them in final fields, so a
 * screen reaches each view without searching the tree itself. inflate creates the layout and
 * passes its root to bind. bind can also be used on its own with a root that is already inflated.
 * bind checks the ids one by one in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Once built, the binding holds no other state
 * and never changes which views it refers to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

/**
 * Binds activity_my_wallet: the amounts, the type and action buttons, the three tabs and the pager
 * of detail pages. The root is a vertical LinearLayout.
 */
public final class MyWalletBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of another type fails with ClassCastException before a binding is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound from R.id.tv_cashback; cashbackButton below comes from R.id.tv_cashback_type, so the two
   * are different views.
   */
  @NonNull
  public final TextView cashbackText;

  /**
   * Bound from R.id.tv_withdrawal. withdrawButton uses R.id.tv_withdraw and withdrawalButton uses
   * R.id.tv_withdrawal_type, so these are three separate views.
   */
  @NonNull
  public final TextView withdrawalText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final LinearLayout rewardsLayout;

  @NonNull
  public final TextView cashbackButton;

  @NonNull
  public final TextView withdrawalButton;

  /**
   * Bound from R.id.ll_distributor; bind requires it just like every other view here, together
   * with referralButton from R.id.tv_referral_type.
   */
  @NonNull
  public final LinearLayout distributorView;

  @NonNull
  public final TextView referralButton;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * The three tabs come from R.id.tv_tab_1 to tv_tab_3. They are separate from contentPager
   * (R.id.vp_wallet), and this binding adds no listeners, so the caller must link tab clicks to
   * pager pages.
   */
  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * Private, so a binding is only made by bind after every view has been found; the arguments must
   * come in the same order as the fields.
   */
  private MyWalletBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout titleBar,
      @NonNull LinearLayout statsLayout, @NonNull TextView amountText, @NonNull TextView tipText,
      @NonNull LinearLayout infoLayout, @NonNull TextView cashbackText,
      @NonNull TextView withdrawalText, @NonNull TextView rewardText,
      @NonNull LinearLayout actionLayout, @NonNull TextView withdrawButton,
      @NonNull TextView settingsButton, @NonNull LinearLayout rewardsLayout,
      @NonNull TextView cashbackButton, @NonNull TextView withdrawalButton,
      @NonNull LinearLayout distributorView, @NonNull TextView referralButton,
      @NonNull LinearLayout tabLayout, @NonNull TextView firstTab, @NonNull TextView secondTab,
      @NonNull TextView thirdTab, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.statsLayout = statsLayout;
    this.amountText = amountText;
    this.tipText = tipText;
    this.infoLayout = infoLayout;
    this.cashbackText = cashbackText;
    this.withdrawalText = withdrawalText;
    this.rewardText = rewardText;
    this.actionLayout = actionLayout;
    this.withdrawButton = withdrawButton;
    this.settingsButton = settingsButton;
    this.rewardsLayout = rewardsLayout;
    this.cashbackButton = cashbackButton;
    this.withdrawalButton = withdrawalButton;
    this.distributorView = distributorView;
    this.referralButton = referralButton;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies the root's
    // layout params, and inflate returns the layout root itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the one-argument inflate passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.rl_title;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent; each null breaks out of the block at once.
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView withdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.ll_rewards;
      LinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cashback_type;
      TextView cashbackButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackButton == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_type;
      TextView withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout distributorView = ViewBindings.findChildViewById(rootView, id);
      if (distributorView == null) {
        break missingId;
      }

      id = R.id.tv_referral_type;
      TextView referralButton = ViewBindings.findChildViewById(rootView, id);
      if (referralButton == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // The pager is checked last. If any earlier id is missing, bind stops there and reports that
      // earlier id instead.
      id = R.id.vp_wallet;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast of rootView to LinearLayout throws
      // ClassCastException if the given root is some other view type.
      return new MyWalletBinding((LinearLayout) rootView, titleBar, statsLayout, amountText,
          tipText, infoLayout, cashbackText, withdrawalText, rewardText, actionLayout,
          withdrawButton, settingsButton, rewardsLayout, cashbackButton, withdrawalButton,
          distributorView, referralButton, tabLayout, firstTab, secondTab, thirdTab, contentPager);
    }
    // getResourceName turns the failed id back into its resource name, of the form
    // package:id/vp_wallet when the pager is missing, so the exception points at the layout entry
    // that needs fixing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
