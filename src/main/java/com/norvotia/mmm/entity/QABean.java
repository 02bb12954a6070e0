package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Questions and answers of one FAQ category or search.
 */
public class QABean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One question; content is the answer as HTML. isOpen is the list's own state: whether the
     * answer is shown.
     */
    public static class DataBean {

        private Integer id;
        private String title;
        private String content;
        private boolean isOpen;

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            this.isOpen = open;
        }
    }
}
