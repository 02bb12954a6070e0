package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The user's shopping cart.
 */
public class GetCarListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The cart lines with the total of the selected ones (decimal text) and their item count.
     */
    public static class DataBean {

        private List<CartlistBean> cartlist;
        private String total;
        private int item;

        public List<CartlistBean> getCartlist() {
            return cartlist;
        }

        public int getItem() {
            return item;
        }

        public String getTotal() {
            return total;
        }

        /**
         * One cart line: id is the cart line's id, sku_id the variant in it, num the quantity.
         * is_select is "1" when the line is selected for checkout. images is the URL of the
         * product image.
         */
        public static class CartlistBean {

            private int id;
            private String sku_id;
            private String goods_name;
            private String images;
            private String sales_price;
            private int num;
            private String is_select;
            private List<SpecsBean> specs;

            public String getGoods_name() {
                return goods_name;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getIs_select() {
                return is_select;
            }

            public int getNum() {
                return num;
            }

            public String getSales_price() {
                return sales_price;
            }

            public String getSku_id() {
                return sku_id;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setIs_select(String is_select) {
                this.is_select = is_select;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * One chosen specification of the line, e.g. key "Size" and value "38".
             */
            public static class SpecsBean {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
