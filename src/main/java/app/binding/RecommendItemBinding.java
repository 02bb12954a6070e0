/*
 * Gives typed access to the image, description and title of one item view from
 * R.layout.fragment_home2_recommend_rv_item, which has a ConstraintLayout root. Only the
 * three-argument inflate exists, so callers always pass a parent and choose whether it is
 * attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class RecommendItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Filled from R.id.img. The desc and title fields come from tv_des and tv_title.
   */
  public final ImageView image;

  public final TextView desc;

  public final TextView title;

  private RecommendItemBinding(ConstraintLayout root, ImageView image, TextView desc,
      TextView title) {
    this.root = root;
    this.image = image;
    this.desc = desc;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecommendItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The first of img, tv_des and tv_title that cannot be found is the one named in the
    // exception, and later IDs are not checked.
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecommendItemBinding((ConstraintLayout) rootView, image, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecommendItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the item comes back unattached but with layout parameters
    // generated from parent. Adding it is left to whoever holds the returned root.
    View root = inflater.inflate(R.layout.fragment_home2_recommend_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
