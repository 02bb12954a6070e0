package com.norvotia.mmm.entity;

/**
 * Captcha reply: the image to show and the key to send back with the typed code.
 */
public class CodeImgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        /**
         * The captcha picture as Base64 text (a data URI prefix is allowed).
         */
        private String img;

        public String getImg() {
            return img;
        }

        public String getKey() {
            return key;
        }
    }
}
