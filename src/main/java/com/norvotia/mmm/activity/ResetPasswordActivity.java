/*
 * Changes the user's password behind an image captcha. initData fetches the first captcha, and a
 * tap on the image fetches a new one; each reply stores its key in captchaKey and draws the image.
 * The submit button checks the typed code, the old password, the new password and its repeat. It
 * then sends them with captchaKey to ShopApi.changePassword and closes the screen on success.
 */
package com.norvotia.mmm.activity;

import app.common.Utils;
import app.common.ToastHelper;

import android.text.TextUtils;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CodeImgBean;

import api.ApiCallback;
import api.ShopApi;

import app.binding.ResetPasswordBinding;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordBinding> {

    /**
     * Key of the image on screen; null until the first captcha reply, and replaced on each
     * refresh.
     */
    private String captchaKey;

    @Override
    protected ResetPasswordBinding createBinding() {
        return ResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.imageVerification.setOnClickListener(this::onCaptchaClick);
        binding.submitText.setOnClickListener(view -> {
                    // Read once and used for both the check and the request.
                    String verificationCode = binding.verificationInput.getContent();
                    if (TextUtils.isEmpty(verificationCode)) {
                        ToastHelper.showLongToast(R.string.register_verification_null);
                        return;
                    }
                    // Checks stop at the first failure; an empty repeat and a mismatch show the
                    // same message.
                    if (TextUtils.isEmpty(binding.oldPasswordInput.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_enter_the_original_password_null));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.newPasswordInput.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_enter_the_new_password_null));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.newAgainInput.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_new_password_again_error));
                        return;
                    }
                    // equals compares the exact text, so a trailing space counts as a difference.
                    if (!binding.newPasswordInput.getContent().equals(binding.newAgainInput.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_new_password_again_error));
                        return;
                    }
                    // The repeat is sent along with the new password even though the two were
                    // already matched here.
                    ShopApi.getInstance().changePassword(context, binding.oldPasswordInput.getContent(),
                            binding.newPasswordInput.getContent(), binding.newAgainInput.getContent(),
                            verificationCode, captchaKey, new ApiCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data) {
                                    ToastHelper.showLongToast(data.getMsg());
                                    closeActivity();
                                }
                            });
                }
        );
    }

    @Override
    protected void initData() {
        loadCaptcha();
    }

    @Override
    protected void initView() {

    }

    private void onCaptchaClick(View view) {
        loadCaptcha();
    }

    /**
     * Returns without drawing when context is null; otherwise the Base64 image is decoded into the
     * view.
     */
    private void showCaptcha(String image) {
        if (context == null) {
            return;
        }
        // 设置ImageView
        Utils.loadBase64Image(image, binding.imageVerification);
    }

    private void loadCaptcha() {
        ShopApi.getInstance().getCaptchaImage(context, new ApiCallback<CodeImgBean>() {
            @Override
            protected void onSuccess(CodeImgBean data) {
                // The key is saved before drawing, so submit uses the key from the latest reply.
                captchaKey = data.getData().getKey();
                showCaptcha(data.getData().getImg());
            }
        });
    }
}
