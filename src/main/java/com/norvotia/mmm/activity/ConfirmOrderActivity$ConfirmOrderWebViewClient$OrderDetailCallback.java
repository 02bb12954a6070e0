package com.norvotia.mmm.activity;

import android.text.TextUtils;

import com.norvotia.mmm.entity.OrderDetailBean;

import api.ApiCallback;
import bus.EventCenter;
import app.common.ActivityStack;
import app.event.CounterFlag;
import app.event.FlagState;

/**
 * 支付后轮询的订单详情回调，用于支付完成后回跳或展示结果。
 * Writes: {@code ConfirmOrderActivity.polling/statusHandled}.
 * Event bus: closes confirm, emits {@link FlagState} / {@link CounterFlag}.
 */
class ConfirmOrderActivity$ConfirmOrderWebViewClient$OrderDetailCallback extends ApiCallback<OrderDetailBean> {
  final ConfirmOrderActivity$ConfirmOrderWebViewClient client;
  
  ConfirmOrderActivity$ConfirmOrderWebViewClient$OrderDetailCallback(ConfirmOrderActivity$ConfirmOrderWebViewClient client) {
    this.client = client;
  }
  
  @Override
  protected void onFinish() {
    this.client.confirmActivity.polling = false;
  }
  
  @Override
  protected void onSuccess(OrderDetailBean orderDetailBean) {
    if (orderDetailBean.getData().getOrder_status().intValue() == 1)
      return;
    if (this.client.confirmActivity.statusHandled)
      return;
    this.client.confirmActivity.statusHandled = true;
    if (!TextUtils.isEmpty(this.client.confirmActivity.resultMessage)) {
      this.client.confirmActivity.showResult(true);
    } else {
      if (this.client.confirmActivity.payDialog != null && this.client.confirmActivity.payDialog.isShowing())
        this.client.confirmActivity.payDialog.dismiss();
      ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
      ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
      ActivityStack.finishActivityByClass(OrderDetailActivity.class);
      EventCenter.getDefault().post(new FlagState(true));
      EventCenter.getDefault().post(new CounterFlag(true));
      OrderDetailActivity.start(this.client.confirmActivity.context, this.client.confirmActivity.orderNumber);
    } 
  }
}
