package com.norvotia.mmm.activity;

import android.content.Context;
import android.widget.ImageView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.PayTypeBean;

import java.util.List;

import adapter.BaseListAdapter;
import adapter.RecyclerViewHolder;
import common.ImageLoader;

class ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter extends BaseListAdapter<PayTypeBean.PaylistBean.ChildrenBean> {
    final ConfirmOrderActivity$PayTypeAdapter payTypeAdapter;
    final PayTypeBean.PaylistBean payType;

    ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter(ConfirmOrderActivity$PayTypeAdapter payTypeAdapter, Context context, int layout, List<PayTypeBean.PaylistBean.ChildrenBean> items, PayTypeBean.PaylistBean payType) {
        super(context, layout, items);
        this.payTypeAdapter = payTypeAdapter;
        this.payType = payType;
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, PayTypeBean.PaylistBean.ChildrenBean childrenBean, int position) {
        viewHolder.setText(R.id.tv_child_name, childrenBean.getAccount());
        ImageLoader.loadImage(context, childrenBean.getImage(), (ImageView) viewHolder.getView(R.id.img_child));
        if (childrenBean.isSelected()) {
            viewHolder.setVisible(R.id.view_selected, true);
        } else {
            viewHolder.setVisible(R.id.view_selected, false);
        }
        viewHolder.getConvertView().setOnClickListener(new ConfirmOrderActivity$PayTypeAdapter$ChildAccountAdapter$PayChildClickListener(this, position));
    }
}
