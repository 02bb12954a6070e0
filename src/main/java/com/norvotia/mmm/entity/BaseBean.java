package com.norvotia.mmm.entity;

/**
 * Common part of every server reply: code is 10200 on success, and msg carries the text the server
 * sends with it. Subclasses add the data field that holds the payload.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
