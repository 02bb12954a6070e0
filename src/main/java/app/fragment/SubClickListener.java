/*
 * Lowers one cart row's quantity by one. It refuses to go below one, and it updates the bean only
 * after the server accepts the change.
 */
package app.fragment;

import app.common.ToastHelper;

import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.GetCarListBean;

class SubClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final GetCarListBean.DataBean.CartlistBean bean;

    public SubClickListener(CartAdapter adapter, GetCarListBean.DataBean.CartlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        int num = bean.getNum() - 1;
        // Example: a row at 1 gives 0, so a toast is shown and no request is sent; a row at 3
        // sends "2".
        if (num <= 0) {
            ToastHelper.showLongToast(adapter.fragment.getString(R.string.cart_quantity));
            return;
        } else {
            // The selection flag is sent unchanged, and setCartNum runs as the success callback.
            adapter.fragment.updateCartItem(bean.getId() + "", num + "",
                    bean.getIs_select().equals("1"), () -> setCartNum(bean, num));
        }
    }

    private static void setCartNum(GetCarListBean.DataBean.CartlistBean bean, int num) {
        bean.setNum(num);
    }
}
