package com.norvotia.mmm.entity;

/**
 * Reply whose data payload is a single object of type T.
 */
public class DataB<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
