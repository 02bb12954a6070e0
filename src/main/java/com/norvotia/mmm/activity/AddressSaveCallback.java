/*
 * Handles the reply to saveAddress: when a reply arrives it shows the server's message and closes
 * the address screen, and a null reply does nothing.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;

import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;

class AddressSaveCallback extends ApiCallback<BaseBean> {
    final AddingShippingAdressActivity activity;

    AddressSaveCallback(AddingShippingAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseBean data) {
        if (data == null) return;
        ToastHelper.showShortToast(data.getMsg());
        activity.closeActivity();
    }
}
