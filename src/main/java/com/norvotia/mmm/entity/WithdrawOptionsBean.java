package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The kinds of withdrawal method a user can add (bank, PayPal and so on).
 */
public class WithdrawOptionsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String desc;
        /**
         * URL of the option's logo.
         */
        private String localurl;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getLocalurl() {
            return localurl;
        }

        public String getName() {
            return name;
        }
    }
}
