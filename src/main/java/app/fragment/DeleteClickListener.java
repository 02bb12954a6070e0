/*
 * Deletes one cart row: it blocks checkout, then sends the removal for the row's id, with
 * DeleteCallback handling the reply and lifting the block.
 */
package app.fragment;

import android.view.View;

import api.ShopApi;

import com.norvotia.mmm.entity.GetCarListBean;

class DeleteClickListener implements View.OnClickListener {

    final CartAdapter adapter;
    final GetCarListBean.DataBean.CartlistBean bean;

    DeleteClickListener(CartAdapter adapter, GetCarListBean.DataBean.CartlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        itemDelete();
    }

    /**
     * 提交删除该购物项的请求，请求期间不允许结算
     */
    private void itemDelete() {
        // Cleared before the request so a checkout cannot run while the row is being removed.
        adapter.fragment.checkoutEnabled = false;
        ShopApi.getInstance().removeFromCart(adapter.context, bean.getId() + "",
                new DeleteCallback(this));
    }
}
