package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Series (collections) of a brand or of a product type.
 */
public class BrandSeriesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One series: its id, name and cover image URL.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String image;

        public int getId() {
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
