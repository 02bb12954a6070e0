/*
 * Handles the reply to updateAddress: when a reply arrives it shows the server's message and
 * closes the address screen, and a null reply does nothing.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;

import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;

class AddressUpdateCallback extends ApiCallback<BaseBean> {
    final AddingShippingAdressActivity activity;

    AddressUpdateCallback(AddingShippingAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseBean data) {
        if (data == null) return;
        ToastHelper.showShortToast(data.getMsg());
        activity.closeActivity();
    }
}
