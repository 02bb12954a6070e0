package com.norvotia.mmm.entity;

/**
 * Login reply. The app stores token_type and token joined by a space as its Authorization value.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token_type;
        private String token;

        public String getToken() {
            return token;
        }

        public String getToken_type() {
            return token_type;
        }
    }
}
