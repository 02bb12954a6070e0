/*
 * Resets a password by email. The send link checks that the email field is non-empty and well
 * formed, then creates a VerifyCodeTimer on sendText. The confirm link requires a password and
 * sends the email, password, code and the timer's verify key to resetPassword. On success the
 * email is saved through PrefStore.setPhone, the server message is toasted and the screen closes.
 * The eye icon toggles the password's visibility, and onDestroy cancels any running countdown.
 */
package com.norvotia.mmm.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;
import api.ShopApi;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.Utils;
import app.common.VerifyCodeTimer;
import app.binding.ForgetPasswordBinding;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordBinding> {
    private String token;
    private String email;
    private String password;
    private String verifyCode;
    private boolean passwordVisible = false;
    /**
     * Replaced on each send tap. Only the latest timer is kept: it supplies the verify key and is
     * the one cancelled in onDestroy.
     */
    VerifyCodeTimer sendCodeTask;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Back always goes to LoginActivity explicitly and then finishes this screen.
     */
    @Override
    public void back(View v) {
        navigateTo(LoginActivity.class);
        finish();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        binding.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check runs on the raw text, so input of only spaces passes it and
                // is then judged by isEmail after trimming.
                if (TextUtils.isEmpty(binding.emailInput.getContent())) {
                    ToastHelper.showLongToast(R.string.register_email_null);
                    return;
                }

                if (!Utils.isEmail(binding.emailInput.getContent().trim())) {
                    ToastHelper.showLongToast(getString(R.string.register_email_error));
                    return;
                }

                //发起倒计时
                sendCodeTask = new VerifyCodeTimer(1, binding.emailInput.getContent(), binding.sendText, context);
            }
        });

        binding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(RegisterActivity.class);
                closeActivity();
            }
        });

        binding.imgVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passwordVisible holds the state before the tap and is flipped afterwards. False
                // switches the field to plain text with the hide icon; true restores the password
                // variation.
                if (!passwordVisible) {
                    binding.imgVisible.setImageResource(R.mipmap.visible_hide);
                    binding.passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    binding.passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgVisible.setImageResource(R.mipmap.visible);
                }

                passwordVisible = !passwordVisible;
            }
        });

        binding.loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.passwordInput.getContent())) {
                    //密码为空
                    ToastHelper.showLongToast(R.string.register_psw_null);
                    return;
                }

                email = binding.emailInput.getContent().trim();
                password = binding.passwordInput.getContent();
                verifyCode = binding.verificationInput.getContent();
                // Only the password is checked here; the email and code go as entered. The key is
                // null when no code was requested on this screen.
                token = sendCodeTask != null ? sendCodeTask.getVerifyKey() : null;

                ShopApi.getInstance().resetPassword(context, email, password, verifyCode, token, new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        PrefStore.setPhone(context, email);
                        ToastHelper.showShortToast(t.getMsg());
                        closeActivity();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendCodeTask != null) {
            sendCodeTask.cancelCountdown();
        }
    }

    @Override
    protected ForgetPasswordBinding createBinding() {
        return ForgetPasswordBinding.inflate(getLayoutInflater());
    }
}
