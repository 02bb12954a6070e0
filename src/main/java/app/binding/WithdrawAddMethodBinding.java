/*
 * Wraps the single TextView that makes up the activity_withdraw_add_method_header layout. inflate
 * builds the layout and passes its root to bind, which only casts it. getRoot returns that same
 * view, so callers set the header text on it directly.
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
 * Binds the header row of the withdrawal method dialog. The layout root is itself the TextView, so
 * there is no child lookup.
 */
public final class WithdrawAddMethodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WithdrawAddMethodBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawAddMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawAddMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_withdraw_add_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawAddMethodBinding bind(@NonNull View rootView) {
    // rootView is annotated NonNull, but this check turns a null into a NullPointerException with
    // the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    return new WithdrawAddMethodBinding((TextView) rootView);
  }
}
