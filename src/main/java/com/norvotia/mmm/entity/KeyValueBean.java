package com.norvotia.mmm.entity;

/**
 * One labelled row of a detail list, built by the app rather than read from the server.
 */
public class KeyValueBean {

    private String key;
    private String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
