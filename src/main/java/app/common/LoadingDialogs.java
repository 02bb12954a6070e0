/*
 * Static helpers that show and close the StyledDialog loading spinner, with either the payment
 * message from string resources or text supplied by the caller.
 */
package app.common;

import android.view.WindowManager;

import com.heelscrush.pumps.R;
import com.hss01248.dialog.StyledDialog;
import com.zalteno.MyApplication;
import com.hss01248.dialog.config.ConfigBean;

public class LoadingDialogs {

    public static void dismissLoading() {


        StyledDialog.dismissLoading();
    }

    public static void showPaymentLoading() {
        ConfigBean loadingDialog = StyledDialog.buildLoading(MyApplication.getInstance().getString(R.string.payment_loading));
        loadingDialog.show();
        // The window is read after show(); clearing FLAG_DIM_BEHIND leaves the screen behind the
        // spinner undimmed, and the null check skips this when there is no window.
        if (loadingDialog.dialog.getWindow() != null) {
            loadingDialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static void showLoading(String message) {
        ConfigBean loadingDialog = StyledDialog.buildLoading(message);
        loadingDialog.show();
        if (loadingDialog.dialog.getWindow() != null) {
            loadingDialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
