package app.common;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showShortToast(int resId) {
        ToastUtils.t(resId);
    }

    public static void showShortToast(CharSequence text) {
        ToastUtils.u(text);
    }

    public static void showLongToast(int resId) {
        ToastUtils.v(resId);
    }

    public static void showLongToast(CharSequence text) {
        ToastUtils.w(text);
    }

    /**
     * Passes Gravity.CENTER with zero x and y offsets.
     */
    public static void showCenterToast() {
        ToastUtils.m().q(Gravity.CENTER,0,0);
    }

}
