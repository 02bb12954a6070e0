/*
 * Launch screen that prepares shared app state and then hands off to MainActivity. initView
 * restores the saved token. If the launch carries a push payload, it forwards that payload and
 * stops. Otherwise it starts a background thread that fills static AppState and ApiUrls fields and
 * reads channel currency and language. That thread then picks an API prefix: the built-in base URL
 * if its host resolves, or else a domain fetched from a remote endpoint. openMainActivity then
 * builds the MainActivity intent. When Play Services are present, a dynamic link's query is
 * applied to it; otherwise push, deep-link or plain routing is used.
 */
package com.zalteno;

import api.ResponseCallback;

import app.binding.UserGuidingBinding;

import app.common.ApiUrls;
import app.common.AppState;
import app.common.PrefStore;
import app.common.PushJumpUtils;
import app.common.ToastHelper;
import app.common.Utils;

import compat.CutoutCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hss01248.dialog.R;
import com.norvotia.mmm.activity.BaseActivity;
import com.norvotia.mmm.activity.MainActivity;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import http.HttpClient;

/**
 * 引导页,处理初始化动作
 */
public class UserGuidingActivity extends BaseActivity<UserGuidingBinding> {

    @Override
    protected UserGuidingBinding createBinding() {
        return UserGuidingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The token is restored before any branching, so it is set even when a push launch is
        // forwarded and this screen finishes at once.
        AppState.accessToken =PrefStore.getToken(this);
        LogUtils.i(className,AppState.accessToken );

        if (!shouldContinueInit()) return;


        // initAppAndDomain runs off the main thread because isHostReachable does a blocking DNS
        // lookup, which Android forbids on the main thread.
        new Thread(this::initAppAndDomain).start();
    }




    @Override
    protected void initBeforeContent() {
        super.initBeforeContent();
        // From API 28 the layout may extend into the display cutout on short edges. Older versions
        // get no title bar and the fullscreen flag instead; Window.requestFeature must be called
        // before content is set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            CutoutCompat.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        } else {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // These flags apply on every version: the layout goes behind the system bars and the
        // navigation bar is hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("onNewIntent");
    }


    private boolean shouldContinueInit() {
         Intent intent = getIntent();
        intent.getAction();
        LogUtils.i("initUI: " + intent.getDataString());

        // A push payload is turned into a new-task intent. If the builder returns null nothing is
        // started, but this screen still finishes and initialization is skipped.
        if (intent.hasExtra(AppState.firebaseDataKey)) {
                     Intent newTask = PushJumpUtils.buildNewTaskIntent(context, intent.getStringExtra(AppState.firebaseDataKey));
                    if (newTask != null) context.startActivity(newTask);
                    finish();
                    return false;
                }
        return true;
    }


    /**
     * 初始化应用、域名
     */
    private void initAppAndDomain() {
        // 初始化app和domain相关信息
        if (Utils.isBlank(AppState.systemInfo)) { //只初始化一次
            // The version literal 1.1.14 appears three times and must change everywhere at once.
            // The blank check keeps this to once per process, because AppState is static.
            AppState.systemInfo="android "+ com.blankj.utilcode.util.DeviceUtils.getSDKVersionName()+"-"+
                    getString(R.string.app_name) +"-1.1.14-"+ LanguageUtils.getSystemLanguage().getLanguage();
             // On an Android 11 device set to English, the systemInfo above reads "android 11-<app
             // name>-1.1.14-en".
             AppState.timezoneOffset =Utils.getTimezoneOffset();
            AppState.appVersion =getString(R.string.app_name) + "-1.1.14";
            // Apart from the app name, the user agent is a fixed string; it does not read the
            // device's Android version.
            AppState.userAgent =getString(R.string.app_name) +
                    "/1.1.14 (Linux; Android 11; AppA) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36";

            //当前设备语言
            String language = LanguageUtils.getSystemLanguage().getLanguage();
            LogUtils.i("------当前设备语言："+ language);
            // A blank language leaves deviceLanguage at whatever value it already had.
            if (Utils.isNotBlank(language)) {
                AppState.deviceLanguage = language;
            }
         }

        // Channel info is read on every call, outside the once-only block.
        loadChannelInfo();

         //初始化基础api接口(本地或线上域名)
        if(isHostReachable(ApiUrls.baseUrl)){
            // Only ApiUrls.prefix is set on this path; uploadUrl is assigned only from a fetched
            // domain.
            ApiUrls.prefix =ApiUrls.baseUrl;
            openMainActivity();
        }else {
            LogUtils.i(ApiUrls.baseUrl+"------本地域名失效");
            postRequestData();
        }
    }

    /**
     * 请求线上域名，单独处理返回信息
     *
     */
    private void postRequestData(){
        // Query id=12 is fixed.
        HttpClient.newRequest().url("https://shop-domain.example/web_info").addParam("id","12").build().execute(new ResponseCallback(context, false, false, true) {
            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Routing starts from onAfter, not from onResponse, so it does not depend on the
                // JSON parsing below succeeding.
                openMainActivity();
            }

            @Override
            public void onResponse(String str, int state) {
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code") && json.has("data")) {
                        // Only code 10200 with a non-empty data.domain changes the prefix. Any
                        // other code keeps the existing ApiUrls.prefix.
                        if (json.getInt("code") == 10200) {
                            String prefix = json.getJSONObject("data").getString("domain");
                            if (!prefix.equals("")) {
                                if (!prefix.startsWith("http")) {
                                    prefix = "https://" + prefix.trim();
                                }
                                ApiUrls.prefix = prefix;
                                 ApiUrls.uploadUrl = prefix + "/upload/";
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing data or domain key also lands here. The prefix stays unchanged and
                    // routing still proceeds.
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateContentVisibility() {
        if (ApiUrls.baseUrl.equals("https://shop-domain.example") ||
                (!ApiUrls.baseUrl.endsWith("shop-domain.example") && !ApiUrls.baseUrl.equals("http://brand.devserver.example"))) {
            findViewById(com.heelscrush.pumps.R.id.tv_content).setVisibility(View.GONE);
        } else {
            findViewById(com.heelscrush.pumps.R.id.tv_content).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Check Google Play Services availability and init the FCM token if available
     * 检查谷歌服务是否可用，如果可用则初始化令牌
     */
    private boolean checkGooglePlayServices() {
        // A result of SUCCESS leads to dynamic-link handling in openMainActivity; any other result
        // leads to routeIntent.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // 判断设备是否安装谷歌服务框架
            LogUtils.i("Firebase", "支持谷歌服务");
            initFirebaseToken();
            return true;
        } else {
            // The stored flag limits this toast to one showing across launches, as long as the
            // preference persists.
            if (!PrefStore.isToast(this)) {
                ToastHelper.showShortToast(getString(com.heelscrush.pumps.R.string.app_no_google_service_tip));
                PrefStore.setToast(this, true);
            }
            return false;
        }
    }

    /**
     * Initialize FCM token
     * 初始化FCM令牌
     */
    private void initFirebaseToken() {
        // The token is only fetched to log it. A failure is logged and ignored, and routing does
        // not wait for this task.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    LogUtils.d("Firebase","Fetching FCM registration token failed" ,task.getException());
                    return;
                }

                // Get new FCM registration token,just print token
                String token = task.getResult();
                LogUtils.i("Firebase", token);
            }
        });

        // Turns on automatic FCM token generation for the app.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }


    private void loadChannelInfo() {
        // A stored symbol replaces MainActivity.currencySymbol only when it is non-blank.
        String phoneSymbol = PrefStore.getCurrencySymbol(context);
        if (Utils.isNotBlank(phoneSymbol)) {
            MainActivity.currencySymbol = phoneSymbol;
        }

        String channelCurrency=PrefStore.getCurrencyInfo(context);
        String channelLanguage=PrefStore.getLanguageInfo(context);
        if (Utils.isNotBlank(channelCurrency)) {
            // "x_USD" sets currencyCode to "USD". A value without an underscore splits into one
            // part and leaves currencyCode unchanged.
            String[] split = channelCurrency.split("_");
            if (split.length > 1) {
                AppState.currencyCode = split[1];
            }
        }
        if (Utils.isNotBlank(channelLanguage)) {
            String[] split = channelLanguage.split("_");
            // "en_US" gives "en" and "_en" gives "". A string of only underscores splits into an
            // empty array, which leaves languageCode unchanged.
            if (split.length > 0) {
                AppState.languageCode = split[0];
            }
        }else {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage(); // 获取语言代码
            String country = locale.getCountry(); // 获取国家/地区代码
            // 如果语言代码为zh且国家/地区代码为TW，则设置languageCode变量为zh-TW，否则设置为en
            if (language.equalsIgnoreCase("zh") && country.equalsIgnoreCase("TW")) {
                AppState.languageCode = "zh-TW";
            } else {
                // Every device locale other than zh-TW maps to "en".
                AppState.languageCode = "en";
            }
        }

    }



    /**
     * Open main activity
     */
    private void openMainActivity() {
        // View changes must run on the main thread; from another thread the content visibility
        // update is posted to it.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            runOnUiThread(this::updateContentVisibility);
        } else {
            updateContentVisibility();
        }

        Intent intent = getIntent();
        Intent mainIntent = new Intent(this, MainActivity.class);
        if (intent.hasExtra(AppState.firebaseDataKey)) {
            mainIntent.putExtra(AppState.firebaseDataKey, intent.getStringExtra(AppState.firebaseDataKey));
        }

        // The push-type and view-intent branches in routeIntent are reached only when Play
        // Services are unavailable.
        if (checkGooglePlayServices()) {
            handleDynamicLink(mainIntent);
        } else {
            routeIntent(mainIntent);
        }
    }



    public boolean isHostReachable(String host) {
        try {
            String hostToCheck = host;
            if (host.startsWith("http")) {
                URL url = new URL(host);
                hostToCheck = url.getHost();
            } else if (host.endsWith("/")) {
                hostToCheck = host.substring(0, host.length() - 1);
            }
            // getAllByName blocks while resolving, so callers must be off the main thread, as
            // initAppAndDomain is.
            InetAddress[] addresses = InetAddress.getAllByName(hostToCheck);
            return addresses != null && addresses.length > 0;
        } catch (MalformedURLException | UnknownHostException e) {
        }
        return false;
    }



    /**
     * 使用指定的意图启动页面，并关闭当前页面
     * @param intent 启动页面的意图
     */
    private void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    private void routeIntent(Intent intent) {
        // For a launch with a "type" extra, the "action" extra is forwarded to MainActivity as
        // "fcm".
        if (getIntent() != null && getIntent().hasExtra("type")) {
            // If MainActivity is already in the task, this screen finishes without starting
            // anything.
            if (Utils.isActivityInTasks(this, MainActivity.class)) {
                finish();
                return;
            }
            LogUtils.d("Firebase", getIntent().getStringExtra("action"));
            intent.putExtra("fcm", getIntent().getStringExtra("action"));
            startActivity(intent);
            finish();
        } else if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                String host = uri.getHost();
                String dataString = getIntent().getDataString();
                String param_id = uri.getQueryParameter("id");
                String path = uri.getPath();
                String encodedPath = uri.getEncodedPath();
                String queryString = uri.getQuery();

                LogUtils.i("DeepLink", "host:" + host);
                LogUtils.i("DeepLink", "dataString:" + dataString);
                LogUtils.i("DeepLink", "id:" + param_id);
                LogUtils.i("DeepLink", "path:" + path);
                LogUtils.i("DeepLink", "path1:" + encodedPath);
                LogUtils.i("DeepLink", "queryString:" + queryString);

                // The view URI is copied onto the MainActivity intent, and each query pair becomes
                // a string extra.
                intent.setData(uri);
                putExtrasFromQuery(intent, queryString);

                if (Utils.isActivityInTasks(this, MainActivity.class)) {
                    // setFlags replaces every flag the intent already had with NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                startActivity(intent);
                finish();
            }
        } else {
            // 延迟500毫秒后跳转
            // On the main looper: this runs on the init thread, or on the main thread after the
            // domain request.
            new Handler(Looper.getMainLooper()).postDelayed(() -> launchAndFinish(intent), 500);
        }
    }


    private void handleDynamicLink(Intent intent) {
        // The link is read from the launching intent. The listeners are tied to this activity, so
        // they are dropped if it stops before the task finishes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new com.google.android.gms.tasks.OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        String queryString = null;
                        // When there is no pending link, queryString stays null and no query
                        // extras are added, but MainActivity still starts.
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();  //动态链接
                            if (deepLink != null) queryString = deepLink.getQuery();
                            LogUtils.d("Dynamic deepLink: ", deepLink == null ? null : deepLink.toString());
                            LogUtils.d("Dynamic deepLink: query", queryString);
                        }
                        putExtrasFromQuery(intent, queryString);

                        // A query that already supplies the action key keeps its own value;
                        // otherwise the dynamic-link marker is set.
                        if (!intent.hasExtra(AppState.actionKey)) {
                            intent.putExtra(AppState.actionKey, AppState.dynamicKey);
                        }
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(className, "Dynamic Link:onFailure", e);
                        // On failure the intent is started unchanged, without the dynamic action
                        // marker.
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void putExtrasFromQuery(Intent intent, String queryString) {
        if (queryString == null) return;
        // "id=5&src=ad" adds extras id="5" and src="ad". A query without "&" is handled as a
        // single pair.
        if (queryString.contains("&")) {
            String[] queryArr = queryString.split("&");
            for (String singleQuery : queryArr) {
                putExtraFromPair(intent, singleQuery);
            }
        } else {
            putExtraFromPair(intent, queryString);
        }
    }

    //参数键值组合对保存到Intent
    private void putExtraFromPair(Intent intent, String pair) {
        if (pair == null) return;
        if (!pair.contains("=")) return;
        // "a=b=c" stores a="b" and drops the rest, while "a=" splits into one part and is skipped.
        // The literal value "undefine" is never stored.
        String[] arr = pair.split("=");
        if (arr.length > 1) {
            LogUtils.d("putExtra:  " + arr[0] + ":  " + arr[1]);
            if(!arr[1].equals("undefine")){
                intent.putExtra(arr[0], arr[1]);
            }
        }
    }

}
