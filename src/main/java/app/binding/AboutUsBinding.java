/*
 * Gives typed, final access to the eleven child views of the about-us screen layout, so callers
 * need no repeated id lookups. Both inflate overloads inflate the layout without attaching it and
 * pass its root to bind. bind finds every child by id in a fixed order, casts the root to
 * LinearLayout and hands all views to the private constructor. A binding exists only if every
 * lookup succeeds, so each field holds a non-null view for the object's whole life. Otherwise bind
 * throws a NullPointerException naming the first absent id.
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
import com.norvotia.mmm.widget.GridView4ScrollView;
import com.norvotia.mmm.widget.MyWebview;

/**
 * A view binding class for the layout <code>activity_about_us.xml</code>.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final GridView4ScrollView aboutGrid;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView availableText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final TextView serviceTimeText;

  @NonNull
  public final MyWebview webView;

  /**
   * Private, so instances come only from bind after every view was found. Parameters are matched
   * by position, so bind must pass them in the same order as the fields they fill.
   */
  private AboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull GridView4ScrollView aboutGrid,
      @NonNull ImageView serviceImage, @NonNull TextView addressText,
      @NonNull TextView availableText, @NonNull TextView descText,
      @NonNull TextView secondTitleText, @NonNull TextView serviceText,
      @NonNull TextView servicePhoneText, @NonNull TextView serviceTimeText,
      @NonNull MyWebview webView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.aboutGrid = aboutGrid;
    this.serviceImage = serviceImage;
    this.addressText = addressText;
    this.availableText = availableText;
    this.descText = descText;
    this.secondTitleText = secondTitleText;
    this.serviceText = serviceText;
    this.servicePhoneText = servicePhoneText;
    this.serviceTimeText = serviceTimeText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, because inflate with
    // attachToRoot true returns the parent instead of the layout root that bind needs. The parent
    // is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return AboutUsBinding.bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a LinearLayout. Any other root
   * type passes the lookups and then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing view's
    // id. Only full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.con_map;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.gv_about;
      GridView4ScrollView aboutGrid = ViewBindings.findChildViewById(rootView, id);
      if (aboutGrid == null) {
        break missingId;
      }

      id = R.id.img_service;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView servicePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneText == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeText == null) {
        break missingId;
      }

      id = R.id.webview;
      MyWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, containerLayout, aboutGrid, serviceImage,
          addressText, availableText, descText, secondTitleText, serviceText, servicePhoneText,
          serviceTimeText, webView);
    }
    // Example: if tv_address is absent, con_map, gv_about and img_service pass, and id stays
    // R.id.tv_address. The resource name then ends in ":id/tv_address", and the later ids are
    // never checked, so only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
