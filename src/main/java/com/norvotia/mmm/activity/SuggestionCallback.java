/*
 * Handles a successful contact-form submission by showing the server's message in a short toast
 * and then closing the suggestion screen.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;

import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;

class SuggestionCallback extends ApiCallback<BaseBean> {
    final SuggestionActivity activity;

    SuggestionCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseBean resp) {
        ToastHelper.showShortToast(resp.getMsg());
        activity.closeActivity();
    }
}
