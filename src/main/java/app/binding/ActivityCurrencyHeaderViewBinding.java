/*
 * Wraps activity_currency_header_view, whose root is itself a TextView, so getRoot() and text
 * return the same object. inflate() inflates without attaching, adds the view to parent only on
 * request, and then calls bind().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

public final class ActivityCurrencyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ActivityCurrencyHeaderViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currency_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyHeaderViewBinding bind(@NonNull View rootView) {
    // This explicit check raises a NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here; a root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ActivityCurrencyHeaderViewBinding((TextView) rootView, text);
  }
}
