/*
 * Binds the four child views of R.layout.activity_news_detail_header_view (an image, a
 * description, a time and a title) to typed fields under an AutoConstraintLayout root. inflate
 * builds the tree and hands it to bind, which looks the views up in order and throws on the first
 * ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

public final class NewsDetailHeaderBinding implements ViewBinding {
  private final AutoConstraintLayout root;

  /**
   * Filled from R.id.img_news. The desc and time fields below come from tv_des and tv_time.
   */
  public final ImageView newsImage;

  public final TextView desc;

  public final TextView time;

  public final TextView title;

  private NewsDetailHeaderBinding(AutoConstraintLayout root, ImageView newsImage, TextView desc,
      TextView time, TextView title) {
    this.root = root;
    this.newsImage = newsImage;
    this.desc = desc;
    this.time = time;
    this.title = title;
  }

  @Override
  public AutoConstraintLayout getRoot() {
    return root;
  }

  public static NewsDetailHeaderBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run img_news, tv_des, tv_time, then tv_title. If both tv_des and tv_title are
    // missing, only tv_des is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.img_news;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to AutoConstraintLayout happens only after all four views are found. A root of
      // another class therefore fails with ClassCastException, not the missing-ID message.
      return new NewsDetailHeaderBinding((AutoConstraintLayout) rootView, newsImage, desc, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NewsDetailHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the header root itself, and parent, when given,
    // only supplies layout parameters. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_news_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
