/*
 * Loads images into ImageViews with Glide and turns each kind of stored path into a loadable
 * address. Both loaders stop when the activity is gone, then route by URL shape. A server path
 * under /public or /storage gets ApiUrls.prefix, a content URI loads as is, and http is upgraded
 * to https. Any other relative name gets ApiUrls.uploadUrl.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.heelscrush.pumps.R;

public class ImageLoader {


    /**
     * A null activity counts as destroyed, so callers skip the load instead of touching a dead
     * context.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void loadResImage(Context context, int res, ImageView img) {
        Glide.with(context).load(res).into(img);
    }

    public static void loadImage(Context context, String url, ImageView childImg) {
        // The context is cast to Activity, so passing an Application or Service context throws
        // ClassCastException.
        if (isActivityDestroyed((Activity) context)) {
            return;
        }
        if (url != null) {
            // An empty URL shows the launcher icon, and a null URL loads nothing.
            if (url.equals("")) {
                Glide.with(context).load(R.mipmap.ic_launcher).into(childImg);
                return;
            }
            if (url.startsWith("/public") || url.startsWith("/storage")) {
                Glide.with(context).load(ApiUrls.prefix + url).into(childImg);
            } else {
                if (url.startsWith("content")) {
                    Glide.with(context).load(url).into(childImg);
                    return;
                }
                if (url.startsWith("http") || url.startsWith("/")) {
                    if (!url.startsWith("https")) {
                        url = url.replaceFirst("^http", "https");
                        Glide.with(context).load(url).into(childImg);
                    } else {
                        Glide.with(context).load(url).into(childImg);
                    }
                } else {
                    // A bare name such as "a.jpg" becomes ApiUrls.uploadUrl + "a.jpg".
                    Glide.with(context).load(ApiUrls.uploadUrl + url).into(childImg);
                }
            }
        }
    }

    /**
     * Takes the same branches as loadImage. The placeholder is applied only to the empty, prefix
     * and upload-URL cases.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView childImg, int placeHolderRes) {
        if (isActivityDestroyed((Activity) context)) {
            return;
        }
        if (url != null) {
            if (url.equals("")) {
                Glide.with(context).load(placeHolderRes).into(childImg);
                return;
            }
            if (url.startsWith("/public") || url.startsWith("/storage")) {
                Glide.with(context).load(ApiUrls.prefix + url).placeholder(placeHolderRes).into(childImg);
            } else {
                if (url.startsWith("content")) {
                    Glide.with(context).load(url).into(childImg);
                    return;
                }
                if (url.startsWith("http") || url.startsWith("/")) {
                    if (!url.startsWith("https")) {
                        url = url.replaceFirst("^http", "https");
                        Glide.with(context).load(url).into(childImg);
                    } else {
                        Glide.with(context).load(url).into(childImg);
                    }
                } else {
                    Glide.with(context).load(ApiUrls.uploadUrl + url).placeholder(placeHolderRes).into(childImg);
                }
            }
        }
    }
}
