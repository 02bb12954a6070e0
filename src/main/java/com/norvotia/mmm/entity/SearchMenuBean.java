package com.norvotia.mmm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search filter menu of a category: its category tree, genders, brands, series, colours,
 * rating counts, sort options and the category's product attributes (private_attr).
 */
public class SearchMenuBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CategorylistBean> categorylist;
        private List<GenderlistBean> genders;
        private List<HomeBean.DataBean.BrandslistBean> brand_list;
        private List<BrandSeriesBean.DataBean> series_list;
        private List<ColorlistBean> colors;
        private List<RatingCountBean> rating_count;
        private List<SortbylistBean> sortbylist;
        private List<GoodsDetailBean.DataBean.ParameterBean> private_attr;

        public List<HomeBean.DataBean.BrandslistBean> getBrand_list() {
            return brand_list;
        }

        public List<CategorylistBean> getCategorylist() {
            return categorylist;
        }

        public List<ColorlistBean> getColors() {
            return colors;
        }

        public List<GenderlistBean> getGenders() {
            return genders;
        }

        public List<GoodsDetailBean.DataBean.ParameterBean> getPrivate_attr() {
            return private_attr;
        }

        public List<RatingCountBean> getRating_count() {
            return rating_count;
        }

        public List<BrandSeriesBean.DataBean> getSeries_list() {
            return series_list;
        }

        public List<SortbylistBean> getSortbylist() {
            return sortbylist;
        }

        public void setSeries_list(List<BrandSeriesBean.DataBean> series_list) {
            this.series_list = series_list;
        }

        /**
         * A node of the filter tree. From the server it is a category with id, parent_id, name and
         * its children. The filter screens also build nodes of their own with the three-argument
         * constructor and link them into a tree by parent_id (CategoryTreeUtils); the remaining
         * fields hold that tree's display state.
         */
        public static class CategorylistBean {

            private int id;
            private int parent_id;
            private String name;
            private List<CategorylistBean> children;
            private CategorylistBean parent;
            /**
             * Second line of text of a group row, e.g. the name of the category chosen in it.
             */
            private String extra;
            private boolean isExpand;
            private boolean isSelected;
            /**
             * Only one node of a single-choice group can be selected at a time.
             */
            private boolean isSingle;
            /**
             * The row is drawn as a star rating.
             */
            private boolean isStar;
            /**
             * The drawable shown for the row, -1 for none; CategoryTreeUtils picks iconExpand or
             * iconNoExpand for a node with children.
             */
            private int icon = -1;
            public int iconExpand = -1;
            public int iconNoExpand = -1;

            public CategorylistBean(int id, int parent_id, String name) {
                this.id = id;
                this.parent_id = parent_id;
                this.name = name;
                this.children = new ArrayList<>();
            }

            public List<CategorylistBean> getChildren() {
                return children;
            }

            public String getExtra() {
                return extra;
            }

            public int getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public CategorylistBean getParent() {
                return parent;
            }

            public int getParent_id() {
                return parent_id;
            }

            public boolean isExpand() {
                return isExpand;
            }

            public boolean isLeaf() {
                return children.size() == 0;
            }

            public boolean isParentExpand() {
                return parent != null && parent.isExpand();
            }

            public boolean isRootNode() {
                return parent == null;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isSingle() {
                return isSingle;
            }

            public boolean isStar() {
                return isStar;
            }

            /**
             * Collapsing a node collapses its whole subtree too, so no deeper row stays visible
             * under a hidden parent.
             */
            public void setExpand(boolean expand) {
                this.isExpand = expand;
                if (!expand) {
                    for (CategorylistBean child : children) {
                        child.setExpand(false);
                    }
                }
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setIconExpand(int iconExpand) {
                this.iconExpand = iconExpand;
            }

            public void setIconNoExpand(int iconNoExpand) {
                this.iconNoExpand = iconNoExpand;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParent(CategorylistBean parent) {
                this.parent = parent;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }

            public void setSingle(boolean single) {
                this.isSingle = single;
            }

            public void setStar(boolean star) {
                this.isStar = star;
            }
        }

        /**
         * A gender filter; val is its gender id (1 men, 2 women).
         */
        public static class GenderlistBean {

            private int val;
            private String name;

            public String getName() {
                return name;
            }

            public int getVal() {
                return val;
            }
        }

        public static class ColorlistBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * How many products have star_rating stars.
         */
        public static class RatingCountBean {

            private int star_rating;
            private int count;

            public int getCount() {
                return count;
            }

            public int getStar_rating() {
                return star_rating;
            }
        }

        /**
         * A sort option: name is shown, filed is the value sent as the sort parameter.
         */
        public static class SortbylistBean {

            private String name;
            private String filed;

            public String getFiled() {
                return filed;
            }

            public String getName() {
                return name;
            }
        }
    }
}
