/*
 * Holds a list of goods items, each a Serializable bean of prices, image, label, name, counts and
 * ids whose getters and setters adapt a few stored fields on the way in and out. The outer object
 * only wraps the list; the inner bean does all the value handling.
 */
package com.norvotia.mmm.entity;

import app.common.Utils;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsData {

    /**
     * Exposed through getGoods_list and setGoods_list, so accessor-based code sees goods_list
     * while field-based code sees data.
     */
    private List<GoodsListBean> data;

    public List<GoodsListBean> getGoods_list() {
        return data;
    }

    public void setGoods_list(List<GoodsListBean> data) {
        this.data = data;
    }


    /**
     * Several accessor names differ from the fields they use: goods_name reads product_name, rate
     * reads discount_rate, is_collection reads collect.
     */
    public static class GoodsListBean implements Serializable {

        private Integer id;
        private String sale_price;
        private String original_price;
        private String image;
        private String label;
        private String discount_rate;
        private String value;
        private String product_name;
        private Integer number;
        private Integer collect;
        private Integer goods_id;

        public Integer getGoods_id() {
            return goods_id;
        }

        /**
         * Decodes on every read through Utils.decodeHtmlEntities; setGoods_name stores the raw
         * text unchanged.
         */
        public String getGoods_name() {
            return Utils.decodeHtmlEntities(product_name);
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Unboxes collect, so it must be non-null; any nonzero value counts as true, for example 2
         * gives true.
         */
        public Boolean getIs_collection() {
            return collect != 0;
        }

        public String getLabel() {
            return label;
        }

        public Integer getNumber() {
            return number;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getRate() {
            return discount_rate;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getValue() {
            return value;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String product_name) {
            this.product_name = product_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Stores 1 for true and 0 for false, and unboxes its argument, so null cannot be passed.
         */
        public void setIs_collection(Boolean is_collection) {
            this.collect = is_collection ? 1 : 0;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setRate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
