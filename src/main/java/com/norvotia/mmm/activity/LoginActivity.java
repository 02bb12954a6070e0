/*
 * Login screen that validates the email, password and captcha code and then sends them, with the
 * current captcha key, to the login request. A captcha is fetched at start and again on each tap
 * of its image. Each fetch replaces captchaKey and the shown image. The register and
 * forgot-password links open their screens and close this one. LoginResultCallback handles a
 * successful reply.
 */
package com.norvotia.mmm.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import api.ApiCallback;
import api.ShopApi;
import app.binding.LoginBinding;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.Utils;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.CodeImgBean;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginBinding> {

    /**
     * Replaced on each captcha fetch, so the login always sends the key of the most recent image,
     * and the typed code must match that image.
     */
    private String captchaKey;
    private List<AboutBean.PageListBean> pageList = new ArrayList<>();

    @Override
    protected LoginBinding createBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        binding.tvLogin.setOnClickListener(v -> onLoginClick(v));
        fetchCaptcha();
    }

    @Override
    protected void initView() {
        Utils.setRandomText(findViewById(R.id.tv_good_1), 2, 4);
        Utils.setRandomText(findViewById(R.id.tv_good_2), 2, 3);
        Utils.setRandomText(findViewById(R.id.tv_good_3), 1, 8);
        Utils.setRandomText(findViewById(R.id.tv_good_4), 1, 9);

        // ORs in the underline flag so the view's existing paint flags are kept.
        binding.tvForget.setPaintFlags(binding.tvForget.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvRight.setOnClickListener(v -> onRegisterClick(v));
        binding.tvForget.setOnClickListener(v -> onForgetClick(v));
        binding.imgVerification.setOnClickListener(v -> onCaptchaClick(v));

        // Pre-fills the stored phone into the email field and moves focus to the password.
        if (!TextUtils.isEmpty(PrefStore.getPhone(context))) {
            binding.mieEmail.setContent(PrefStore.getPhone(context));
            binding.miePassword.requestFocus();
        }
    }

    // ==================== API 调用 ====================

    private void fetchCaptcha() {
        ShopApi.getInstance().getCaptchaImage(context, new ApiCallback<CodeImgBean>() {
            @Override
            protected void onResponse(CodeImgBean response) {
                // The key is stored before the image is shown, so key and picture stay paired.
                captchaKey = response.getData().getKey();
                showCaptcha(response.getData().getImg());
            }
        });
    }

    private void onLoginClick(View v) {
        String email = binding.mieEmail.getContent();
        String password = binding.miePassword.getContent();
        String code = binding.mieVerification.getContent();

        // Checks run in a fixed order: code, then email, then password. The first empty one shows
        // a toast and aborts without sending.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showShortToast(R.string.register_verification_null);
            return;
        } else if (TextUtils.isEmpty(email)) {
            ToastHelper.showLongToast(getResources().getString(R.string.login_username_null));
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.showLongToast(getResources().getString(R.string.login_password_null));
            return;
        } else {
            // The callback gets this activity so it can read the email field and finish the
            // screen.
            ShopApi.getInstance().login(context, email, password, code, captchaKey,
                    new LoginResultCallback(this));
        }
    }

    private void onRegisterClick(View v) {
        // Finishing after navigating takes the login screen off the back stack.
        navigateTo(RegisterActivity.class);
        finish();
    }

    private void onForgetClick(View v) {
        navigateTo(ForgetPasswordActivity.class);
        finish();
    }

    private void onCaptchaClick(View v) {
        fetchCaptcha();
    }

    private void showCaptcha(String base64) {
        // Skips loading once context is gone.
        if (context == null) {
            return;
        }
        // The captcha arrives as a Base64 string that is decoded into the image view.
        Utils.loadBase64Image(base64, binding.imgVerification);
    }
}
