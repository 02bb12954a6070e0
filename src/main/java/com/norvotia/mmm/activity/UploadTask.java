/*
 * Runnable that, run on the main thread, passes a picked image's URI string, the activity's
 * context and the compressed bitmap to AddCommentActivity.uploadImage.
 */
package com.norvotia.mmm.activity;

import android.graphics.Bitmap;
import android.net.Uri;

class UploadTask implements Runnable {
    final AddCommentActivity activity;
    final Uri uri;
    final Bitmap bitmap;

    UploadTask(AddCommentActivity activity, Uri uri, Bitmap bitmap) {
        this.activity = activity;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public void run() {
        activity.uploadImage(uri.toString(), activity.context, bitmap);
    }
}
