package com.norvotia.mmm.entity;

/**
 * The answer to one FAQ question, as HTML.
 */
public class FAQDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
