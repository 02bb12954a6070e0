/*
 * Wraps the activity_goods_detail_rv_item_color2 layout, giving typed access to an image, a
 * relative layout and a price text under an AutoConstraintLayout root. inflate always passes the
 * inflated root to bind, which looks up the three children and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

public final class GoodsDetailItemColorBinding implements ViewBinding {
  @NonNull
  private final AutoConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView priceText;

  private GoodsDetailItemColorBinding(@NonNull AutoConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout contentLayout,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public AutoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_goods_detail_rv_item_color2, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemColorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AutoConstraintLayout; image, contentLayout and
      // priceText come from img_content, rl_content and tv_price.
      return new GoodsDetailItemColorBinding((AutoConstraintLayout) rootView, imgContent,
          rlContent, tvPrice);
    }
    // id still holds the lookup that failed, because each break leaves the labeled block right
    // after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
