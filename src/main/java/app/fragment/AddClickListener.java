/*
 * Raises one cart row's quantity by one: the fragment sends the new count with the row's unchanged
 * selection flag, and the local bean follows on success.
 */
package app.fragment;

import android.view.View;

import com.norvotia.mmm.entity.GetCarListBean;

class AddClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final GetCarListBean.DataBean.CartlistBean bean;

    public AddClickListener(CartAdapter adapter, GetCarListBean.DataBean.CartlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Example: a row at 2 sends "3", and its bean stays at 2 until AddNumCallback runs.
        int num = bean.getNum() + 1;
        adapter.fragment.updateCartItem(bean.getId() + "", num + "",
                bean.getIs_select().equals("1"), new AddNumCallback(this, "" + num));
    }
}
