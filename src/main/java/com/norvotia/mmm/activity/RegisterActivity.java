/*
 * Runs the sign-up form. initData builds the identification map and starts two requests, one for
 * an image captcha and one for two policy pages. initView fills four labels with random text and
 * builds the policy sentence with two clickable links, and onPostInit wires the buttons. A
 * successful registration saves the email and a token, posts two EventBus events, opens
 * MainActivity and closes this screen. The captcha key stored by loadCaptcha must belong to the
 * image on screen, because it is sent together with the typed code.
 */
package com.norvotia.mmm.activity;

import app.common.Utils;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.VerifyCodeTimer;
import app.common.AppState;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.CodeImgBean;
import com.norvotia.mmm.entity.RegisterBean;

import java.util.IdentityHashMap;
import java.util.Map;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import app.binding.RegisterBinding;

import app.event.MainTabEvent;
import app.event.ToggleFlag;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterBinding> {

    /**
     * Snapshots of the form, taken only once submit passes every check.
     */
    private String firstName, lastName, email, password, confirmPassword, verificationCode;
    /**
     * Set by each captcha reply and sent with register; it is null until the first reply arrives.
     */
    private String captchaKey;
    private WebView webView;
    /**
     * Null until the send button passes its email checks.
     */
    VerifyCodeTimer captchaTask;
    private String tipText, termsText, andText, privacyText;
    private LinearLayout container;
    /**
     * Filled by loadPolicyPages. Both stay null until that reply arrives, and while a page is null
     * its link does nothing.
     */
    private AboutBean.PageListBean termsPage, privacyPage;
    private Map<String, String> identifications = new IdentityHashMap<>();

    @Override
    protected RegisterBinding createBinding() {
        return RegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.sendText.setOnClickListener(view -> {
                    // The code button checks only the email: first that it is not empty, then the
                    // format of the trimmed text.
                    if (TextUtils.isEmpty(binding.emailInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_email_null);
                        return;
                    }
                    if (!Utils.isEmail(binding.emailInput.getContent().trim())) {
                        ToastHelper.showLongToast(this.getString(R.string.register_email_error));
                        return;
                    }
                    // Stored in captchaTask so that onDestroy can cancel its countdown.
                    captchaTask = new VerifyCodeTimer(1, binding.emailInput.getContent(), binding.sendText, context);
                }

        );
        binding.verificationImage.setOnClickListener(this::onCaptchaClick);
        binding.rightText.setOnClickListener(v -> {
            // 跳转到登录页面
            navigateTo(LoginActivity.class);
            finish();
        });
        binding.loginText.setOnClickListener(view -> {
                    // Checks run in order and stop at the first failure with a toast, so each tap
                    // shows one message. A mismatched confirmation reuses the message for an empty
                    // confirmation.
                    if (TextUtils.isEmpty(binding.emailInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_email_null);
                        return;
                    }
                    if (!Utils.isEmail(binding.emailInput.getContent().trim())) {
                        ToastHelper.showLongToast(this.getString(R.string.register_email_error));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.passwordInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_psw_null);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.confirmPasswordInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_check_psw_null);
                        return;
                    }
                    if (!binding.passwordInput.getContent().equals(binding.confirmPasswordInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_check_psw_null);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.lastNameInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_last_name_null);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.firstNameInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_first_name_null);
                        return;
                    }
                    if (TextUtils.isEmpty(binding.verificationInput.getContent())) {
                        ToastHelper.showLongToast(R.string.register_verification_null);
                        return;
                    }
                    firstName = binding.firstNameInput.getContent();
                    lastName = binding.lastNameInput.getContent();
                    // Only the email is trimmed; the names, passwords and code are sent exactly as
                    // typed.
                    email = binding.emailInput.getContent().trim();
                    password = binding.passwordInput.getContent();
                    confirmPassword = binding.confirmPasswordInput.getContent();
                    verificationCode = binding.verificationInput.getContent();

                    // captchaKey ties the typed code to the image the server issued, and
                    // AppState.sessionId is sent along with it.
                    ShopApi.getInstance().register(context, firstName, lastName, email, password, confirmPassword,
                            verificationCode, captchaKey, AppState.sessionId, new ApiCallback<RegisterBean>() {
                                @Override
                                protected void onSuccess(RegisterBean data) {
                                    ToastHelper.showLongToast(data.getMsg());
                                    // The email is saved through setPhone.
                                    PrefStore.setPhone(context, email);
                                    // The token is stored as its type, a space, then the token;
                                    // for example, type Bearer and token abc give "Bearer abc".
                                    PrefStore.setToken(context, data.getData().getToken_type() + " " + data.getData().getToken());
                                    EventBus.getDefault().post(new MainTabEvent(true, 0));
                                    EventBus.getDefault().post(new ToggleFlag(true));
                                    navigateTo(MainActivity.class);
                                    // finish removes this screen, so pressing back from
                                    // MainActivity does not return to the form.
                                    finish();
                                }
                            });
                }
        );
    }

    @Override
    protected void initData() {
        identifications.clear();
        // 每次使用新的 String 实例作为键，以便同名参数可以放入多个值
        identifications.put(new String(AppState.marksKey), "terms-policy");
        identifications.put(new String(AppState.marksKey), "privacy-policy");
        // Both requests start together, and neither waits for the other.
        loadCaptcha();
        loadPolicyPages();
    }

    @Override
    protected void initView() {
        // Fills four labels with random text through Utils.setRandomText.
        Utils.setRandomText((TextView) findViewById(R.id.tv_good_1), 2, 4);
        Utils.setRandomText((TextView) findViewById(R.id.tv_good_2), 2, 3);
        Utils.setRandomText((TextView) findViewById(R.id.tv_good_3), 1, 8);
        Utils.setRandomText((TextView) findViewById(R.id.tv_good_4), 1, 9);
        tipText = getString(R.string.register_tip);
        // The leading newline puts the terms link on its own line after the tip.
        termsText = "\n" + getString(R.string.register_terms);
        andText = getString(R.string.register_and);
        privacyText = getString(R.string.register_privacy);
        // The text parts appear in the order of the append calls. Each clickable part gets the
        // link color, no underline, and its own handler.
        SpanUtils.with(binding.privacyText)
                .append(tipText)
                .append(termsText).setClickSpan(getColor(R.color.color_165EF9), false, this::onTermsClick)
                .append(andText)
                .append(privacyText).setClickSpan(getColor(R.color.color_165EF9), false, this::onPrivacyClick)
                .create();
    }

    /**
     * Each tap fetches a fresh image and key, replacing both.
     */
    private void onCaptchaClick(View view) {
        loadCaptcha();
    }

    private void onTermsClick(View view) {
        if (termsPage != null) {
            WebviewUrlActivity.startAboutPage(context, termsPage);
        }
    }

    private void onPrivacyClick(View view) {
        if (privacyPage != null) {
            WebviewUrlActivity.startAboutPage(context, privacyPage);
        }
    }

    private void showCaptcha(String image) {
        // Skips drawing when context is null; otherwise the Base64 image string is decoded into
        // the view.
        if (context == null) {
            return;
        }
        // 设置ImageView
        Utils.loadBase64Image(image, binding.verificationImage);
    }

    private void loadPolicyPages() {
        ShopApi.getInstance().getAbout(context, identifications, false, false, false, new ApiCallback2<AboutBean>() {
            @Override
            protected void onSuccess(AboutBean data) {
                // Pages are matched by their identification text. Any other value is ignored, and
                // a later match overwrites an earlier one.
                for (AboutBean.PageListBean pageListBean : data.getPage_list()) {
                    if (pageListBean.getIdentification().equals("terms-policy")) {
                        termsPage = pageListBean;
                    } else if (pageListBean.getIdentification().equals("privacy-policy")) {
                        privacyPage = pageListBean;
                    }
                }
            }
        });
    }

    private void loadCaptcha() {
        ShopApi.getInstance().getCaptchaImage(context, new ApiCallback<CodeImgBean>() {
            @Override
            protected void onSuccess(CodeImgBean data) {
                // The key is stored first and replaces the key of any earlier image.
                captchaKey = data.getData().getKey();
                // 显示图片
                showCaptcha(data.getData().getImg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown started by the send button, if there is one.
        if (captchaTask != null) {
            captchaTask.cancelCountdown();
        }
        ViewGroup container = this.container;
        if (container != null) {
            container.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
