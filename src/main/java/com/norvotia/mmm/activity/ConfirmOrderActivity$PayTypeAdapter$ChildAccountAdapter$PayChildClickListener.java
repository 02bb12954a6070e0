package com.norvotia.mmm.activity;

import android.view.View;

import com.norvotia.mmm.entity.PayTypeBean;

class ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter$PayChildClickListener implements View.OnClickListener {
    final ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter childAdapter;
    final int position;

    ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter$PayChildClickListener(ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter childAdapter, int position) {
        this.childAdapter = childAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        childAdapter.payTypeAdapter.confirmActivity.payId = childAdapter.payType.getId();
        childAdapter.payTypeAdapter.confirmActivity.payIdentification = childAdapter.payType.getPay_identification();
        if (childAdapter.payType.getSelected_child() != this.position && childAdapter.payType.getAccounts().size() > this.position) {
            String walletId = childAdapter.payType.getAccounts().get(this.position).getWid().toString();
            final int position = this.position;
            final PayTypeBean.PaylistBean payType = childAdapter.payType;
            childAdapter.payTypeAdapter.confirmActivity.requestCheckInfoForPayId(
                () -> onChildSelected(payType, position), walletId
            );
        }
    }

    private void onChildSelected(PayTypeBean.PaylistBean payType, int position) {
        childAdapter.payTypeAdapter.confirmActivity.selectAccountChild(payType, position);
        childAdapter.notifyDataSetChanged();
    }
}
