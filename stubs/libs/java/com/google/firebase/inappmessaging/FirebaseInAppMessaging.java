/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
 * served here. No campaign messages reach this machine, so the stand-in never displays one; it
 * keeps what the app sets: the click listeners (added and removed) and whether messages are suppressed.
 */
package com.google.firebase.inappmessaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private Boolean messagesSuppressed = Boolean.FALSE;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public List<FirebaseInAppMessagingClickListener> getClickListeners() {
        return clickListeners;
    }

    public void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        messagesSuppressed = areMessagesSuppressed;
    }

    public Boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }
}
