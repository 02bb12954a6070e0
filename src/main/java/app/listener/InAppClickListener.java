package app.listener;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.Map;

import app.common.AppState;
import app.common.PushJumpUtils;

/**
 * Opens the screen named by a tapped in-app message. The campaign's custom data carries the same
 * "type_id_extra" value as a push under AppState.firebaseDataKey, and PushJumpUtils routes it; a
 * message without it, or with a type that opens no screen, only closes.
 */
public class InAppClickListener implements FirebaseInAppMessagingClickListener {
    private final Context context;

    public InAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        Map<String, String> data = inAppMessage.getData();
        if (data == null) {
            return;
        }
        Intent intent = PushJumpUtils.buildNewTaskIntent(context, data.get(AppState.firebaseDataKey));
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
