/*
 * Thin static wrappers that pass toast text or string resource ids to ToastUtils for short or long
 * display.
 */
package app.common;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showShortToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void showShortToast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void showLongToast(int resId) {
        ToastUtils.showLong(resId);
    }

    public static void showLongToast(CharSequence text) {
        ToastUtils.showLong(text);
    }

    /**
     * Shows nothing itself; it only sets center gravity on the ToastUtils default maker, and that
     * setting stays for later toasts made with that maker.
     */
    public static void showCenterToast() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
    }

}
