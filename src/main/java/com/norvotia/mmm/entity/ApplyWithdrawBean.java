package com.norvotia.mmm.entity;

/**
 * Payload of a submitted withdrawal request: when the server recorded it.
 */
public class ApplyWithdrawBean {

    private String created_at;

    public String getCreated_at() {
        return created_at;
    }
}
