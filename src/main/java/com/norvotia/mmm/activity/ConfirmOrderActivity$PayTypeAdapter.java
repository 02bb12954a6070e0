package com.norvotia.mmm.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.PayTypeBean;
import com.norvotia.mmm.widget.Scroll4Listview;

import java.util.List;

import adapter.BaseListAdapter;
import adapter.RecyclerViewHolder;
import common.ImageLoader;

class ConfirmOrderActivity$PayTypeAdapter extends BaseListAdapter<PayTypeBean.PaylistBean> {
    final ConfirmOrderActivity confirmActivity;

    ConfirmOrderActivity$PayTypeAdapter(ConfirmOrderActivity confirmActivity, Context context, int layout, List<PayTypeBean.PaylistBean> items) {
        super(context, layout, items);
        this.confirmActivity = confirmActivity;
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, PayTypeBean.PaylistBean payType, int position) {
        Scroll4Listview subListView = (Scroll4Listview) viewHolder.getView(R.id.lv_pay_child);
        viewHolder.setText(R.id.tv_name, payType.getName());
        viewHolder.setText(R.id.tv_payment_discount, String.format(confirmActivity.getString(R.string.confirm_discout_off), payType.getRate()));
        viewHolder.setText(R.id.tv_payment_des, payType.getIntrduction());
        if (payType.isSelected()) {
            viewHolder.getConvertView().setBackgroundResource(R.drawable.rect_323232_1dp);
            subListView.setVisibility(payType.getAccounts() != null && payType.getAccounts().size() > 0 ? View.VISIBLE : View.GONE);
            viewHolder.setVisible(R.id.view_selected, payType.getAccounts() != null && payType.getAccounts().size() > 0);
        } else {
            viewHolder.getConvertView().setBackgroundResource(R.drawable.rect_f0f0f0_1dp);
            subListView.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.view_selected, false);
        }
        ImageLoader.loadImageWithPlaceholder(context, payType.getPay_icon(), (ImageView) viewHolder.getView(R.id.img_logo), R.mipmap.ic_launcher);
        final int position1 = position;
        viewHolder.getConvertView().setOnClickListener(view -> onPayItemClick(position1, view));
        if (payType.getAccounts() != null && payType.getAccounts().size() > 0) {
            subListView.setAdapter(new ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter(this, context, R.layout.activity_payment_method_rv_item_child, payType.getAccounts(), payType));
            return;
        }

        subListView.setVisibility(View.GONE);
    }

    private void onPayItemClick(int position, View view) {
        confirmActivity.payId = confirmActivity.payTypes.get(position).getId();
        confirmActivity.payIdentification = confirmActivity.payTypes.get(position).getPay_identification();
        if (confirmActivity.payTypes.get(position).getAccounts() != null && confirmActivity.payTypes.get(position).getAccounts().size() > 0) {
            // Takes the first selected child account; keeps the previous value when none is selected
            for (PayTypeBean.PaylistBean.ChildrenBean child : confirmActivity.payTypes.get(position).getAccounts()) {
                if (child.isSelected()) {
                    confirmActivity.childAccountId = child.getWid().toString();
                    break;
                }
            }
        } else {
            confirmActivity.childAccountId = "";
        }
        if (!confirmActivity.payTypes.get(position).isSelected()) {
            final int targetPosition = position;
            confirmActivity.requestCheckInfoCallback(
                () -> refreshSelection(targetPosition)
            );
        }
    }

    private void refreshSelection(int position) {
        confirmActivity.selectPayType(position);
    }
}
