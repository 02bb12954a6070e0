package com.zalteno;

import android.app.Application;

import com.hss01248.dialog.StyledDialog;

import app.common.AppState;
import app.common.CrashHandler;
import app.locale.LocaleManager;

/**
 * The Application named in the manifest: keeps the live instance for getInstance() and does the
 * start-up that nothing else in the code does.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MainActivity turns this into the time from process start to its first focus.
        AppState.lastUpdateTime = System.currentTimeMillis();
        // utilcode's ToastUtils, CacheDiskUtils and NetworkUtils need the application.
        com.blankj.utilcode.util.Utils.init(this);
        LocaleManager.init(this);
        CrashHandler.getInstance(this).install();
        // The loading dialogs (LoadingDialogs, the requests' loading flag) are built by StyledDialog.
        StyledDialog.init(this);
    }
}
