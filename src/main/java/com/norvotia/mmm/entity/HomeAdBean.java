package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The ads of one ad position; the list sits two levels down, in data.data.
 */
public class HomeAdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdListBean> data;

        public List<AdListBean> getData() {
            return data;
        }

        /**
         * One ad. type says what a tap opens ("1" a web page at link, "2" the product whose id is
         * link, "8" the brand whose id is link, and so on); anchor_text is the title given to the
         * opened screen and copywriting the ad's second line of text.
         */
        public static class AdListBean {

            private String title;
            private String image;
            private String type;
            private String link;
            private String anchor_text;
            private String copywriting;

            public String getAnchor_text() {
                return anchor_text;
            }

            public String getCopywriting() {
                return copywriting;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
