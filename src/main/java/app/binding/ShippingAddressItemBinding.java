/*
 * Binds one activity_shipping_address_rv_item layout: a ConstraintLayout container with name and
 * detail texts, a default text, edit and delete images, and a plain View bound under the ID view.
 * There is only a three-argument inflate. It inflates detached, attaches on request, then calls
 * bind, which checks seven IDs in order and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class ShippingAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as plain View, so whatever view class sits under that ID is accepted by the lookup in
   * bind.
   */
  @NonNull
  public final View divider;

  private ShippingAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull TextView defaultText, @NonNull TextView detailText,
      @NonNull TextView nameText, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.defaultText = defaultText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_address_rv_item, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Because id is overwritten before each lookup, its value at a break always matches the failed
    // lookup. If tv_default were missing, con, img_delete and img_edit would already have been
    // found, and the message names tv_default.
    missingId: {
      id = R.id.con;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All seven children are non-null at this point, and the cast requires the root to be a
      // LinearLayout.
      return new ShippingAddressItemBinding((LinearLayout) rootView, container, deleteImage,
          editImage, defaultText, detailText, nameText, divider);
    }
    // getResourceName maps the int back to its name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
