/*
 * Wraps the layout_imageview_wrap layout, whose single view is an ImageView, so bind needs no
 * child lookup and getRoot and imageView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

public final class ImageViewWrapBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ImageViewWrapBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the ImageView itself is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_imageview_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewWrapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the image view.
    ImageView imageView = (ImageView) rootView;

    // Passing the same view twice makes rootView and imageView identical; a root that is not an
    // ImageView throws ClassCastException at the earlier cast.
    return new ImageViewWrapBinding((ImageView) rootView, imageView);
  }
}
