/*
 * Binds activity_your_head: a LinearLayout root holding two RelativeLayouts, a ZoomImageView and
 * an ImageView. inflate passes the new tree to bind, which resolves the four ids in order. It then
 * returns a binding with all four set, or throws a NullPointerException naming the first id that
 * was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ZoomImageView;

public final class YourHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout for R.id.con in this layout, while ShoppingCartHeaderBinding types the
   * same id as ConstraintLayout. Each binding's types follow its own layout only.
   */
  @NonNull
  public final RelativeLayout con;

  @NonNull
  public final ZoomImageView imgHead;

  @NonNull
  public final ImageView imgMuch;

  @NonNull
  public final RelativeLayout rlTitle;

  private YourHeadBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout con,
      @NonNull ZoomImageView imgHead, @NonNull ImageView imgMuch,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.con = con;
    this.imgHead = imgHead;
    this.imgMuch = imgMuch;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no container layout parameters
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_your_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourHeadBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.con;
      RelativeLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      // The lookup casts to ZoomImageView on assignment, so a view of another class under img_head
      // throws ClassCastException here, not the missing-view error.
      id = R.id.img_head;
      ZoomImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_much;
      ImageView imgMuch = ViewBindings.findChildViewById(rootView, id);
      if (imgMuch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new YourHeadBinding((LinearLayout) rootView, con, imgHead, imgMuch, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
