/*
 * Holds the FAQ categories as one list, nested two levels: each category has an int id, a name and
 * its questions, and each question has an id and a title.
 */
package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The FAQ categories, each with its first questions.
 */
public class FAQCategory {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private List<FqaBean> qas;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<FqaBean> getQas() {
            return qas;
        }

        /**
         * One question of the category: its id and title.
         */
        public static class FqaBean {

            /**
             * Boxed Integer, unlike the category's int id, so it is null when unset, while an
             * unset category id reads as 0.
             */
            private Integer id;
            private String title;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
