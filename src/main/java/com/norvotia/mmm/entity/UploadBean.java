package com.norvotia.mmm.entity;

/**
 * Payload of an image upload: the id the server gave the stored file.
 */
public class UploadBean {

    private String id;

    public String getId() {
        return id;
    }
}
