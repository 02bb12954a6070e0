/*
 * Builds the dialog in code, with no layout file: MessageDialogBuilder collects texts, colours,
 * listeners and the cancelable flag, and each create() call turns them into a fresh MessageDialog,
 * so one builder can make several dialogs. create() stacks the title, the message, a divider and a
 * row of buttons in a rounded white panel, then sizes the window. The buttons never close the
 * dialog themselves; a listener that wants it closed calls dismiss on the dialog it is handed.
 */
package com.norvotia.mmm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
 * A centred dialog with a title, a message and up to two buttons, cancel on the left and confirm
 * on the right. It is put together with MessageDialogBuilder. A button shows only when it was
 * given a text, and its listener decides what the tap does (dismissing included).
 */
public class MessageDialog extends Dialog {

    /**
     * Private, so a dialog is only made through MessageDialogBuilder.create().
     */
    private MessageDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Receives the dialog the button belongs to and the tapped view, so one listener can serve
     * several dialogs and close the right one.
     */
    public interface OnDialogButtonListener {
        void onClick(MessageDialog dialog, View button);
    }

    /**
     * Holds the settings until create(). Every setter returns the builder so calls chain, and a
     * later call to the same setter replaces the earlier value.
     */
    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private boolean cancelable = true;
        private int titleColor;
        private int messageColor;
        private int positiveButtonColor;
        private int negativeButtonColor;
        private String positiveText;
        private String negativeText;
        private OnDialogButtonListener positiveListener;
        private OnDialogButtonListener negativeListener;

        /**
         * The colours are read from the context's resources here, and any setter called afterwards
         * overrides them. Texts and listeners start as null, which leaves out the title, the
         * message and both buttons.
         */
        public MessageDialogBuilder(Context context) {
            this.context = context;
            titleColor = context.getColor(R.color.color_323232);
            messageColor = context.getColor(R.color.color_666666);
            positiveButtonColor = context.getColor(R.color.colorAccent);
            negativeButtonColor = context.getColor(R.color.color_999999);
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * With false, back and taps outside the dialog leave it open.
         */
        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public MessageDialogBuilder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public MessageDialogBuilder setPositiveButtonColor(int color) {
            this.positiveButtonColor = color;
            return this;
        }

        public MessageDialogBuilder setNegativeButtonColor(int color) {
            this.negativeButtonColor = color;
            return this;
        }

        /**
         * A null or empty text leaves this button out even when a listener is given.
         */
        public MessageDialogBuilder setPositiveButton(String text, OnDialogButtonListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MessageDialogBuilder setNegativeButton(String text, OnDialogButtonListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MessageDialog create() {
            final MessageDialog dialog = new MessageDialog(context);
            // Shared spacing. The full value pads the sides and the title's top. Half of it, by
            // integer division (an odd 55 gives 27), goes above and below the message and above
            // the divider.
            int padding = Utils.dpToPx(context, 20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(context.getColor(R.color.white));
            background.setCornerRadius(Utils.dpToPx(context, 8));
            root.setBackground(background);

            // TextUtils.isEmpty treats null and "" alike, so an unset title adds no view and the
            // message moves to the top.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(titleColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(padding, padding, padding, 0);
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(messageColor);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setGravity(Gravity.CENTER);
                messageView.setPadding(padding, padding / 2, padding, padding / 2);
                root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            View divider = new View(context);
            divider.setBackgroundColor(context.getColor(R.color.color_F0F0F0));
            // Math.max keeps the divider at least one pixel high if the conversion gives 0.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Utils.dpToPx(context, 1)));
            dividerParams.topMargin = padding / 2;
            root.addView(divider, dividerParams);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The order of adding sets the sides: cancel goes in first, so it sits on the left.
            // Each button has width 0 and weight 1, so two buttons split the row in halves and a
            // single one fills it.
            if (!TextUtils.isEmpty(negativeText)) {
                buttons.addView(createButton(dialog, negativeText, negativeButtonColor, negativeListener));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                buttons.addView(createButton(dialog, positiveText, positiveButtonColor, positiveListener));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 48)));

            dialog.setContentView(root);
            // Back and an outside tap follow the same flag, so the dialog is either closable both
            // ways or only through its buttons.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 80% of the screen width, centred.
                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                // Height follows the content. For example, on a screen 1080 pixels wide the width
                // set above comes to 864.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * Makes one equal-share button bound to the given dialog. The colour and listener are
         * passed in when create() runs, so later builder calls do not change a dialog already
         * created.
         */
        private TextView createButton(final MessageDialog dialog, String text, int color, final OnDialogButtonListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            button.setOnClickListener(v -> {
                // With a null listener the tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick(dialog, v);
                }
            });
            return button;
        }
    }
}
