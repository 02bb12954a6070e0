package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The brand list shown on the home, gender and brand screens.
 */
public class HomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BrandslistBean> brandslist;

        public List<BrandslistBean> getBrandslist() {
            return brandslist;
        }

        /**
         * One brand. letter is empty for brands from the server; the brand list screen builds
         * header rows that carry only a letter.
         */
        public static class BrandslistBean {

            private int id;
            private String name;
            private String logo;
            private String letter;

            /**
             * Builds a letter header row: the given letter and name, no id and no logo.
             */
            public BrandslistBean(String letter, String name) {
                this.letter = letter;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getLetter() {
                return letter;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
