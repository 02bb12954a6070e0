/*
 * Carries a category listing whose entries form a tree through each entry's children list.
 * DataBean offers separate constructors for a title row, an entry with a local resource id, and a
 * named entry with logo, id and optional type. Values set by those constructors can be changed
 * later through setters. Names are stored raw and HTML entities are decoded each time getName is
 * called.
 */
package com.norvotia.mmm.entity;

import app.common.Utils;

import java.util.List;

public class ClassifyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        private String name;
        private boolean isTitle;//是否是标题
        /**
         * Stays -1 unless the four-argument constructor or setType supplies a type, so -1 marks
         * entries built without one.
         */
        private int type = -1;
        /**
         * Null for entries with no sub-entries. Callers walking the tree need to handle null as
         * well as an empty list.
         */
        private List<DataBean> children;
        private String id;
        /**
         * Local resource id. It stays 0 unless the (name, resId) constructor or setResId sets it.
         */
        private int resId;

        public DataBean(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        /**
         * The logo accessors read and write the field named image. getLogo and setLogo are the
         * only accessors for it.
         */
        public String getLogo() {
            return image;
        }

        public String getName() {
            // Decodes on every read, so getName can differ from the string given to setName or a
            // constructor when that string holds HTML entities. The stored value itself is left as
            // passed.
            return Utils.decodeHtmlEntities(name);
        }

        public int getResId() {
            return resId;
        }

        public int getType() {
            return type;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.image = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }

        public void setType(int type) {
            this.type = type;
        }


        public DataBean(String name, String logo, String id) {
            this.name = name;
            this.image = logo;
            this.id = id;
        }

        public DataBean(String name, String logo, String id,int type) {
            this.name = name;
            this.image = logo;
            this.id = id;
            this.type = type;
        }

        /**
         * Builds a title row. id, image and children stay null and type stays -1.
         */
        public DataBean(boolean isTitle, String name) {
            this.isTitle = isTitle;
            this.name = name;
        }
    }
}
