/*
 * Wraps one inflated activity_gender_vp_rv_brand_item layout and exposes its image view and text
 * view. inflate builds the tree and passes it to bind. bind checks img_brand and then tv_brand,
 * throws a NullPointerException naming the first one that is missing, and casts the root to
 * ConstraintLayout.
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

public final class GenderBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView brandImage;

  @NonNull
  public final TextView brandName;

  /**
   * img_brand is stored in brandImage and tv_brand in brandName, so these field names differ from
   * the layout IDs.
   */
  private GenderBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imgBrand, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.brandImage = imgBrand;
    this.brandName = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned view as the item's root.
    // There is no overload without a parent, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_gender_vp_rv_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderBrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_brand;
      ShapeImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      return new GenderBrandItemBinding((ConstraintLayout) rootView, imgBrand, tvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
