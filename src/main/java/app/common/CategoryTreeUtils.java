/*
 * Turns a flat list of category beans into a list in tree display order. flattenTree first links
 * parents and children by comparing id and parent_id across every pair of beans. It then walks
 * each root depth-first, adding each node before its children and marking nodes at or above
 * expandLevel as expanded. getVisibleNodes then keeps roots and nodes whose isParentExpand() is
 * true, and sets each kept node's icon from its children and expand flag. Both methods change the
 * shared bean objects in place, so getVisibleNodes sees children only after flattenTree has linked
 * them.
 */
package app.common;

import com.norvotia.mmm.entity.SearchMenuBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryTreeUtils {
    /**
     * 递归加入节点及其子节点，层级不超过expandLevel的节点设为展开
     */
    private static void addExpandedNodes(List<SearchMenuBean.DataBean.CategorylistBean> nodes, SearchMenuBean.DataBean.CategorylistBean node, int expandLevel, int currentLevel) {
        nodes.add(node);
        // Roots are level 1, so expandLevel 1 expands only roots and expandLevel 0 expands
        // nothing; with expandLevel 2 a root and its direct children expand, and grandchildren do
        // not.
        if (expandLevel >= currentLevel) {
            node.setExpand(true);
        }
        if (node.isLeaf()) {
            return;
        }
        // The node is added before any child, so each subtree lies right after its parent in the
        // list.
        for (int i = 0; i < node.getChildren().size(); i++) {
            addExpandedNodes(nodes, node.getChildren().get(i), expandLevel, currentLevel + 1);
        }
    }

    /**
     * 建立父子关系
     */
    private static List<SearchMenuBean.DataBean.CategorylistBean> linkParentChild(List<SearchMenuBean.DataBean.CategorylistBean> nodes) {
        for (int parentId = 0; parentId < nodes.size(); parentId++) {
            SearchMenuBean.DataBean.CategorylistBean parent = nodes.get(parentId);
            // Starting at parentId + 1 visits each unordered pair once, so both directions are
            // tested here: for [B(id 7, parent_id 5), A(id 5)], the outer B meets A and the second
            // branch makes A the parent of B.
            for (int childId = parentId + 1; childId < nodes.size(); childId++) {
                SearchMenuBean.DataBean.CategorylistBean child = nodes.get(childId);
                // Children lists are only appended to, so running this again on the same beans
                // adds each link a second time.
                if (child.getParent_id() == parent.getId()) {
                    //parent的子节点添加child
                    parent.getChildren().add(child);
                    child.setParent(parent);
                } else if (child.getId() == parent.getParent_id()) {
                    //child的子节点添加parent
                    child.getChildren().add(parent);
                    parent.setParent(child);
                }
            }
        }
        return nodes;
    }

    /**
     * 通过节点的数据填充对应的图标和是否展开显示子节点的确定
     */
    public static List<SearchMenuBean.DataBean.CategorylistBean> getVisibleNodes(List<SearchMenuBean.DataBean.CategorylistBean> nodes) {
        List<SearchMenuBean.DataBean.CategorylistBean> visibleNodes = new ArrayList<>();
        for (SearchMenuBean.DataBean.CategorylistBean node : nodes) {
            // 只保留根节点和父节点已展开的节点
            if (node.isRootNode() || node.isParentExpand()) {
                updateIcon(node);
                visibleNodes.add(node);
            }
        }
        return visibleNodes;
    }

    /**
     * 只获取根节点
     */
    private static List<SearchMenuBean.DataBean.CategorylistBean> getRootNodes(List<SearchMenuBean.DataBean.CategorylistBean> nodes) {
        List<SearchMenuBean.DataBean.CategorylistBean> rootNodes = new ArrayList<>();
        for (SearchMenuBean.DataBean.CategorylistBean node : nodes) {
            if (node.isRootNode()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    /**
     * 建立父子关系后，从根节点起递归展开为列表
     */
    public static List<SearchMenuBean.DataBean.CategorylistBean> flattenTree(List<SearchMenuBean.DataBean.CategorylistBean> nodeList, int expandLevel) {
        ArrayList<SearchMenuBean.DataBean.CategorylistBean> formatedNodes = new ArrayList<>();
        // Linking happens on the caller's list first, and each root then starts its own walk at
        // level 1.
        for (SearchMenuBean.DataBean.CategorylistBean node : getRootNodes(linkParentChild(nodeList))) {
            addExpandedNodes(formatedNodes, node, expandLevel, 1);
        }
        return formatedNodes;
    }

    private static void updateIcon(SearchMenuBean.DataBean.CategorylistBean childCategory) {
        // A node with children gets iconExpand when expanded and iconNoExpand when collapsed; a
        // childless node gets -1 whatever its expand flag.
        if (childCategory.getChildren().size() > 0 && childCategory.isExpand()) {
            childCategory.setIcon(childCategory.iconExpand);
        } else if (childCategory.getChildren().size() > 0 && !childCategory.isExpand()) {
            childCategory.setIcon(childCategory.iconNoExpand);
        } else {
            childCategory.setIcon(-1);
        }
    }
}
