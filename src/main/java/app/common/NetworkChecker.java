package app.common;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.heelscrush.pumps.R;

public class NetworkChecker {

    /**
     * Returns whether the network is available; shows an error toast if it is not.
     */
    public static boolean checkNetwork(Context context) {
        if (NetworkUtils.isConnected()) {
            return true;
        } else {
            // The caller only receives false; this toast is the only feedback the user sees.
            ToastHelper.showLongToast(context.getString(R.string.common_neterror));
            return false;
        }
    }
}
