/*
 * Binds the shipping-address layout, a single address list under a LinearLayout root. Both inflate
 * overloads end in bind, which requires rv_ship_address and otherwise throws with that ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class ShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  private ShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList) {
    this.rootView = rootView;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView attaches it only when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Since this is the only lookup, any exception from this method names rv_ship_address.
      id = R.id.rv_ship_address;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ShippingAddressBinding((LinearLayout) rootView, addressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
