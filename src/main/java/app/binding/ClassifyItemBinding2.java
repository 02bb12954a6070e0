/*
 * Binds one category cell: bind finds the image and name children by id and wraps them with the
 * LinearLayout root, while the inflate overloads build the cell layout first; a missing child ends
 * in NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Binds a cell of a category pager: the category image above its name.
 */
public final class ClassifyItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named productImage but bound to id img_classify, as productName is bound to tv_classify_name.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private ClassifyItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is added to it afterwards if
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home2_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyItemBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id set to that lookup's
    // id.
    missingId: {
      id = R.id.img_classify;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_classify_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Requires the cell's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ClassifyItemBinding2((LinearLayout) rootView, productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
