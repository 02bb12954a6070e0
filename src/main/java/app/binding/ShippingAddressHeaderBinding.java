/*
 * Wraps the shipping-address header layout, which has no required children, so the binding holds
 * only its AutoConstraintLayout root. inflate builds the tree from
 * activity_shipping_address_header and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

public final class ShippingAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final AutoConstraintLayout rootView;

  private ShippingAddressHeaderBinding(@NonNull AutoConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root, using
    // rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an AutoConstraintLayout, or it throws ClassCastException.
    return new ShippingAddressHeaderBinding((AutoConstraintLayout) rootView);
  }
}
