package compat;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/**
 * Display cutout settings of a window, available from Android P.
 */
public class CutoutCompat {

    /**
     * mode is one of the WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* values; the
     * caller applies the params to the window afterwards.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
