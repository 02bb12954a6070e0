package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One page of the products the user has viewed.
 */
public class ViewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One viewed product. Prices are decimal text; rate is the discount label, e.g. "-20%".
     */
    public static class DataBean {

        private Integer product_id;
        private String product_name;
        private String image;
        private String sales_price;
        private String original_price;
        private String rate;

        public String getImage() {
            return image;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public Integer getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRate() {
            return rate;
        }

        public String getSales_price() {
            return sales_price;
        }
    }
}
