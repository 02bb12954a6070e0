/*
 * Stand-in for the hss01248 DialogUtil library (com.hss01248.dialog.StyledDialog), which is not
 * served here. init(Context) is called once from the Application; from then on the stand-in knows
 * the activity in front, so a loading dialog can be built from just its message. At most one
 * loading dialog shows at a time: showing a new one closes the one before, and dismissLoading
 * closes it.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.hss01248.dialog.config.ConfigBean;

import java.lang.ref.WeakReference;

public class StyledDialog {

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static Dialog loadingDialog;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
                if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
                    loadingDialog = null;
                }
            }
        });
    }

    /** Throws IllegalStateException when init was not called or no activity is open. */
    public static ConfigBean buildLoading(CharSequence msg) {
        Activity activity = topActivity.get();
        if (activity == null) {
            throw new IllegalStateException("StyledDialog.init was not called, or no activity is open");
        }
        return new ConfigBean(activity, msg);
    }

    public static void showLoading(Dialog dialog) {
        dismissLoading();
        loadingDialog = dialog;
        dialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
