/*
 * Binds the single TextView under R.id.tv_content inside the RelativeLayout root of
 * R.layout.activity_user_guiding. inflate creates the tree and bind finds the view, throwing when
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class UserGuidingBinding implements ViewBinding {
  private final RelativeLayout root;

  public final TextView content;

  private UserGuidingBinding(RelativeLayout root, TextView content) {
    this.root = root;
    this.content = content;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With one lookup, the labeled block has one exit. A missing tv_content breaks out with id set
   * to R.id.tv_content, and the exception names it. Otherwise the root is cast to RelativeLayout
   * and wrapped.
   */
  public static UserGuidingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new UserGuidingBinding((RelativeLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UserGuidingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserGuidingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root that bind expects.
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_guiding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
