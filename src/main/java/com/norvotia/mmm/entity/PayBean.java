package com.norvotia.mmm.entity;

/**
 * Reply to creating or paying an order: the order's id and, for payments completed on a web page,
 * the URL to open. pay_url is empty when nothing has to be opened.
 */
public class PayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String pay_url;

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
