/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
 * served here: what tapping a message does, a URL to open (null when it only closes the message).
 */
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
