/*
 * Binds the second classify fragment layout, a title bar and a list under a LinearLayout root.
 * inflate creates the tree from fragment_classify2 and passes it to bind. bind resolves the title
 * bar first and then the list, throwing with the first missing ID's name.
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
import com.norvotia.mmm.widget.TitleBarLayout;

public final class Classify2FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final TitleBarLayout titleBar;

  private Classify2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyList, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.classifyList = classifyList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Classify2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added only when attachToParent is true; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_classify2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Classify2FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception after the block names the view that was
      // missing: rl_title if the title bar is absent, else rv_classify.
      id = R.id.rl_title;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_classify;
      RecyclerView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new Classify2FragmentBinding((LinearLayout) rootView, classifyList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
