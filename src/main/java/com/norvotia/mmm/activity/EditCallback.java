package com.norvotia.mmm.activity;

import app.common.ToastHelper;
import app.event.SwitchFlag;

import com.norvotia.mmm.entity.BaseBean;

import api.ApiCallback;

class EditCallback extends ApiCallback<BaseBean> {

    final AddWithdrawMethodsActivity activity;

    EditCallback(AddWithdrawMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseBean resp) {
        // A null response leaves the screen open. Otherwise it shows the message, passes
        // SwitchFlag(true) to EventBus.post and closes the screen.
        if (resp != null) {
            ToastHelper.showShortToast(resp.getMsg());
            org.greenrobot.eventbus.EventBus.getDefault().post(new SwitchFlag(true));

            activity.closeActivity();
        }
    }
}
