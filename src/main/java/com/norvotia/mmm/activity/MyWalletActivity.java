/*
 * Shows one of four wallet views chosen by an integer type. The type arrives through the "type"
 * extra set by the static start methods, both at creation and in onNewIntent, or from the three
 * switch buttons. Every path ends in updateUi, which sets visibility, titles and tab handlers, and
 * then refreshTabs, which rebuilds the CashbackDetailFragment pages for that type. The three
 * header tabs map to pager pages 0 to 2; currentTab holds 1 to 3 for cashback and 4 to 6 for
 * referral, so setTabSelected can clear the right tab. Totals come from AppState.walletInfo and
 * are redrawn on an unmarked MarkFlag event.
 */
package com.norvotia.mmm.activity;

import app.common.AppState;
import app.common.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MyWalletBinding;
import app.event.MarkFlag;
import app.fragment.CashbackDetailFragment;
import app.widget.FragmentListAdapter;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.WalletInfoBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity<MyWalletBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int walletType = 0;  // 钱包类型：1：我的钱包，2：返现，3：提现记录，4：推荐奖励
    private int currentTab = 1;  // 1-3：返现标签，4-6：推荐奖励标签
    /**
     * Recomputed from AppState.webInfo on every updateUi; true when its distribution flag is "1".
     */
    private boolean isDistributor = true;

    @Override
    protected MyWalletBinding createBinding() {
        return MyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Subscribes this activity so onEventMainThread receives MarkFlag events.
        registerEventBus();
        handleIntent(getIntent());
        binding.settingsButton.setOnClickListener((v) -> navigateTo(WalletSettingActivity.class));
        binding.withdrawButton.setOnClickListener((v) -> navigateTo(WithdrawalActivity.class));
        binding.cashbackButton.setOnClickListener(this::openCashbackType);
        binding.withdrawalButton.setOnClickListener(this::openWithdrawalType);
        binding.referralButton.setOnClickListener(this::openReferralType);
    }

    @Override
    protected void initData() {

    }

    /**
     * Without a "type" extra nothing is drawn or loaded, and walletType keeps its earlier value,
     * which is 0 on a fresh start. The default -1 matches no branch, so no pages are added.
     */
    private void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("type")) {
            return;
        }
        walletType = intent.getIntExtra("type", -1);
        updateUi();
        refreshTabs();
    }

    /**
     * Clears all three tab highlights first. Types 1 and 3 highlight only the first tab and hide
     * the info and action layouts. Types 2 and 4 show those layouts, swap the tab texts and click
     * handlers, and highlight the tab for currentTab. Any other type shows the layouts and
     * re-highlights the tab for the previous currentTab.
     */
    private void updateUi() {
        setTabHighlight(binding.firstTab, false);
        setTabHighlight(binding.secondTab, false);
        setTabHighlight(binding.thirdTab, false);
        // For distributors the tab layout is hidden here and then made visible per type below;
        // non-distributors get it set only in those branches.
        isDistributor = AppState.webInfo.getIs_distribution().equals("1");
        if (isDistributor) {
            binding.distributorView.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.distributorView.setVisibility(View.GONE);
        }
        if (walletType == 1 || walletType == 3) {
            setTabHighlight(binding.firstTab, true);
            setTabHighlight(binding.secondTab, false);
            setTabHighlight(binding.thirdTab, false);
            binding.infoLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(isDistributor ? View.VISIBLE : View.INVISIBLE);
            binding.titleBar.setTitleName(walletType == 1 ? getString(R.string.my_my_wallet) : getString(R.string.wallet_withdrawal_records));
            if (walletType == 1) {
                binding.rewardsLayout.setVisibility(View.VISIBLE);
                binding.statsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.rewardsLayout.setVisibility(View.VISIBLE);
                binding.statsLayout.setVisibility(View.GONE);
            }
        } else {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            if (walletType == 2) {
                // Cashback always restarts on its first tab, in step with page 0 of the fresh
                // adapter that refreshTabs installs.
                currentTab = 1;
                binding.rewardsLayout.setVisibility(View.GONE);
                binding.statsLayout.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(isDistributor ? View.VISIBLE : View.INVISIBLE);
                binding.titleBar.setTitleName(getString(R.string.my_cashback));
                binding.secondTab.setText(getString(R.string.wallet_approved_orders));
                binding.thirdTab.setText(getString(R.string.wallet_pending_orders));
                binding.firstTab.setOnClickListener(this::selectFirstTab);
                binding.secondTab.setOnClickListener(this::selectSecondTab);
                binding.thirdTab.setOnClickListener(this::selectThirdTab);
            } else if (walletType == 4) {
                // Referral restarts at state 4, which setTabSelected maps to the first tab view.
                currentTab = 4;
                binding.rewardsLayout.setVisibility(View.VISIBLE);
                binding.statsLayout.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.INVISIBLE);
                binding.titleBar.setTitleName(getString(R.string.my_referral_rewards));
                binding.secondTab.setText(getString(R.string.wallet_referral_bonus));
                binding.thirdTab.setText(getString(R.string.wallet_team_commission));
                binding.firstTab.setOnClickListener(this::selectFirstReferralTab);
                binding.secondTab.setOnClickListener(this::selectSecondReferralTab);
                binding.thirdTab.setOnClickListener(this::selectThirdReferralTab);
            }
            setTabSelected(currentTab, true);
        }
    }

    /**
     * Leaves the previous texts when walletInfo or its wallet is absent. The tip inserts the
     * recent active time and the minimum active days into my_withdraw_tip in that order.
     */
    private void refreshWalletInfo() {
        if (AppState.walletInfo != null && AppState.walletInfo.getWallet() != null) {
            WalletInfoBean.WalletBean wallet = AppState.walletInfo.getWallet();
            binding.amountText.setText(Utils.formatPrice(wallet.getAmount()));
            binding.cashbackText.setText(Utils.formatPrice(wallet.getCashback_amount()));
            binding.rewardText.setText(Utils.formatPrice(wallet.getInvitation_reward_amount()));
            binding.withdrawalText.setText(Utils.formatPrice(wallet.getWithdrawal_amount()));
            binding.tipText.setText(String.format(getString(R.string.my_withdraw_tip), AppState.walletInfo.getRecent_active_time(), AppState.walletInfo.getMinimum_active_days()));
        }
    }

    /**
     * Pages by type: 1 gives [1], 2 gives [2,3,4], 3 gives [5] and 4 gives [6,7,8]. For any other
     * type the list is cleared and no new adapter is set.
     */
    private void refreshTabs() {
        refreshWalletInfo();
        fragments.clear();
        if (walletType == 1) {
            fragments.add(CashbackDetailFragment.newInstance(1));
        } else if (walletType == 2) {
            fragments.add(CashbackDetailFragment.newInstance(2));
            fragments.add(CashbackDetailFragment.newInstance(3));
            fragments.add(CashbackDetailFragment.newInstance(4));
        } else if (walletType == 3) {
            fragments.add(CashbackDetailFragment.newInstance(5));
        } else if (walletType == 4) {
            fragments.add(CashbackDetailFragment.newInstance(6));
            fragments.add(CashbackDetailFragment.newInstance(7));
            fragments.add(CashbackDetailFragment.newInstance(8));
        }
        if (fragments.size() > 0) {
            FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, fragments);
            // Swiping is off so only the header tabs change the page, which keeps currentTab in
            // step with the visible page.
            binding.contentPager.setUserInputEnabled(false);
            binding.contentPager.setAdapter(fragmentListAdapter);
            binding.contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        }
    }

    /**
     * Tapping the current tab does nothing. Otherwise the new tab is highlighted, the old one
     * cleared, currentTab updated, and the pager jumps without animation. For example, with
     * currentTab 3, a tap here highlights tab 1, clears tab 3, sets 1 and shows page 0.
     */
    private void selectFirstTab(View v) {
        if (currentTab != 1) {
            setTabSelected(1, true);
            setTabSelected(currentTab, false);
            currentTab = 1;
            binding.contentPager.setCurrentItem(0, false);
        }
    }

    private void selectSecondTab(View v) {
        if (currentTab != 2) {
            setTabSelected(2, true);
            setTabSelected(currentTab, false);
            currentTab = 2;
            binding.contentPager.setCurrentItem(1, false);
        }
    }

    private void selectThirdTab(View v) {
        if (currentTab != 3) {
            setTabSelected(3, true);
            setTabSelected(currentTab, false);
            currentTab = 3;
            binding.contentPager.setCurrentItem(2, false);
        }
    }

    /**
     * Referral tabs use states 4 to 6 but the same three views and pages 0 to 2. For example, with
     * currentTab 4, a second-tab tap highlights view 2, clears view 1 through state 4, sets 5 and
     * shows page 1.
     */
    private void selectFirstReferralTab(View v) {
        if (currentTab != 4) {
            setTabSelected(1, true);
            setTabSelected(currentTab, false);
            currentTab = 4;
            binding.contentPager.setCurrentItem(0, false);
        }
    }

    private void selectSecondReferralTab(View v) {
        if (currentTab != 5) {
            setTabSelected(2, true);
            setTabSelected(currentTab, false);
            currentTab = 5;
            binding.contentPager.setCurrentItem(1, false);
        }
    }

    private void selectThirdReferralTab(View v) {
        if (currentTab != 6) {
            setTabSelected(3, true);
            setTabSelected(currentTab, false);
            currentTab = 6;
            binding.contentPager.setCurrentItem(2, false);
        }
    }

    /**
     * Each of these buttons rebuilds the screen only when the type actually changes.
     */
    private void openCashbackType(View v) {
        if (walletType != 2) {
            switchType(2);
        }
    }

    private void openWithdrawalType(View v) {
        if (walletType != 3) {
            switchType(3);
        }
    }

    private void openReferralType(View v) {
        if (walletType != 4) {
            switchType(4);
        }
    }

    /**
     * A highlighted tab gets white text on the rounded background; otherwise it gets grey text and
     * no background.
     */
    private void setTabHighlight(TextView textView, boolean highlight) {
        if (highlight) {
            textView.setTextColor(getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.rect_999999_50dp);
        } else {
            textView.setTextColor(getColor(R.color.color_999999));
            textView.setBackground(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MarkFlag markFlag) {
        if (!markFlag.getMarked()) {
            refreshWalletInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The starters set type 2 for cashback, 3 for withdrawal records, 4 for referral and 1 for the
     * wallet.
     */
    public static void startCashback(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    public static void startWithdrawalRecords(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    public static void startReferral(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("type", 4);
        context.startActivity(intent);
    }

    public static void startWallet(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Follows the same steps as handleIntent, but takes the type from a button instead of an
     * intent.
     */
    private void switchType(int type) {
        walletType = type;
        updateUi();
        refreshTabs();
    }

    /**
     * Maps both state ranges onto the three header views: 1 or 4 gives the first, 2 or 5 the
     * second, 3 or 6 the third; other values change nothing.
     */
    private void setTabSelected(int index, boolean selected) {
        switch (index) {
            case 1:
            case 4:
                setTabHighlight(binding.firstTab, selected);
                break;
            case 2:
            case 5:
                setTabHighlight(binding.secondTab, selected);
                break;
            case 3:
            case 6:
                setTabHighlight(binding.thirdTab, selected);
                break;
            default:
                break;
        }
    }

}
