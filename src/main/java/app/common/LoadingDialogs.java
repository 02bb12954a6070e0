package app.common;

import android.view.WindowManager;

import com.heelscrush.pumps.R;
import com.hss01248.dialog.StyledDialog;
import com.zalteno.MyApplication;
import v4.c_2;

public class LoadingDialogs {

    public static void dismissLoading() {


        StyledDialog.dismissLoading();
    }

    /**
     * Reads the message through the application instance, so no Activity context is needed.
     */
    public static void showPaymentLoading() {
        c_2 loadingDialog = StyledDialog.buildLoading(MyApplication.getInstance().getString(R.string.payment_loading));
        loadingDialog.s();
        // Clears dimming so the screen behind stays undimmed. The null check covers a dialog that
        // has no window.
        if (loadingDialog.I.getWindow() != null) {
            loadingDialog.I.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static void showLoading(String message) {
        c_2 loadingDialog = StyledDialog.buildLoading(message);
        loadingDialog.s();
        if (loadingDialog.I.getWindow() != null) {
            loadingDialog.I.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
