/*
 * Binds the order-detail layout: bind checks five required children in order (the list, the status
 * bar and its three text views) and builds the binding only when all are present, otherwise
 * throwing NullPointerException with the resource name of the first one missing. The inflate
 * overloads create the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Binds activity_order_detail: the list that carries the order header and products, and the bar of
 * up to three status buttons below it.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * From id ll_status.
   */
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * statusButton1 to statusButton3 come from ids tv_1, tv_2 and tv_3, in that order.
   */
  @NonNull
  public final TextView statusButton1;

  @NonNull
  public final TextView statusButton2;

  @NonNull
  public final TextView statusButton3;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusButton1, @NonNull TextView statusButton2,
      @NonNull TextView statusButton3) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.statusButton1 = statusButton1;
    this.statusButton2 = statusButton2;
    this.statusButton3 = statusButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind gets the layout's own root; the root is added to
    // parent by hand only when asked, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; lookups
    // after it are skipped.
    missingId: {
      id = R.id.rv_order_detail;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView statusButton1 = ViewBindings.findChildViewById(rootView, id);
      if (statusButton1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView statusButton2 = ViewBindings.findChildViewById(rootView, id);
      if (statusButton2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView statusButton3 = ViewBindings.findChildViewById(rootView, id);
      if (statusButton3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, recyclerView, statusLayout,
          statusButton1, statusButton2, statusButton3);
    }
    // Example: if tv_2 is missing, rv_order_detail, ll_status and tv_1 were found, the break
    // leaves id at tv_2, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
