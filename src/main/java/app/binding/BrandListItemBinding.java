/*
 * Binds the views of one activity_brand_list_rv_item layout: a container, a logo image, a letter
 * row with its text, and the brand name text. Only the three-argument inflate exists, so callers
 * always choose a parent and whether to attach. inflate then delegates to bind, which checks each
 * ID in order and casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ShapeImageView;

public final class BrandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeImageView logoImage;

  @NonNull
  public final LinearLayoutCompat letterLayout;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final TextView letterText;

  private BrandListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ShapeImageView logoImage, @NonNull LinearLayoutCompat letterLayout,
      @NonNull TextView brandNameText, @NonNull TextView letterText) {
    this.rootView = rootView;
    this.container = container;
    this.logoImage = logoImage;
    this.letterLayout = letterLayout;
    this.brandNameText = brandNameText;
    this.letterText = letterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here so that the step below does the attaching.
    View root = inflater.inflate(R.layout.activity_brand_list_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup break to the error path while id still holds the ID
    // that failed. Reaching the return means all five views were found, so no public field is ever
    // null.
    missingId: {
      id = R.id.con_brand;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_brand_logo;
      ShapeImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_letter;
      LinearLayoutCompat letterLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      return new BrandListItemBinding((LinearLayout) rootView, container, logoImage, letterLayout,
          brandNameText, letterText);
    }
    // getResourceName turns the int ID into its full resource name. A missing tv_letter, for
    // example, yields a message ending in the name of tv_letter rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
