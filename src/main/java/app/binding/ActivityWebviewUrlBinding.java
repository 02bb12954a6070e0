/*
 * Binds activity_webview_url under a RelativeLayout root: a title bar, a plain View and a
 * LanguagesWebView. Both inflate forms funnel into bind(). bind() looks up rl_title, view_null and
 * webview in that order, and returns a binding only when all three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.LanguagesWebView;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class ActivityWebviewUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * viewNull is typed as plain View, so any View subclass under R.id.view_null satisfies the
   * lookup.
   */
  @NonNull
  public final View viewNull;

  @NonNull
  public final LanguagesWebView webview;

  private ActivityWebviewUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarLayout rlTitle, @NonNull View viewNull,
      @NonNull LanguagesWebView webview) {
    this.rootView = rootView;
    this.titleBar = rlTitle;
    this.viewNull = viewNull;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflater's result as the layout root. attaching is done below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewUrlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // titleBar is filled from R.id.rl_title. If rl_title and view_null are found but webview is
      // not, id holds R.id.webview at the break.
      id = R.id.rl_title;
      TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_null;
      View viewNull = ViewBindings.findChildViewById(rootView, id);
      if (viewNull == null) {
        break missingId;
      }

      id = R.id.webview;
      LanguagesWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityWebviewUrlBinding((RelativeLayout) rootView, rlTitle, viewNull, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
