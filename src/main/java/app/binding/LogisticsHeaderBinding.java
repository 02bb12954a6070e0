/*
 * Binds the logistics header layout: an inner ConstraintLayout, a top image, six text views and a
 * divider under a RelativeLayout root. Both inflate overloads lead to bind, which resolves the
 * eight children in a fixed order. The first ID not found ends the lookup with an exception naming
 * it, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class LogisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView carrierText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView trackingText;

  @NonNull
  public final View dividerView;

  private LogisticsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView topImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView carrierText,
      @NonNull TextView infoText, @NonNull TextView shippingText, @NonNull TextView trackingText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.container = container;
    this.topImage = topImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.carrierText = carrierText;
    this.infoText = infoText;
    this.shippingText = shippingText;
    this.trackingText = trackingText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached view whose layout parameters come only from
    // the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView then attaches it only when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_logistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run con, img_top, tv_2, tv_3, tv_carrier, tv_info, tv_shipping, tv_tracking,
    // view_line; id always holds the current one, so e.g. a missing tv_info is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.con;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // tv_2 is stored as firstText and tv_3 as secondText.
      id = R.id.tv_2;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView carrierText = ViewBindings.findChildViewById(rootView, id);
      if (carrierText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      TextView trackingText = ViewBindings.findChildViewById(rootView, id);
      if (trackingText == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any view class with this ID satisfies the lookup.
      id = R.id.view_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the other arguments keep the constructor's field
      // order.
      return new LogisticsHeaderBinding((RelativeLayout) rootView, container, topImage, firstText,
          secondText, carrierText, infoText, shippingText, trackingText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
