/*
 * inflate(inflater) forwards to the three-argument form with no parent. That form inflates without
 * attaching, adds the view to parent on request, and hands it to bind(), which casts the root
 * rather than searching for a child.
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

/**
 * View binding for fragment_home_rollview_item.xml, whose root is itself the TextView; rootView
 * and text are the same object.
 */
public final class FragmentHomeRollviewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentHomeRollviewItemBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.text = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRollviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRollviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the TextView itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_rollview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRollviewItemBinding bind(@NonNull View rootView) {
    // This check raises a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; a root of any other type fails here with ClassCastException.
    TextView tvText = (TextView) rootView;

    return new FragmentHomeRollviewItemBinding((TextView) rootView, tvText);
  }
}
