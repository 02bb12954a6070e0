package app.widget;

import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.common.ImageLoader;
import app.holder.CommentViewHolder;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.ClassifyBean;

/**
 * Draws the entries of the categories tab that are not section titles: a picture and a name.
 * Fixed entries carry a local resource, entries from the server a logo url.
 */
public class ItemViewDelegate implements BaseRecyclerAdapter.ViewDelegate<ClassifyBean.DataBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify2_rv_item;
    }

    @Override
    public boolean isForViewType(ClassifyBean.DataBean item, int position) {
        return !item.isTitle();
    }

    @Override
    public void convert(CommentViewHolder holder, ClassifyBean.DataBean item, int position) {
        ImageView logo = holder.getView(R.id.img_logo);
        if (item.getResId() != 0) {
            logo.setImageResource(item.getResId());
        } else {
            ImageLoader.loadImage(holder.getItemView().getContext(), item.getLogo(), logo);
        }
        holder.setText(R.id.tv_name, item.getName());
    }
}
