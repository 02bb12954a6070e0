package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * One order row. order_status 1 means unpaid. label and value describe the first product's
         * option (for example "Size" and "38"), first_number is that product's quantity and
         * item_count the number of products in the order. Amounts are decimal text.
         */
        public static class OrderListBean {

            private String id;
            private String order_num;
            private int order_status;
            private String order_status_text;
            private String order_image;
            private String product_name;
            private String label;
            private String value;
            private int first_number;
            private int item_count;
            private String sales_price;
            private String total_amount;
            private String actual_amount;
            private String logistics_no;
            private List<ProductBean> products;
            /**
             * The action buttons for this order, filled in by the app from order_status.
             */
            private List<Integer> buttonList;

            public String getActual_amount() {
                return actual_amount;
            }

            public List<Integer> getButtonList() {
                return buttonList;
            }

            public int getFirst_number() {
                return first_number;
            }

            public String getId() {
                return id;
            }

            public int getItem_count() {
                return item_count;
            }

            public String getLabel() {
                return label;
            }

            public String getLogistics_no() {
                return logistics_no;
            }

            public String getOrder_image() {
                return order_image;
            }

            public String getOrder_num() {
                return order_num;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getProduct_name() {
                return product_name;
            }

            public List<ProductBean> getProducts() {
                return products;
            }

            public String getSales_price() {
                return sales_price;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getValue() {
                return value;
            }

            public void setButtonList(List<Integer> buttonList) {
                this.buttonList = buttonList;
            }

            /**
             * One product of an order. number is the quantity, kept as text like the prices.
             * Serializable because an order detail that holds it is passed in an Intent.
             */
            public static class ProductBean implements Serializable {

                private String product_id;
                private String sku_id;
                private String product_name;
                private String product_image;
                private String spec_str;
                private String sale_price;
                private String number;

                public String getNumber() {
                    return number;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getSpec_str() {
                    return spec_str;
                }
            }
        }
    }
}
