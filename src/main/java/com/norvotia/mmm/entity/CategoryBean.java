/*
 * Wraps a list of categories, each with an id, a name and an image, as the data payload of a reply
 * built on BaseBean.
 */
package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Top-level product categories for one gender.
 */
public class CategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed Integer, so the id is null when it was never set.
         */
        private Integer id;
        private String name;
        private String image;

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
