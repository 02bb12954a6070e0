package com.norvotia.mmm.entity;

/**
 * Registration reply. Like a login, it hands back token_type and token for the new account.
 */
public class RegisterBean extends BaseBean {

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
