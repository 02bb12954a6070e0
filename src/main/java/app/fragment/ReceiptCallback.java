/*
 * Handles the confirm-receipt result for OrderStatusHelper. A null response is ignored; otherwise
 * the server message is shown in a long toast and CounterFlag(true) is posted so subscribed order
 * lists reload.
 */
package app.fragment;

import app.common.ToastHelper;

import api.ApiCallback;

import app.event.CounterFlag;

import com.norvotia.mmm.entity.BaseBean;

import org.greenrobot.eventbus.EventBus;

class ReceiptCallback extends ApiCallback<BaseBean> {
    final OrderStatusHelper outer;

    ReceiptCallback(OrderStatusHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(BaseBean response) {
        if (response == null) {
            return;
        }
        ToastHelper.showLongToast(response.getMsg());
        EventBus.getDefault().post(new CounterFlag(true));
    }
}
