package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The news categories, one tab each on the news screen.
 */
public class NewsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
