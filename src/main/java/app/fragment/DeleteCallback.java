/*
 * Finishes a cart-item removal: re-enables checkout when the request completes, and on success
 * drops the row locally, updates the views and reloads the cart from the server.
 */
package app.fragment;

import app.common.ToastHelper;

import api.ApiCallback;

import com.norvotia.mmm.entity.BaseBean;

class DeleteCallback extends ApiCallback<BaseBean> {
    final DeleteClickListener clickListener;

    DeleteCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onComplete() {
        // Undoes the block set by DeleteClickListener before the request, so checkout works again.
        clickListener.adapter.fragment.checkoutEnabled = true;
    }

    @Override
    public void onSuccess(BaseBean body) {
        if (body == null) {
            return;
        }
        ToastHelper.showLongToast(body.getMsg());
        // Removes by object match, so the bean must be the same one held in cartList.
        clickListener.adapter.fragment.cartList.remove(clickListener.bean);
        clickListener.adapter.fragment.cartAdapter.notifyDataSetChanged();
        // When the last row goes, the empty-cart view is shown instead of the list and totals.
        if (clickListener.adapter.fragment.cartList.size() == 0) {
            clickListener.adapter.fragment.updateEmptyView();
            clickListener.adapter.fragment.goodsAdapter.notifyDataSetChanged();
        }
        clickListener.adapter.fragment.onLazyReset();

    }
}
