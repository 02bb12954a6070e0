package app.common;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    /**
     * Offers text to the apps that take plain text, through the system chooser; title is the
     * subject of the message and the chooser's title.
     */
    public static void share(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
