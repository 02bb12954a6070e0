/*
 * Builds its whole bottom sheet in the constructor: four 50dp text rows, with an 8dp grey strip
 * before the cancel row. The window is then stretched to full width, placed at the bottom and
 * given a slide animation. The setters only attach click listeners to the rows; nothing here
 * dismisses the dialog when a choice is tapped, so the listeners have to do that.
 */
package com.norvotia.mmm.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * The choices for a picture, in a sheet at the bottom of the screen: take a photo (confirm), pick
 * one from the gallery (middle), save the picture shown (only when there is one, that is when the
 * URL is not empty) and cancel. Each choice runs the listener set for it.
 */
public class ImageOptionsDialog extends Dialog {
    /**
     * The rows are created in the constructor, so the listeners can be set at any time after
     * construction, before or after show.
     */
    private final TextView confirmText;
    private final TextView middleText;
    private final TextView saveText;
    private final TextView cancelText;

    public ImageOptionsDialog(Activity activity, String imgUrl) {
        super(activity, R.style.CustomDialog);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getColor(R.color.white));

        confirmText = addOption(root, activity.getString(R.string.image_options_camera));
        middleText = addOption(root, activity.getString(R.string.image_options_gallery));
        saveText = addOption(root, activity.getString(R.string.image_options_save));
        // The save row is only hidden, not removed, so setSaveListener still works but its
        // listener can never be tapped.
        if (TextUtils.isEmpty(imgUrl)) {
            saveText.setVisibility(View.GONE);
        }
        View gap = new View(activity);
        gap.setBackgroundColor(activity.getColor(R.color.color_F0F0F0));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(activity, 8)));
        cancelText = addOption(root, activity.getString(R.string.common_cancel));

        // The content is set before the window is changed, and the window settings below then size
        // that content.
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, so the bottom placement is applied only when a window exists.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A full-width window with bottom gravity turns the dialog into a sheet along the
            // bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.advertising_dialog_anim);
        }
    }

    /**
     * Rows appear in the order addOption is called, which sets the order on screen. getContext()
     * is usable here because the Dialog constructor has already run.
     */
    private TextView addOption(LinearLayout root, String text) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTextColor(getContext().getColor(R.color.color_323232));
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        option.setGravity(Gravity.CENTER);
        root.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getContext(), 50)));
        return option;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmText.setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middleText.setOnClickListener(listener);
    }

    public void setSaveListener(View.OnClickListener listener) {
        saveText.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelText.setOnClickListener(listener);
    }
}
