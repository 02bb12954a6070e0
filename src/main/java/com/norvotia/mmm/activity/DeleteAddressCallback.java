/*
 * Handles the reply to deleting one shipping address by toasting the server's message and dropping
 * that row from the activity's shared list.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;

import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;

class DeleteAddressCallback extends ApiCallback<BaseBean> {
    final ShippingAddressAdapter adapter;
    final int position;

    DeleteAddressCallback(ShippingAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        if (baseBean == null)
            return;

        ToastHelper.showLongToast(baseBean.getMsg());

        // Uses the position captured at bind time; a null reply skips this.
        adapter.activity.addresses.remove(this.position);
        adapter.notifyDataSetChanged();
    }
}
