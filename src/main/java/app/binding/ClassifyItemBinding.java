/*
 * Binds the classify item layout, whose only required child is a list under a LinearLayout root.
 * inflate produces the tree and bind checks the list's ID, throwing with its resource name when it
 * is not found.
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

public final class ClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyList;

  private ClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyList) {
    this.rootView = rootView;
    this.classifyList = classifyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; addView attaches it afterwards only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any break out of this block means rv_classify was missing.
      id = R.id.rv_classify;
      RecyclerView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ClassifyItemBinding((LinearLayout) rootView, classifyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
