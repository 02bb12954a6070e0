/*
 * Shows a category tree as a flat RecyclerView list. nodes holds every node, and items holds only
 * the visible ones, which CategoryTreeUtils.getVisibleNodes rebuilds from nodes after each
 * expansion change. A row click calls toggleExpand, which flips one node's expanded flag and
 * reports the exact rows inserted or removed. Selection works on the shared node objects through
 * their parent and children links: setNodeChecked cascades a check down to descendants and then up
 * through ancestors. selectNode sets one node and, through propagateSelection, resets the
 * single-choice nodes across the whole tree.
 */
package app.widget;

import app.adapter.BaseRecyclerAdapter;
import app.common.CategoryTreeUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.mmm.entity.SearchMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类树形适配器
 */
public abstract class CategoryTreeAdapter extends BaseRecyclerAdapter<SearchMenuBean.DataBean.CategorylistBean> {
    protected Context context;
    protected RecyclerView recyclerView;
    private int depth = 0;
    protected LinearLayoutManager layoutManager;
    // 所有节点列表
    protected List<SearchMenuBean.DataBean.CategorylistBean> nodes = new ArrayList<>();
    private int selectedIndex = -1;
    private int pendingIndex = -1;

    public CategoryTreeAdapter(Context context, RecyclerView recyclerView,
                               List<SearchMenuBean.DataBean.CategorylistBean> nodes, List<SearchMenuBean.DataBean.CategorylistBean> items, int depth)
    {
        // Delegates to the two-argument constructor, which hands items to the base adapter. nodes
        // must be the full tree that items came from, since every expansion rebuilds items from
        // nodes.
        this(context, items);
        this.context = context;
        this.recyclerView = recyclerView;
        this.depth = depth;
        this.nodes = nodes;
        this.items = items;
        setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row click toggles expansion, and toggleExpand ignores leaf rows.
                toggleExpand(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public CategoryTreeAdapter(Context context, List<SearchMenuBean.DataBean.CategorylistBean> list) {
        super(context, list);
        this.context = context;
    }

    public void setOnTreeNodeClickListener(TreeNodeClickListener listener) {

    }

    public interface OnNodeCheckedListener {
        void onNodeChecked(SearchMenuBean.DataBean.CategorylistBean node, int position, boolean checked);
    }

    private void updateParentSelection(SearchMenuBean.DataBean.CategorylistBean node, boolean isFirstCall,int  id) {

        if(node.isSingle()){
            // For a single-choice node, only the sibling whose id matches keeps its selection, and
            // every other sibling is cleared along with its whole subtree. Callers pass the node's
            // own id, so the node wins among its siblings. The node must have a parent here.
            for (SearchMenuBean.DataBean.CategorylistBean item : node.getParent().getChildren()) {
                if(item.getId()==id){
                    item.setSelected(true);
                }else{
                    item.setSelected(false);
                    setChildrenChecked(item, false);
                }
            }
        }

        // Set the current node's state based on whether the call is to check all its children.
        if (isFirstCall) {
            node.setSelected(true);
        } else {
            // If not a direct check, determine if any child is selected.
            boolean anyChildSelected = false;
            // When unchecking, the node stays selected while any child is still selected. So
            // unchecking one of two selected children leaves the parent checked.
            for (SearchMenuBean.DataBean.CategorylistBean item : node.getChildren()) {
                if (item.isSelected()) {
                    anyChildSelected = true;
                    break;
                }
            }
            // If none of the children are selected, deselect the node.
            if ( !anyChildSelected) {
                // isFirstCall is false in this branch, so this line deselects the node.
                node.setSelected(isFirstCall);
            }
        }

        // Continue the recursion up to the root.
        if (node.getParent() != null) {
            // The same flag is passed up. A check selects every ancestor up to the root, while an
            // uncheck walks the whole chain and applies the any-child test at each level.
            updateParentSelection(node.getParent(), isFirstCall,node.getParent().getId());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a node's id shifts when rows above it are inserted or removed.
        return position;
    }

    public boolean toggleExpand(int position){
        int rawCount = items.size();
        // Out-of-range positions, null nodes and leaves return false without changing anything.
        if (position >= rawCount) {
            return false;
        }
        SearchMenuBean.DataBean.CategorylistBean node = items.get(position);
        if (node == null || node.isLeaf()) return false;

        // 切换展开状态
        boolean expanded = ! node.isExpand();
        node.setExpand(expanded);

        // 重新计算可见列表
        items = CategoryTreeUtils.getVisibleNodes(nodes);
        int newCount = items.size();

        // Collapse example: rawCount 5 at position 1, losing two rows, gives newCount 3. This
        // removes old rows 2 and 3 and refreshes the one row after position, now index 2.
        if (rawCount> newCount) {
            // 折叠
            notifyItemRangeRemoved(position + 1, rawCount- newCount);
            if (position < newCount- 1) {
                notifyItemRangeChanged(position + 1, newCount- position - 1);
            }
        } else {
            // 展开
            int insertCount = newCount - rawCount;
            notifyItemRangeInserted(position + 1, insertCount);
            if (position < rawCount - 1) {
                notifyItemRangeChanged(position + newCount - rawCount + 1, rawCount - position - 1);
            }

            // The layout manager is looked up once and cached. It must be a LinearLayoutManager,
            // or the cast fails.
            if (layoutManager==null){
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
            if (layoutManager!=null) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // childCount is the span of visible rows. If the new children fit within it,
                // scrolling to position + insertCount brings the last inserted child into view.
                // Otherwise the list scrolls only when that child lies at or past the last visible
                // row.
                int childCount = lastVisibleItemPosition - layoutManager.findFirstVisibleItemPosition();
                if (insertCount< childCount ) {
                    int targetPosition = position + newCount - rawCount ; // 目标位置
                    recyclerView.scrollToPosition(targetPosition);
                }
                else if(position + newCount - rawCount >= lastVisibleItemPosition){
                    int targetPosition  = position + childCount ; // 目标位置
                    recyclerView.scrollToPosition(targetPosition);
                }
            }
        }

        return true;
    }

    public List<SearchMenuBean.DataBean.CategorylistBean> getSelectedNodes() {
        List<SearchMenuBean.DataBean.CategorylistBean> list = new ArrayList<>();
        // Scans all nodes, not just the visible ones, so selected nodes inside collapsed branches
        // are included, in the order of nodes.
        for (int i = 0; i < nodes.size(); i++) {
            SearchMenuBean.DataBean.CategorylistBean node = nodes.get(i);
            if (node.isSelected()) {
                list.add(node);
            }
        }
        return list;
    }


    protected void setNodeChecked(SearchMenuBean.DataBean.CategorylistBean node, boolean checked) {
        // Descendants are set first, so the upward pass sees their new state when it decides
        // whether an ancestor stays selected.
        setChildrenChecked(node,checked);

        if (node.getParent() != null) {
            updateParentSelection(node.getParent(),checked,node.getParent().getId());
        }

        // A check can change rows anywhere in the tree, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * =递归选中/取消所有子节点=
     *
     * @param node    要操作的节点
     * @param checked true = 选中, false = 取消
     */
    public void setChildrenChecked(SearchMenuBean.DataBean.CategorylistBean node, boolean checked) {
        // Both branches set the node itself, and a non-leaf node then recurses, so the whole
        // subtree ends with the same value.
        if (!node.isLeaf()) {
            node.setSelected(checked);
            List<SearchMenuBean.DataBean.CategorylistBean> children = node.getChildren();
            for (SearchMenuBean.DataBean.CategorylistBean item : children) {
                setChildrenChecked(item, checked);
            }
        }else {
            node.setSelected(checked);
        }
    }

    /**
     * 递归处理选中/取消选中的兄弟节点
     */

    public void applySingleSelection(SearchMenuBean.DataBean.CategorylistBean node, boolean checked, int id) {
        // Children are handled before the node itself, so the walk visits the entire subtree.
        if (!node.isLeaf()) {
            List<SearchMenuBean.DataBean.CategorylistBean> children = node.getChildren();
            for (SearchMenuBean.DataBean.CategorylistBean cate : children) {
                applySingleSelection(cate,  checked,id);
            }
        }


        // Only single-choice nodes whose id differs from id are changed. The node with the
        // matching id and all non-single nodes keep their state.
        if(node.getId()!=id){
            if ((node.isSingle())) {
                node.setSelected(checked);
            }
        }
    }

    protected void propagateSelection(SearchMenuBean.DataBean.CategorylistBean node, boolean parentChecked,int  id) {
        // Climbs to the root first, so the single-choice reset covers the entire tree and not just
        // the branch of the starting node.
        if (node.getParent() != null) {
            propagateSelection(node.getParent(), parentChecked,id);
        } else {
            // 到达根节点，开始处理选中/取消选中
            applySingleSelection(node, parentChecked,id);
            notifyDataSetChanged();
        }
    }


    protected void selectNode(SearchMenuBean.DataBean.CategorylistBean node, boolean checked) {

        node.setSelected(checked);

        SearchMenuBean.DataBean.CategorylistBean parent = node.getParent();
        if (parent != null && checked) {
            // Passing !checked means that selecting this node clears every other single-choice
            // node in its tree. A root node, or a node being unchecked, leaves the others as they are.
            propagateSelection(parent,!checked,node.getId());
        }
        // 默认展开
        node.setExpand(true);
        // 更新列表
        items = CategoryTreeUtils.getVisibleNodes(nodes);
        // The node is expanded even when it is unchecked, and items is rebuilt from nodes before
        // the full redraw so that its children appear.
        notifyDataSetChanged();
    }

    public interface TreeNodeClickListener{

    }
}
