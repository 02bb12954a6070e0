/*
 * Binds one fragment_home2_brand_rv_item layout, a LinearLayout root holding a ShapeImageView and
 * a brand text. inflate inflates without attaching, optionally adds the root to the parent itself,
 * and hands it to bind, which finds both children or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ShapeImageView;

public final class HomeBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView brandImage;

  @NonNull
  public final TextView brandText;

  private HomeBrandItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView brandImage,
      @NonNull TextView brandText) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandText = brandText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home2_brand_rv_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // If img_brand is missing the block breaks before tv_brand is checked, so the message names
    // img_brand even when tv_brand is also absent.
    missingId: {
      id = R.id.img_brand;
      ShapeImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayout.
      return new HomeBrandItemBinding((LinearLayout) rootView, brandImage, brandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
