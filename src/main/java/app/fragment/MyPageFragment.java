/*
 * Shows the account page: a wallet summary, user header, reward entries and a menu of settings and
 * help items, each of which opens another screen. Each time the page resumes, onLazyReset reads
 * the shared AppState to decide which sections are visible, then refreshes the user profile and,
 * when cashback is on, the wallet figures from ShopApi. loadLanguageCurrency resolves the language
 * and currency labels from preferences, the disk cache or the network, in that order. The MarkFlag
 * event lets other screens ask for a wallet reload, and the fragment registers for it in initView.
 */
package app.fragment;

import app.common.ApiUrls;
import app.common.AppState;
import app.common.ImageLoader;
import app.common.NetworkChecker;
import app.common.PrefStore;
import app.common.ShareUtils;
import app.common.ToastHelper;
import app.common.Utils;
import app.binding.MyPageBinding;
import app.event.MarkFlag;
import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.AboutUsActivity;
import com.norvotia.mmm.activity.CurrencyActivity;
import com.norvotia.mmm.activity.FAQActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.MyCouponsActivity;
import com.norvotia.mmm.activity.MyOrderActivity;
import com.norvotia.mmm.activity.MyWalletActivity;
import com.norvotia.mmm.activity.PolicyTermsActivity;
import com.norvotia.mmm.activity.SettingActivity;
import com.norvotia.mmm.activity.ShippingAddressActivity;
import com.norvotia.mmm.activity.SuggestionActivity;
import com.norvotia.mmm.activity.ViewHistoryActivity;
import com.norvotia.mmm.activity.WebviewUrlActivity;
import com.norvotia.mmm.activity.WithdrawalActivity;
import com.norvotia.mmm.entity.CurrencyBean;
import com.norvotia.mmm.entity.LanguageCurrencyData;
import com.norvotia.mmm.entity.UserBean;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WebInfoBean;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPageFragment extends BaseLazyFragment<MyPageBinding> {
    /**
     * Holds the last Intent built by openActivity; each call replaces it.
     */
    private Intent intent;
    /**
     * Filled by the getUserInfo callback in onLazyReset; openSettings refuses to navigate while it
     * is still null.
     */
    private UserBean.DataBean user;
    /**
     * Default shown when no stored currency preference has a second "_" segment.
     */
    private String currency = "USD";
    /**
     * Default language label, also passed to applyLanguage as the fallback name when the current
     * code is not in the server list.
     */
    private String language = "English";

    /**
     * Looks for AppState.languageCode among the codes in the language list. On a match it saves
     * "code_name" so loadLanguageCurrency can later read the name from the part after "_", and it
     * labels the item with that name. With no match, for example code "fr" against a list holding
     * only "en" and "de", the label shows fallbackName and the code is reset to "en".
     */
    private void applyLanguage(LanguageCurrencyData languageCurrencyData, String fallbackName) {
        boolean found;
        Iterator<CurrencyBean> it = languageCurrencyData.getLanguage().iterator();
        while (true) {
            if (it.hasNext()) {
                CurrencyBean next = it.next();
                if (AppState.languageCode.equals(next.getCode())) {
                    PrefStore.setLanguageInfo(context, next.getCode() + "_" + next.getName());
                    this.binding.itemLanguage.setItemName(String.format(getString(R.string.my_language_), next.getName()));
                    found = true;
                    break;
                }
            } else {
                found = false;
                break;
            }
        }
        if (!found) {
            this.binding.itemLanguage.setItemName(String.format(getString(R.string.my_language_), fallbackName));
            AppState.languageCode = "en";
        }
    }

    // Shared-element transition for the avatar, name and id views.
    private Bundle buildSharedElementBundle() {
        if (getActivity() == null) {
            return null;
        }
        // These transition names must match the ones the target activity gives its views, or the
        // shared-element animation has nothing to pair with.
        Pair avatarPair = new Pair<>(this.binding.ivAvatar, "touxiang");
        Pair namePair = new Pair<>(this.binding.tvName, "name");
        Pair idPair = new Pair<>(this.binding.tvId, "id");
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), avatarPair, namePair, idPair).toBundle();
    }

    private void onAboutUsClick(View view) {
        openActivity(AboutUsActivity.class);
    }

    private void onAddressClick(View view) {
        // Navigation happens only when MainActivity.checkLogin returns false; the same guard is
        // used by the orders, history, coupons and settings entries.
        if (!MainActivity.checkLogin(context)) {
            openActivity(ShippingAddressActivity.class);
        }
    }

    private void onCashbackPromoClick(View view) {
        WebviewUrlActivity.startAboutFlag(context, "cashback-promotion");
    }

    private void onContactClick(View view) {
        Context ctx = context;
        WebviewUrlActivity.startWithUrlAndTitle(ctx, ApiUrls.contactUsPath, ctx.getString(R.string.about_contact));
    }

    private void onCouponsClick(View view) {
        if (!MainActivity.checkLogin(context)) {
            openActivity(MyCouponsActivity.class);
        }
    }

    private void onCurrencyClick(View view) {
        CurrencyActivity.startCurrency(context);
    }

    private void onFaqClick(View view) {
        FAQActivity.start(context);
    }

    private void onLanguageClick(View view) {
        CurrencyActivity.startLanguage(context);
    }

    private void onMyOrdersClick(View view) {
        if (!MainActivity.checkLogin(context)) {
            openActivity(MyOrderActivity.class);
        }
    }

    private void onPolicyClick(View view) {
        openActivity(PolicyTermsActivity.class);
    }

    private void onProfileClick(View view) {
        openSettings();
    }

    private void onReferralPromoClick(View view) {
        WebviewUrlActivity.startAboutFlag(context, "referralrewards-promotion");
    }

    private void onSettingsClick(View view) {
        openSettings();
    }

    private void onShareClick(View view) {
        WebInfoBean.DataBean dataBean = AppState.webInfo;
        if (dataBean != null) {
            // Does nothing until AppState.webInfo has been loaded; onLazyReset also hides this
            // item when the share URL is blank.
            ShareUtils.share(context, dataBean.getShare_url(), getString(com.hss01248.dialog.R.string.app_name));
        }
    }

    private void onSuggestionClick(View view) {
        openActivity(SuggestionActivity.class);
    }

    private void onViewHistoryClick(View view) {
        if (!MainActivity.checkLogin(context)) {
            openActivity(ViewHistoryActivity.class);
        }
    }

    private void onWalletAmountClick(View view) {
        MyWalletActivity.startWallet(context);
    }

    private void onWalletCashbackClick(View view) {
        MyWalletActivity.startCashback(context);
    }

    private void onWalletWithdrawalClick(View view) {
        MyWalletActivity.startReferral(context);
    }

    private void onWithdrawalRecordsClick(View view) {
        MyWalletActivity.startWithdrawalRecords(context);
    }

    /**
     * Both the settings button and the avatar lead here. The user object must already be loaded
     * and the network must be up, otherwise a network-error toast is shown. The user is passed as
     * the "user" extra so the settings screen starts with the data shown here.
     */
    private void openSettings() {
        if (!MainActivity.checkLogin(context)) {
            if (!NetworkChecker.checkNetwork(context) || this.user == null) {
                ToastHelper.showLongToast(getString(R.string.common_neterror));
                return;
            }
            Intent settingsIntent = new Intent(context, SettingActivity.class);
            settingsIntent.putExtra("user", this.user);
            startActivity(settingsIntent, buildSharedElementBundle());
        }
    }

    /**
     * Wires every menu row and wallet panel to its handler. All entries except the withdraw button
     * go through the private on...Click methods.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        this.binding.itemMyOrders.setOnClickListener(view -> onMyOrdersClick(view));
        this.binding.itemViewHistory.setOnClickListener(view -> onViewHistoryClick(view));
        this.binding.itemMyCoupons.setOnClickListener(view -> onCouponsClick(view));
        this.binding.itemShippingAddress.setOnClickListener(view -> onAddressClick(view));
        this.binding.itemCurrency.setOnClickListener(view -> onCurrencyClick(view));
        this.binding.itemLanguage.setOnClickListener(view -> onLanguageClick(view));
        this.binding.itemFaq.setOnClickListener(view -> onFaqClick(view));
        this.binding.btnSettings.setOnClickListener(view -> onSettingsClick(view));
        this.binding.ivAvatar.setOnClickListener(view -> onProfileClick(view));
        this.binding.itemAboutUs.setOnClickListener(view -> onAboutUsClick(view));
        this.binding.itemSuggestion.setOnClickListener(view -> onSuggestionClick(view));
        this.binding.itemContact.setOnClickListener(view -> onContactClick(view));
        this.binding.itemPolicy.setOnClickListener(view -> onPolicyClick(view));
        this.binding.layoutWallet.setOnClickListener(view -> onWalletAmountClick(view));
        this.binding.layoutCashback.setOnClickListener(view -> onWalletCashbackClick(view));
        this.binding.layoutWithdrawalRecords.setOnClickListener(view -> onWithdrawalRecordsClick(view));
        this.binding.layoutWalletWithdrawal.setOnClickListener(view -> onWalletWithdrawalClick(view));
        this.binding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPageFragment.this.openActivity(WithdrawalActivity.class);
            }
        });
        this.binding.itemShare.setOnClickListener(view -> onShareClick(view));
        this.binding.itemCashbackPromotion.setOnClickListener(view -> onCashbackPromoClick(view));
        this.binding.itemReferralPromotion.setOnClickListener(view -> onReferralPromoClick(view));
    }

    @Override
    public void initData() {
        loadLanguageCurrency();
    }

    @Override
    public void initView() {
        registerEventBus();
    }

    @Override
    protected MyPageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return MyPageBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Builds an explicit Intent for the given activity class with no extras.
     */
    protected void openActivity(Class cls) {
        Intent newIntent = new Intent();
        this.intent = newIntent;
        newIntent.setClass(this.context, cls);
        startActivity(this.intent);
    }

    /**
     * Runs on every resume, so the visibility of the sections tracks login state and server
     * settings each time the user returns. A blank access token hides the wallet and rewards and
     * skips the profile request.
     */
    @Override
    protected void onLazyReset() {
        super.onLazyReset();
        // The guard keeps binding and context work from running after the fragment has lost its
        // host.
        if (!isContextInvalid()) {
            if (Utils.isNotBlank(AppState.accessToken)) {
                this.binding.layoutRewards.setVisibility(View.VISIBLE);
                WebInfoBean.DataBean dataBean = AppState.webInfo;
                // Without web info, neither the cashback flag nor the share URL is known, so the
                // wallet and rewards blocks are hidden.
                if (dataBean != null) {
                    if (Utils.isBlank(dataBean.getShare_url())) {
                        this.binding.itemShare.setVisibility(View.GONE);
                    }
                    // Cashback "1" shows the wallet and the cashback promotion and then loads the
                    // wallet numbers. Referral promotion and its divider are shown only when
                    // distribution is also "1".
                    if (dataBean.getIs_cashback().equals("1")) {
                        this.binding.layoutWallet.setVisibility(View.VISIBLE);
                        this.binding.itemCashbackPromotion.setVisibility(View.VISIBLE);
                        if (dataBean.getIs_distribution().equals("1")) {
                            this.binding.itemReferralPromotion.setVisibility(View.VISIBLE);
                            this.binding.dividerReferralPromotion.setVisibility(View.VISIBLE);
                        } else {
                            this.binding.itemReferralPromotion.setVisibility(View.GONE);
                            this.binding.dividerReferralPromotion.setVisibility(View.GONE);
                        }
                        loadWalletInfo();
                    } else {
                        this.binding.layoutWallet.setVisibility(View.GONE);
                        this.binding.itemCashbackPromotion.setVisibility(View.GONE);
                        // With cashback off and no share URL, the rewards block is hidden as a
                        // whole.
                        if (Utils.isBlank(dataBean.getShare_url())) {
                            this.binding.layoutRewards.setVisibility(View.GONE);
                        }
                    }
                } else {
                    this.binding.layoutWallet.setVisibility(View.GONE);
                    this.binding.layoutRewards.setVisibility(View.GONE);
                }
                // Refreshes the profile on each resume. The result is also stored in
                // AppState.user, and the avatar falls back to the default image while loading or
                // when no picture is set.
                ShopApi.getInstance().getUserInfo(this.context, new ApiCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        if (data != null) {
                            MyPageFragment.this.user = data.getData();
                            AppState.user = MyPageFragment.this.user;
                            ImageLoader.loadImageWithPlaceholder(MyPageFragment.this.context, MyPageFragment.this.user.getProfile(), MyPageFragment.this.binding.ivAvatar, R.mipmap.img_avatar_user_default);
                            MyPageFragment.this.binding.tvId.setText(String.format(MyPageFragment.this.getString(R.string.settings_set_id), new Object[]{MyPageFragment.this.user.getId()}));
                            MyPageFragment.this.binding.tvName.setText(MyPageFragment.this.user.getFirst_name() + " " + MyPageFragment.this.user.getLast_name());
                        }
                    }
                });
                return;
            }
            this.binding.layoutWallet.setVisibility(View.GONE);
            this.binding.layoutRewards.setVisibility(View.GONE);
        }
    }

    /**
     * Another screen posts MarkFlag(true) to force a wallet refresh. loadWalletInfo itself posts
     * MarkFlag(false), which this handler also receives but ignores, so a reload never triggers
     * another reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MarkFlag markFlag) {
        if (markFlag.getMarked()) {
            loadWalletInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies visibility and refetches user and wallet data whenever the page becomes
        // visible again.
        onLazyReset();
    }

    /**
     * A failed request hides both the wallet and rewards blocks. A response without a wallet
     * object changes nothing on screen.
     */
    private void loadWalletInfo() {
        ShopApi.getInstance().getWalletInfo(this.context, new ApiCallback2<WalletInfoBean>() {
            @Override
            protected void onFailure() {
                MyPageFragment.this.binding.layoutWallet.setVisibility(View.GONE);
                MyPageFragment.this.binding.layoutRewards.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(WalletInfoBean data) {
                if (data != null && data.getWallet() != null) {
                    // Cached globally so other screens can read the latest wallet figures.
                    AppState.walletInfo = data;
                    WalletInfoBean.WalletBean wallet = data.getWallet();
                    MyPageFragment.this.binding.tvWalletAmount.setText(Utils.formatPrice(wallet.getAmount()));
                    MyPageFragment.this.binding.tvCashbackAmount.setText(Utils.formatPrice(wallet.getCashback_amount()));
                    MyPageFragment.this.binding.tvInvitationRewardAmount.setText(Utils.formatPrice(wallet.getInvitation_reward_amount()));
                    MyPageFragment.this.binding.tvWithdrawalAmount.setText(Utils.formatPrice(wallet.getWithdrawal_amount()));
                    // The tip is filled with the recent active time and the minimum active days,
                    // in that order, to match the placeholders in my_withdraw_tip.
                    MyPageFragment.this.binding.tvWithdrawTip.setText(String.format(MyPageFragment.this.getString(R.string.my_withdraw_tip), new Object[]{data.getRecent_active_time(), data.getMinimum_active_days()}));
                    // Clears the refresh request; see onEventMainThread for why this does not
                    // loop.
                    EventBus.getDefault().post(new MarkFlag(false));
                }
            }
        });
    }

    /**
     * Restores the language and currency labels. A stored preference wins. Otherwise a known
     * language code is matched against the cached language list, or against a freshly fetched list
     * that is then written back to the disk cache under the same key. The currency label is always
     * set, falling back to "USD".
     */
    private void loadLanguageCurrency() {
        // May be null on first launch, when nothing has yet been cached under this key.
        AppState.languageCurrency = CacheDiskUtils.getInstance("request").getParcelable("request_language_currency", LanguageCurrencyData.CREATOR);
        String currencyInfo = PrefStore.getCurrencyInfo(this.context);
        String languageInfo = PrefStore.getLanguageInfo(this.context);
        if (Utils.isNotBlank(currencyInfo)) {
            // Only the part after the first "_" is used, so a stored "x_y" yields "y". A value
            // without "_" leaves the default untouched.
            String[] currencyParts = currencyInfo.split("_");
            if (currencyParts.length > 1) {
                this.currency = currencyParts[1];
            }
        }
        if (Utils.isNotBlank(languageInfo)) {
            String[] languageParts = languageInfo.split("_");
            if (languageParts.length > 1) {
                this.language = languageParts[1];
            }
            // A saved language preference is shown directly, with no lookup against the server
            // list.
            this.binding.itemLanguage.setItemName(String.format(getString(R.string.my_language_), this.language));
        } else if (AppState.languageCode != null) {
            if (AppState.languageCurrency != null) {
                applyLanguage(AppState.languageCurrency, this.language);
            } else {
                // Asynchronous: the label is updated later in the callback, and a failure leaves
                // the label unchanged.
                ShopApi.getInstance().getLanguageCurrency(this.context, false, new ApiCallback2<LanguageCurrencyData>() {
                    @Override
                    protected void onSuccess(LanguageCurrencyData data) {
                        AppState.languageCurrency = data;
                        MyPageFragment.this.applyLanguage(data, MyPageFragment.this.language);
                        CacheDiskUtils.getInstance("request").put("request_language_currency", data);
                    }
                });
            }
        }
        String str = this.currency;
        LogUtils.i("-------" + str + "-------" + this.language);
        this.binding.itemCurrency.setItemName(String.format(getString(R.string.my_currency_), this.currency));
    }
}
