/*
 * Wraps R.layout.activity_confirm_order_rollview_item, whose only view is its TextView root, so no
 * child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

public final class RollViewItemBinding implements ViewBinding {
  private final TextView root;

  /**
   * The same object as root, exposed separately so the text view can be reached as a named field.
   */
  public final TextView text;

  private RollViewItemBinding(TextView root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static RollViewItemBinding bind(View rootView) {
    // This explicit null check takes the place of the ID lookups other bindings do. A root that is
    // not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new RollViewItemBinding((TextView) rootView, text);
  }

  public static RollViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RollViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_order_rollview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
