/*
 * Hosts the five-tab main screen and runs the app's start-up work. initView builds the tabs and
 * their fragments in one pager that keeps every page alive, and puts the wishlist and cart tabs
 * behind a login check. initData then asks for notification permission, handles any push payload
 * on the launch intent, and starts background loads whose results land in AppState or in the
 * static fields below. onNewIntent repeats the push handling and those loads. EventBus events
 * switch tabs, open push targets or change the language; a language change updates the
 * refresh-control strings and restarts the activity.
 */
package com.norvotia.mmm.activity;

import app.common.ActivityStack;
import app.common.ApiUrls;
import app.common.AppState;
import app.common.PageNavigator;
import app.common.PrefStore;
import app.common.PushJumpUtils;
import app.common.ToastHelper;
import app.common.Utils;

import app.binding.MainActivityBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import app.event.AppEvent;
import app.event.MainTabEvent;
import app.event.NamedFlag;
import app.event.WebItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.fragment.ClassifyFragment;
import app.fragment.HomeFragment;
import app.fragment.MyPageFragment;
import app.fragment.ShoppingCartFragment;
import app.fragment.WishlistFragment;

import app.listener.InAppClickListener;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.widget.MainPagerAdapter;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.entity.CustomiszeTabBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.LanguageEvent;
import com.norvotia.mmm.entity.SearchMenuBean;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WebInfoBean;
import com.norvotia.mmm.widget.CustomizeTabLayout;
import com.norvotia.mmm.widget.MyWebview;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<MainActivityBinding> {

    /**
     * These are statics, so their values outlive this instance and survive restartActivity.
     */
    public static List<CouponsGetBean.DataBean.CouponListBean> coupons =   new ArrayList<>();//存储获取的优惠券
    public static SearchMenuBean searchMenu;//存储搜索类目
    public static List<HomeBean.DataBean.BrandslistBean> brands = new ArrayList<>();//存储获取的品牌列表
    public static String currencySymbol = "$";//初始货币种类
    /**
     * Gates both delayed loads: cashback through showCashbackDialog and wallet through
     * showDelayedPopup. While this is false, neither one is scheduled.
     */
    public static boolean cashbackEnabled = false;

    private MyWebview webView;
    private InAppClickListener inAppClickListener;
    private long lastBackPressTime;
    private MainPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Placeholders only: initView overwrites all five with localized strings. The array length
     * fixes the tab count, the loop bound and the offscreen page limit.
     */
    private String[] tabTitles = new String[]{"首页", "购物车", "我的", "我的", "我的"};
    private ArrayList<CustomiszeTabBean> tabBeans = new ArrayList<>();
    /**
     * The icon, badge and subtext arrays are indexed in parallel with tabTitles, so each must keep
     * five entries.
     */
    private int[] tabIconsSelected = new int[]{R.mipmap.tab_ic_home_selected, R.mipmap.tab_ic_classify, R.mipmap.tab_ic_collect, R.mipmap.tab_ic_car, R.mipmap.tab_ic_my};
    private int[] tabIcons = new int[]{R.mipmap.tab_ic_home_selected, R.mipmap.tab_ic_classify, R.mipmap.tab_ic_collect, R.mipmap.tab_ic_car, R.mipmap.tab_ic_my};
    /**
     * Fully opaque colors (alpha ff): one for the selected tab, one for the others.
     */
    private int tabSelectedColor = 0xfffb7162;
    private int tabNormalColor = 0xff999999;
    private String[] tabBadgeTexts = new String[]{"", "", "", "", ""};
    private String[] tabSubTexts = new String[]{"", "", "", "", ""};
    private int initialTab = 1;
    /**
     * The MainTabEvent handler compares against this index to re-run the cashback check when
     * returning home.
     */
    private int defaultTab = 0;   // 首页
    // 权限请求 Launcher（向系统发出权限询问）
    private final ActivityResultLauncher<String> notificationPermissionLauncher;

    /**
     * The launcher is registered in the constructor because registerForActivityResult must be
     * called before the activity reaches STARTED; the result goes to onNotificationResult.
     */
    public MainActivity() {
        // 注册回调
        notificationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), // 请求单个权限
                isGranted -> { // Callback 回调
                    onNotificationResult(isGranted);
                }
        );
    }

    /**
     * Returns true when the user is not logged in (the token is empty), meaning the caller should
     * stop. The login screen opens from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK. When clicks come too fast, the launch is skipped but true is still
     * returned.
     */
    public static boolean checkLogin(Context context) {
        if (PrefStore.getToken(context).equals("")) {
            if (Utils.isNotRapidClick()) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            }
            return true;
        } else {
            return false;
        }
    }

    // 加载钱包信息信息
    private void loadWalletInfo() {

        // This runs from a delayed post, so the activity may already be finishing when it fires.
        if (isFinishing()) {
            return; // 避免 Activity 销毁后潜在的问题
        }
        ShopApi.getInstance().getWalletInfo(context, new ApiCallback2<WalletInfoBean>() {
            @Override
            protected void onSuccess(WalletInfoBean walletInfoBean) {
                if (walletInfoBean == null || walletInfoBean.getWallet() == null) {
                    return;
                }

                // Stored only when the response carries a wallet; a failed or empty reply leaves
                // the previous value in place.
                AppState.walletInfo = walletInfoBean;
            }
        });
    }

    /**
     * 通知权限请求的回调
     */
    private void onNotificationResult(Boolean isGranted) {
        if (isGranted) {
            // 权限已授予，可以发送通知
            initFirebaseMessaging();
        } else {
            // 权限被拒绝
            ToastHelper.showShortToast(getString(R.string.app_no_notification_tip));
        }
    }

    // 加载Cashback信息
    private void loadCashbackInfo() {
        if (isFinishing()) {
            return; // 避免 Activity 销毁后潜在的问题
        }
        ShopApi.getInstance().reportActive(context, new ApiCallback<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean bean) {
                if (bean != null) {
                    // Any non-null reply sets the flag, which also stops showCashbackDialog from
                    // scheduling this call again.
                    AppState.hasNewNotice = true;
                }
            }
        });
    }

    private void initFirebaseMessaging() {

        int isEnabled = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this); // 检查是否支持谷歌服务
        // GoogleApiAvailability returns ConnectionResult.SUCCESS, which is 0, when Play services
        // are usable; any other code means no FCM token is fetched.
        if (isEnabled == 0) {
            LogUtils.i("Firebase", "支持谷歌服务");
            fetchFcmToken();
        } else if (!PrefStore.isToast(this)) {
            ToastHelper.showShortToast(getString(R.string.app_no_google_service_tip));
            PrefStore.setToast(this, true);
        }
    }

    /**
     * 重启 Activity
     */
    private void restartActivity() {
        // Finishing and relaunching builds all views and fragments again, e.g. after a language
        // change; the zero animations hide the swap.
        finish(); // 结束当前 Activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0); // 禁用动画
    }

    /**
     * 延迟加载Cashback信息
     */
    private void showCashbackDialog() {

        // 仅在开启cashback、尚未加载成功且站点配置支持cashback时请求
        if (cashbackEnabled && !AppState.hasNewNotice && AppState.webInfo != null && AppState.webInfo.getIs_cashback().equals("1")) {
            // Posted on the pager so the request runs on the main thread two seconds later.
            // AppState.webInfo is filled asynchronously by loadWebInfo, so on first launch it may
            // still be null, and then nothing is scheduled until a home-tab MainTabEvent calls
            // this again.
            binding.viewPager.postDelayed(() -> loadCashbackInfo(), 2000);
        }
    }

    // Android 13 及以上请求通知权限
    private void requestNotificationPermission() {
        // 仅在 Android 13 及以上版本中请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 the permission is implicitly granted, so the else branch below
            // calls initFirebaseMessaging directly.
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                initFirebaseMessaging();

            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // 用户之前拒绝了权限
                ToastHelper.showShortToast(getString(R.string.app_no_notification_tip));
            } else {
                // 申请权限
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);

            }
        } else {
            initFirebaseMessaging();
        }
    }

    /**
     * 上报用户相关信息
     */
    private void reportAppOpen() {
        // 首次上报
        if (PrefStore.isFirstIn(context)) {
            // The first-open flag is cleared only in onSuccess, so a failed report is sent again
            // on the next launch. channelFilter and sessionId are read after handleIntent may have
            // set them from push extras.
            ShopApi.getInstance().reportAppInfo(context, AppState.channelFilter, AppState.sessionId, new ApiCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    LogUtils.i("xxxx" + bean.toString());
                    PrefStore.setFirstIn(context, false);
                }
            });
        } else {
            LogUtils.i("xxxx用户非第一次打开");
        }
    }

    /**
     * 按指定语言更新刷新控件的提示文案
     */
    public static void setLocale(Activity activity, String language) {

        // 获取当前 Activity 的配置
        Configuration config = new Configuration(activity.getResources().getConfiguration());

        // 设置新的语言
        Locale locale = new Locale(language);
        // This works on a copy of the configuration, so the activity's own resources stay
        // unchanged; the localized context is used only to read the strings.
        config.setLocale(locale);

        // 创建一个新的上下文来应用新的配置
        Context localizedContext = activity.createConfigurationContext(config);

        // 获取资源并更新多语言字符串
        Resources resources = localizedContext.getResources();
        // These are static fields of the refresh header and footer classes, so the text is shared
        // by every screen that reads them, not tied to this activity.
        ClassicsHeader.REFRESH_HEADER_PULLING = resources.getString(R.string.srl_header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = resources.getString(R.string.srl_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = resources.getString(R.string.srl_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = resources.getString(R.string.srl_header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = resources.getString(R.string.srl_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = resources.getString(R.string.srl_header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = resources.getString(R.string.srl_header_update);

        ClassicsFooter.REFRESH_FOOTER_PULLING = resources.getString(R.string.srl_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = resources.getString(R.string.srl_footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = resources.getString(R.string.srl_footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = resources.getString(R.string.srl_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = resources.getString(R.string.srl_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = resources.getString(R.string.srl_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = resources.getString(R.string.srl_footer_nothing);
    }

    /**
     * 处理推送跳转信息
     */
    private void handleIntent(Intent intent) {

        // Only two action values produce a jump. messageKey builds an intent for a new task and
        // dynamicKey builds a regular push intent, both from the same Firebase data extra. Any
        // other action falls through to the log line.
        if (intent.hasExtra(AppState.actionKey)) {
            String action = intent.getStringExtra(AppState.actionKey);
            if (action != null) {
                Intent jumpIntent = null;
                if (action.equals(AppState.messageKey)) {
                    jumpIntent = PushJumpUtils.buildNewTaskIntent(this, intent.getStringExtra(AppState.firebaseDataKey));
                } else if (action.equals(AppState.dynamicKey)) {
                    jumpIntent = PushJumpUtils.buildPushIntent(this, intent.getStringExtra(AppState.firebaseDataKey));
                }

                if (jumpIntent != null) {
                    // The channel and session ids are taken from the extras only when a jump
                    // intent was built.
                    if (intent.hasExtra(AppState.channelsKey)) {
                        AppState.channelFilter = intent.getStringExtra(AppState.channelsKey);
                    }
                    if (intent.hasExtra(AppState.userKey)) {
                        AppState.sessionId = intent.getStringExtra(AppState.userKey);
                    }

                    // A Handler created without an explicit Looper binds to the calling thread's
                    // looper, and starts the jump 500 ms later.
                    Intent finalJumpIntent = jumpIntent;
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            context.startActivity(finalJumpIntent);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);
                } else {
                    LogUtils.d("startActivity: " + " jumpIntent is null");
                }
            }
        }

        // These loads run on every call, whether or not the intent carried a push action, so
        // onNewIntent repeats them too.
        reportAppOpen(); // 上报用户相关信息

        loadWebInfo();

        loadShippingInfo(); // 加载运输服务页面内容

        showDelayedPopup();
    }

    // 加载运输服务页面内容
    private void loadShippingInfo() {
        ShopApi.getInstance().getAboutById(context, "shipping-service", false, false, false, new ApiCallback2<AboutBean>() {
            @Override
            protected void onSuccess(AboutBean aboutBean) {
                // A missing or empty page list keeps the previous html; only the first page's
                // content is stored.
                if (aboutBean == null || aboutBean.getPage_list() == null || aboutBean.getPage_list().size() == 0) {
                    return;
                }
                AppState.shippingServiceHtml = aboutBean.getPage_list().get(0).getContent();
            }
        });
    }

    /**
     * The token is only logged here. Enabling auto-init lets Firebase Messaging create and refresh
     * the token on its own.
     */
    private void fetchFcmToken() {
        // 获取 FCM 注册令牌
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("Firebase", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // 获取新的 FCM 注册令牌
                        String token = task.getResult();
                        LogUtils.i("Firebase", token);
                    }
                });
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * 延迟加载钱包信息
     */
    private void showDelayedPopup() {
        //  Wallet 弹窗
        if (cashbackEnabled) {
            // Uses the same two-second delay as the cashback check and is gated by the same static
            // flag.
            binding.viewPager.postDelayed(() -> loadWalletInfo(), 2000);
        }
    }

    // 加载web配置信息
    private void loadWebInfo() {
        ShopApi.getInstance().getWebInfo(context, new ApiCallback<WebInfoBean>() {
            @Override
            public void onSuccess(WebInfoBean bean) {
                if (bean.getData() == null) {
                    return;
                }
                AppState.webInfo = bean.getData();
                //配置联系开发网址操作
                if (ApiUrls.contactUsPath.startsWith("/")) {
                    if (bean.getData().getDefault_domain().startsWith("https")) {
                        ApiUrls.contactUsPath = bean.getData().getDefault_domain() + ApiUrls.contactUsPath;
                    } else {
                        ApiUrls.contactUsPath = "https://" + bean.getData().getDefault_domain() + ApiUrls.contactUsPath;
                    }
                }

                // The event is posted after AppState.webInfo is set, so subscribers and AppState
                // see the same config.
                EventBus.getDefault().post(new WebItem(true, bean.getData()));

            }
        });

    }

    @Override
    protected MainActivityBinding createBinding() {
        return MainActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The steps run in this order: permission request, push handling, listener registration.
        // showCashbackDialog runs last and checks AppState.webInfo, which the request started in
        // handleIntent fills asynchronously.
        LogUtils.d("initData:" );
        // 请求通知权限

        requestNotificationPermission();
        handleIntent(getIntent());       //处理推送携带来的参数


        // Firebase 事件监听回调
        inAppClickListener = new InAppClickListener(this.context);
        // Registered on the global in-app messaging instance, so onDestroy removes it again.
        FirebaseInAppMessaging.getInstance().addClickListener(inAppClickListener);
        showCashbackDialog();

    }

    @Override
    protected void initView() {

        // 用户系统语言
        Locale lang = LanguageUtils.getSystemLanguage();
        if (lang != null) {
            LogUtils.i("SystemLanguage：" + lang.getLanguage());
        }
        // 应用语言
        Locale applied = LanguageUtils.getAppliedLanguage();
        if (applied != null) {
            LogUtils.i("AppliedLanguage：" + applied.getLanguage());
        }
        // 当前语言
        Locale current = LanguageUtils.getAppContextLanguage();
        if (current != null) {
            LogUtils.i("appContextLanguage：" + current.getLanguage());
        }

        // Registration lets the @Subscribe handlers below receive tab, push-target and language
        // events.
        registerEventBus();

        tabTitles[0] = getString(R.string.tab_home);
        tabTitles[1] = getString(R.string.common_categories);
        tabTitles[2] = getString(R.string.tab_wishlist);    // 心愿单
        tabTitles[3] = getString(R.string.tab_cart);        // 购物车
        tabTitles[4] = getString(R.string.tab_my);

        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Builds one tab bean per index from the parallel arrays.
            tabBeans.add(new CustomiszeTabBean(tabTitles[i], tabSubTexts[i], tabBadgeTexts[i], tabSelectedColor, tabNormalColor, tabIcons[i], tabIconsSelected[i]));
        }
        // Fragment order must match the titles: 0 home, 1 categories, 2 wishlist, 3 cart, 4 my
        // page. The login checks below use indexes 2 and 3.
        fragments.add(new HomeFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new WishlistFragment()); //心愿单
        fragments.add(new ShoppingCartFragment());//购物车
        fragments.add(new MyPageFragment()); //我的
        // Swiping is disabled, so pages change only through the tab bar or setCurrentItem calls
        // such as the MainTabEvent handler.
        binding.viewPager.setNoScroll(true);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments, 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setTabDate(tabBeans);
        // 保留全部页面，不销毁
        binding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        binding.tabLayout.setmListener(new CustomizeTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(int postion) {
                // When checkLogin returns true, the pager stays on the current page and the login
                // screen opens instead.
                if (postion == 2 || postion == 3) {// 用到登录的界面
                    if (checkLogin(context)) {
                        return;
                    }
                }
                binding.viewPager.setCurrentItem(postion, false);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in sync when the page changes in code. It checks login again
                // for pages 2 and 3 reached that way, but does not block the switch.
                binding.tabLayout.setCurrentTab(i);
                if (i == 2 || i == 3) {
                    checkLogin(context);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inAppClickListener != null) {
            FirebaseInAppMessaging.getInstance().removeClickListener(inAppClickListener);
            inAppClickListener = null;
        }
        // 在 Activity 销毁时调用
        if (webView != null) {
            // The webview created on the first focus gain is destroyed here and the field cleared.
            webView.destroy();
            webView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        throw null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. A press more than 2000 ms after the last
        // one only shows the toast and is consumed. E.g. presses at 10000 and 11500 ms: the first
        // stores 10000, the second sees a gap of 1500 and calls exitApp.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.app_click_exit),
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
                return true;
            }
            // After exitApp, the press still goes on to super.onKeyDown.
            ActivityStack.exitApp(context);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent:" );
        // Running handleIntent again repeats the push jump and all start-up loads for the new
        // intent.
        handleIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This block runs only while the AppState flag is false, and it sets the flag true. On
        // that first focus gain, lastUpdateTime turns from a stored start time into an elapsed
        // time (stored 1000, now 4000 gives 3000) and the webview is created.
        if (!AppState.notificationsEnabled) {
            AppState.lastUpdateTime = System.currentTimeMillis() - AppState.lastUpdateTime;
            LogUtils.i("------mainTime:" + AppState.lastUpdateTime);
            // 仅首次获得焦点时执行一次
            webView = new MyWebview(context);
            AppState.notificationsEnabled = true;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabEvent event) {
        // Only checked events switch the page. This skips the tab bar's login check, but
        // onPageSelected still opens login for pages 2 and 3.
        if (event.isChecked()) {
            binding.viewPager.setCurrentItem(event.getTab(), false);

            // Returning to the home tab re-runs the cashback check, which may find webInfo loaded
            // by then.
            if (event.getTab() == defaultTab) {
                showCashbackDialog();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NamedFlag event) {
        if (event.getChecked()) {
            // The event name is passed as the push data used to build the target intent.
            Intent intent = PushJumpUtils.buildPushIntent(context, event.getName());
            context.startActivity(intent);
        }
    }


    /**
     * 更改语言
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageEvent event) {
        if (event.isRefresh()) {
            if (Utils.isNotBlank(event.getLocal())) {
                // A blank locale skips only the refresh-string update; the cache is still cleared
                // and the activity restarted.
                setLocale(this, event.getLocal());
            }
            PageNavigator.clearCache();  //清除缓存

            restartActivity();
        }
    }

}
