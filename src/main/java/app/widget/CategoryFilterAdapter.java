package app.widget;

import android.content.Context;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Utils;
import app.holder.CommentViewHolder;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.SearchMenuBean;

import java.util.List;

/**
 * The filter tree of the search and brand screens. Root nodes are group rows (Categories,
 * Colors, ...) that expand and collapse when tapped; every other node is an option row that is
 * ticked or cleared when tapped, and an option with children expands through its arrow.
 */
public class CategoryFilterAdapter extends CategoryTreeAdapter {
    private final OnNodeCheckedListener onNodeCheckedListener;

    public CategoryFilterAdapter(Context context, RecyclerView recyclerView,
                                 List<SearchMenuBean.DataBean.CategorylistBean> nodes,
                                 List<SearchMenuBean.DataBean.CategorylistBean> items, int depth,
                                 OnNodeCheckedListener onNodeCheckedListener) {
        super(context, recyclerView, nodes, items, depth);
        this.onNodeCheckedListener = onNodeCheckedListener;
        addItemViewDelegate(new GroupRow());
        addItemViewDelegate(new OptionRow());
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Whether the row at position shows a group; false for a position outside the rows, such as
     * RecyclerView.NO_POSITION.
     */
    public boolean isGroup(int position) {
        return position >= 0 && position < items.size() && items.get(position).isRootNode();
    }

    private static void showIcon(CommentViewHolder holder, SearchMenuBean.DataBean.CategorylistBean node) {
        // CategoryTreeUtils sets the icon to -1 for a node without children.
        if (node.getIcon() == -1) {
            holder.setVisible(R.id.img_expand, false);
        } else {
            holder.setVisible(R.id.img_expand, true);
            holder.setImageResource(R.id.img_expand, node.getIcon());
        }
    }

    private class GroupRow implements ViewDelegate<SearchMenuBean.DataBean.CategorylistBean> {

        @Override
        public int getLayoutId() {
            return R.layout.dialog_shaixuan_group_item;
        }

        @Override
        public boolean isForViewType(SearchMenuBean.DataBean.CategorylistBean item, int position) {
            return item.isRootNode();
        }

        @Override
        public void convert(CommentViewHolder holder, SearchMenuBean.DataBean.CategorylistBean node, int position) {
            holder.setText(R.id.tv_name, node.getName());
            holder.setVisible(R.id.tv_extra, Utils.isNotBlank(node.getExtra()));
            holder.setText(R.id.tv_extra, node.getExtra());
            showIcon(holder, node);
        }
    }

    private class OptionRow implements ViewDelegate<SearchMenuBean.DataBean.CategorylistBean> {

        @Override
        public int getLayoutId() {
            return R.layout.dialog_shaixuan_rv_item;
        }

        @Override
        public boolean isForViewType(SearchMenuBean.DataBean.CategorylistBean item, int position) {
            return !item.isRootNode();
        }

        @Override
        public void convert(CommentViewHolder holder, SearchMenuBean.DataBean.CategorylistBean node, int position) {
            // Each level below the group row is indented by 16dp more.
            int level = 0;
            for (SearchMenuBean.DataBean.CategorylistBean parent = node.getParent(); parent != null; parent = parent.getParent()) {
                level++;
            }
            holder.getItemView().setPaddingRelative(Utils.dpToPx(context, 16.0F * level), 0, Utils.dpToPx(context, 16.0F), 0);

            holder.setImageResource(R.id.img_select, node.isSelected() ? R.mipmap.selected : R.mipmap.un_selected);
            // A star row's id is its star rating plus the rating group's offset, a multiple of
            // 1000, and its name is the product count.
            holder.setVisible(R.id.rb_star, node.isStar());
            if (node.isStar()) {
                ((RatingBar) holder.getView(R.id.rb_star)).setRating(node.getId() % 1000);
            }
            holder.setText(R.id.tv_name, node.getName());
            showIcon(holder, node);

            holder.getItemView().setOnClickListener(v -> onOptionClick(node, holder.getLayoutPosition()));
            holder.setOnClickListener(R.id.img_expand, v -> toggleExpand(holder.getLayoutPosition()));
        }

        /**
         * A single-choice option clears the other single-choice options of the tree; any other
         * option also ticks or clears its whole subtree.
         */
        private void onOptionClick(SearchMenuBean.DataBean.CategorylistBean node, int position) {
            boolean checked = !node.isSelected();
            if (node.isSingle()) {
                selectNode(node, checked);
            } else {
                setNodeChecked(node, checked);
            }
            onNodeCheckedListener.onNodeChecked(node, position, checked);
        }
    }
}
