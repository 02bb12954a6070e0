/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
 * served here: a campaign message, with the custom key/value data its campaign attaches.
 */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class InAppMessage {

    private final Map<String, String> data;

    public InAppMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
