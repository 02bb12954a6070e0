/*
 * Binds each cart row from its bean: the selection icon, image, name, joined specs, price and
 * quantity. It also attaches fresh listeners for add, subtract, delete and select, each holding
 * this adapter and the row's bean. Through the adapter those listeners reach the owning fragment,
 * which sends the request and then refreshes the list. Rows bound again get new listener
 * instances, so each click acts on the bean currently shown.
 */
package app.fragment;

import android.content.Context;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.common.Utils;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.GetCarListBean;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

class CartAdapter extends BaseListAdapter<GetCarListBean.DataBean.CartlistBean> {
    final ShoppingCartFragment fragment;
    public CartAdapter(ShoppingCartFragment fragment, Context context,
                       int layoutId,
                       List<GetCarListBean.DataBean.CartlistBean> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, GetCarListBean.DataBean.CartlistBean item, int position) {
        // Only the exact string "1" counts as selected; any other value shows the unselected icon.
        if (item.getIs_select().equals("1")) {
            holder.setImageResource(R.id.img_select, R.mipmap.selected);
        } else {
            holder.setImageResource(R.id.img_select, R.mipmap.un_selected);
        }
        ImageLoader.loadImage(context, item.getImages(), (ImageView) holder.getView(R.id.img_goods));
        holder.setText(R.id.tv_name, item.getGoods_name());
        String text = "";
        // Example: specs Size/38 and Color/Red build "Size: 38, Color: Red, ", and the trailing
        // separator is cut below; an empty specs list leaves the text empty.
        for (GetCarListBean.DataBean.CartlistBean.SpecsBean sb:item.getSpecs()) {
            text += sb.getKey()+": "+sb.getValue()+", ";
        }
        if(text.endsWith(", ")){
            text =text.substring(0,text.length()-2);
        }
        holder.setText(R.id.tv_size,text);
        holder.setText(R.id.tv_money, Utils.formatPrice(item.getSales_price()));
        holder.setText(R.id.tv_num, item.getNum() + "");

        // 设置条目内各按钮的点击事件
        holder.setOnClickListener(R.id.img_add, new AddClickListener(this, item));
        holder.setOnClickListener(R.id.img_sub, new SubClickListener(this,item));
        holder.setOnClickListener(R.id.img_delete, new DeleteClickListener(this, item));
        // The position lets SelectClickListener write the bean back into the fragment's cartList
        // at the same index.
        holder.setOnClickListener(R.id.con, new SelectClickListener(this, item, position));
    }

}
