/*
 * Serializable hook that draws the image at a path into an ImageView.
 */
package app.photopicker;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView i);
}
