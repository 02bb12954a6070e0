/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
 * served here: told the message and the action when the user taps an in-app message.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {

    void messageClicked(InAppMessage inAppMessage, Action action);
}
