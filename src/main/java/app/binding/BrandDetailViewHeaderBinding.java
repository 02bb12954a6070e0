/*
 * Wraps the brand-detail header layout, holding its logo image, brand list and description text.
 * inflate builds the view tree and hands it to bind. bind checks the logo, the list and the
 * description in that order, so a binding exists only when all three were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ShapeImageView;

public final class BrandDetailViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeImageView logoImage;

  private BrandDetailViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brandList, @NonNull TextView descriptionText,
      @NonNull ShapeImageView logoImage) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent supplies layout parameters without receiving the
    // view twice; addView below attaches it and fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_brand_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDetailViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup stops at the first failure: if both rv_brand and tv_des are missing, only
    // rv_brand is reported, because id still holds it when the block is left.
    missingId: {
      id = R.id.img_brand_logo;
      ShapeImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (list, description, logo), not the lookup order;
      // the root must be a ConstraintLayout for the cast to succeed.
      return new BrandDetailViewHeaderBinding((ConstraintLayout) rootView, brandList,
          descriptionText, logoImage);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the exception
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
