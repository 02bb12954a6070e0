package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The notices of one mark (public, shipping or checkout notice).
 */
public class NoticeBean {

    private List<NoticeListBean> data;

    public List<NoticeListBean> getData() {
        return data;
    }

    public static class NoticeListBean {

        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
