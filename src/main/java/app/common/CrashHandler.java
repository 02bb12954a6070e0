/*
 * Installs a default uncaught-exception handler that logs the error, shows it as a toast, and
 * finishes the top registered activity. When the crash happens on the main thread, the handler
 * re-enters Looper.loop so the app keeps processing messages. getInstance must run before install
 * so appContext is set; otherwise logError shows nothing.
 */
package app.common;

import android.content.Context;
import android.os.Looper;

public class CrashHandler {

    private static CrashHandler instance;
    private static Context appContext;

    private CrashHandler() { }

    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            // Only the first call stores a context; later calls reuse it and ignore their
            // argument.
            appContext = context.getApplicationContext();
            instance = new CrashHandler();
        }
        return instance;
    }

    private void logError(Throwable e) {
        if (appContext == null) return;
        ToastHelper.showShortToast(e.toString());
    }

    // 主线程崩溃后重新进入消息循环
    private void loopMainLooper(Throwable e) {
        // Looper.loop blocks until a message throws. The catch shows the error and the while loop
        // restarts the message loop. If loop ever returns normally, the handler is installed again
        // before looping.
        while (true) {
            try {
                Looper.loop();
                CrashHandler.this.install();
            } catch (Throwable error) {
                logError(error);
            }
        }
    }

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, final Throwable e) {
                com.blankj.utilcode.util.LogUtils.e("uncaughtException-->", e);
                logError(e);
                ActivityStack.finishTop();
                // Background-thread crashes end here, after the toast and finishTop, without
                // restarting any loop.
                if (thread == Looper.getMainLooper().getThread()) {
                    loopMainLooper(e);
                }
            }
        });
    }
}
