/*
 * Stand-in for the hss01248 DialogUtil library (com.hss01248.dialog.config.ConfigBean), which is
 * not served here. What StyledDialog.buildLoading returns: show() builds the loading dialog (a
 * spinner beside the message) on the activity in front and shows it; dialog is that Dialog once
 * shown.
 */
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;

public class ConfigBean {

    public final Activity context;
    public final CharSequence msg;
    public Dialog dialog;

    public ConfigBean(Activity context, CharSequence msg) {
        this.context = context;
        this.msg = msg;
    }

    public Dialog show() {
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setPadding(padding, 0, 0, 0);
        content.addView(message);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        StyledDialog.showLoading(dialog);
        return dialog;
    }
}
