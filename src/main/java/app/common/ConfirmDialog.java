/*
 * Builds and immediately shows a two-button confirmation dialog from the constructor, so no
 * separate show() call is needed. Confirm dismisses the dialog and then runs the callback. Cancel
 * only dismisses. Title, message and all buttons share one text colour.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MessageDialog;

public class ConfirmDialog extends MessageDialog.MessageDialogBuilder {
    String title;
    String message;
    Context context;
    ConfirmCallback callback;
    
    public ConfirmDialog(Context context, String title, String message, ConfirmCallback callback) {
        super(context);
        this.title = title;
        this.context = context;
        this.message = message;
        this.callback = callback;
        buildDialog();
    }
    
    private void buildDialog() {
        // With a null callback, the constructor returns without building or showing any dialog.
        if (callback == null) return;
        // setCancelable(false) keeps the dialog from being dismissed without one of the two
        // buttons.
        setTitle(title).setMessage(message).setCancelable(false).setTitleColor(context.getColor(R.color.color_323232))
        .setMessageColor(context.getColor(R.color.color_323232)).setNegativeButtonColor(context.getColor(R.color.color_323232))
        .setPositiveButtonColor(context.getColor(R.color.color_323232)).setPositiveButton(context.getString(R.string.settings_confirm), new MessageDialog.OnDialogButtonListener() {
            @Override
            public void onClick(MessageDialog dialog, View button) {
                dialog.dismiss();
                // new Handler() binds to the current thread's Looper. Posting with a 0 ms delay
                // runs onConfirm on a later pass of that loop, after the dismiss call has
                // returned, instead of inside the click handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConfirm();
                    }
                }, 0);
            }
        })
        .setNegativeButton(context.getString(R.string.common_cancel), new MessageDialog.OnDialogButtonListener() {
            @Override
            public void onClick(MessageDialog dialog, View button) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
