package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One page of product search results.
 */
public class SearchResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One product found: its id, name and image URL.
     */
    public static class DataBean {

        private int id;
        private String product_name;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
