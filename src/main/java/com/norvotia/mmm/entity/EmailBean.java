package com.norvotia.mmm.entity;

/**
 * Reply to a request for an e-mail verification code; key identifies the code that was sent.
 */
public class EmailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
