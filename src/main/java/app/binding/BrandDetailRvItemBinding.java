/*
 * Wraps the brand-detail item layout and exposes its image and brand-name views as non-null
 * fields. Both inflate and bind end in bind, which looks up each required child by ID and throws,
 * naming the ID, if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ShapeImageView;

public final class BrandDetailRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView brandImage;

  @NonNull
  public final TextView brandNameText;

  private BrandDetailRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView brandImage, @NonNull TextView brandNameText) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandNameText = brandNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout
    // parameters, and addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand_detail_header_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDetailRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first view not found; e.g. if img_brand exists but tv_brand_name does not, the
    // message names tv_brand_name.
    missingId: {
      id = R.id.img_brand;
      ShapeImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BrandDetailRvItemBinding((ConstraintLayout) rootView, brandImage, brandNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
