/*
 * Handles a login reply: it saves the token and the entered email, posts MainTabEvent(true, 0) and
 * ToggleFlag(true), opens the main screen and closes the login screen.
 */
package com.norvotia.mmm.activity;

import api.ApiCallback;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.event.MainTabEvent;
import app.event.ToggleFlag;
import org.greenrobot.eventbus.EventBus;

import com.norvotia.mmm.entity.LoginBean;

/**
 * 登录结果回调 — handles the data inside {@link #onResponse}.
 */
class LoginResultCallback extends ApiCallback<LoginBean> {

    final LoginActivity loginActivity;

    LoginResultCallback(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onResponse(LoginBean response) {
        // A null reply returns silently and leaves the user on the login screen.
        if (response == null) {
            return;
        }

        ToastHelper.showLongToast(response.getMsg());
        // The token is stored as type, space, token; for example, type "T" and token "xyz" give "T
        // xyz".
        PrefStore.setToken(loginActivity.context, response.getData().getToken_type() + " " + response.getData().getToken());
        PrefStore.setPhone(loginActivity.context, loginActivity.binding.mieEmail.getContent());

        // Both events are posted before navigation.
        EventBus.getDefault().post(new MainTabEvent(true, 0));
        EventBus.getDefault().post(new ToggleFlag(true));

        loginActivity.navigateTo(MainActivity.class);
        loginActivity.finish();
    }
}
