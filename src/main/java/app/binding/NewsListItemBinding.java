/*
 * Binds the fragment_news_list_item layout, whose only required child is the RecyclerView at
 * rv_news, exposed as newsList. inflate builds the tree and calls bind. bind throws a
 * NullPointerException with the resource name if rv_news is absent, and otherwise casts the root
 * to LinearLayout.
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

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsList;

  private NewsListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.newsList = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. Attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the block has a single exit; on null, id still holds rv_news, which the
    // message then names.
    missingId: {
      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      return new NewsListItemBinding((LinearLayout) rootView, rvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
