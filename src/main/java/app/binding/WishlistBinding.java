/*
 * Gives typed, final access to the title bar, list and refresh container of the wishlist fragment
 * layout under a LinearLayout root. inflate inflates the layout without attaching it and hands the
 * root to bind. bind finds the three views by id in order and constructs the binding only when all
 * exist; otherwise it throws a NullPointerException naming the first absent id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout <code>fragment_wishlist.xml</code>.
 */
public final class WishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final RecyclerView wishRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments are positional, so bind must pass them in the order of the fields they fill.
   */
  private WishlistBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout titleBarLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.titleBar = titleBarLayout;
    this.wishRecycler = recyclerView;
    this.refreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the fragment layout itself. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WishlistBinding.bind(root);
  }

  @NonNull
  public static WishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id kept, so the code after this block runs only on
    // failure.
    missingId: {
      id = R.id.rl_title;
      TitleBarLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_wish;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srf_wish;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new WishlistBinding((LinearLayout) rootView, titleBarLayout, recyclerView,
          smartRefreshLayout);
    }
    // Example: with rl_title present and rv_wish missing, the message ends in ":id/rv_wish", and
    // srf_wish is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
