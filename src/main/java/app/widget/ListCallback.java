/*
 * Draws the section-title rows; ItemViewDelegate takes exactly the entries this one refuses, since
 * both test isTitle with opposite results.
 */
package app.widget;

import app.adapter.BaseRecyclerAdapter;
import app.holder.CommentViewHolder;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.ClassifyBean;

/**
 * Draws the section titles of the categories tab.
 */
public class ListCallback implements BaseRecyclerAdapter.ViewDelegate<ClassifyBean.DataBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify2_title_item;
    }

    @Override
    public boolean isForViewType(ClassifyBean.DataBean item, int position) {
        return item.isTitle();
    }

    @Override
    public void convert(CommentViewHolder holder, ClassifyBean.DataBean item, int position) {
        // A title row shows only the name; resId and logo are never read here.
        holder.setText(R.id.tv_title, item.getName());
    }
}
