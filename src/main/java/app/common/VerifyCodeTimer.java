/*
 * Requests an email verification code as soon as it is constructed and, when the request succeeds,
 * keeps the returned key and runs a 60 second countdown on the given button. During the count the
 * button can't be clicked and shows the whole seconds left. When the count ends, or on
 * cancelCountdown, the button shows the send-code text and can be clicked again. The inner timer
 * reads the outer object's context and button fields.
 */
package app.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import api.ApiCallback;
import api.ShopApi;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.EmailBean;

public class VerifyCodeTimer {
    Context context;
    TextView button;
    CodeCountDown countDown;
    private String verifyKey = "";

    public VerifyCodeTimer(int codeType, String email, TextView button, Context context) {
        if (this.button == null) {
            this.button = button;
        }
        if (this.context == null) {
            this.context = context;
        }
        // Type 4 calls sendEmailCodeToSelf without the email. Other types send codeType as text along
        // with the email. getVerifyKey returns "" until a reply arrives.
        if (codeType == 4) {
            ShopApi.getInstance().sendEmailCodeToSelf(context, new ApiCallback<EmailBean>() {
                @Override
                protected void onSuccess(EmailBean emailBean) {
                    startCountdown(emailBean.getMsg());
                    verifyKey = emailBean.getData().getKey();
                }
            });
        } else {
            ShopApi.getInstance().sendEmailCode(context, codeType + "", email, new ApiCallback<EmailBean>() {
                @Override
                protected void onSuccess(EmailBean emailBean) {
                    verifyKey = emailBean.getData().getKey();
                    startCountdown(emailBean.getMsg());
                }
            });
        }

    }

    private void startCountdown(String msg) {
        countDown = new CodeCountDown(60000, 1000);
        countDown.start();
        // The timer delivers its first tick through a later callback, so calling onTick directly
        // shows 60s and disables the button at once.
        countDown.onTick(60000);
        ToastHelper.showShortToast(msg);
    }

    public void cancelCountdown() {
        if (countDown != null) {
            // CountDownTimer.cancel() does not call onFinish, so the button is restored by hand
            // first; before any successful reply countDown is null and this does nothing.
            countDown.onFinish();
            countDown.cancel();
        }
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    class CodeCountDown extends CountDownTimer {

        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (context == null) {
                return;
            }
            button.setText(context.getString(R.string.settings_send_verification_code));
            button.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (context == null) {
                return;
            }
            button.setClickable(false);
            // Integer division truncates, so 59999 ms left shows as 59s.
            button.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
