/*
 * Toggles one row's selection: it sends the flipped flag with the unchanged quantity, and on
 * success stores it locally and redraws.
 */
package app.fragment;

import android.view.View;

import com.norvotia.mmm.entity.GetCarListBean;

class SelectClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final GetCarListBean.DataBean.CartlistBean bean;
    final int position;

    public SelectClickListener(CartAdapter adapter, GetCarListBean.DataBean.CartlistBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // True when the row is selected now. Example: is_select "1" sends false and later stores
        // "0"; any other value sends true and stores "1".
        boolean isDeslect = bean.getIs_select().equals("1");
        adapter.fragment.updateCartItem(bean.getId() + "", bean.getNum() + "", !isDeslect, () -> {
            setSelectState(bean, isDeslect, position);
        });
    }

    private void setSelectState(GetCarListBean.DataBean.CartlistBean bean, boolean isDeslect, int position) {
        bean.setIs_select(!isDeslect ? "1" : "0");
        adapter.fragment.cartList.set(position, bean);
        adapter.fragment.cartAdapter.notifyDataSetChanged();
    }
}
