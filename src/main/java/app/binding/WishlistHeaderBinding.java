/*
 * Gives typed, final access to eight child views of the wishlist header layout, whose root is a
 * RelativeLayout. inflate inflates the layout without attaching it and passes its root to bind.
 * bind finds each view by id in field order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. Six fields are TextViews
 * filled by position, so the argument order in bind is what ties each to its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the layout <code>fragment_wishlist_header.xml</code>.
 */
public final class WishlistHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView goBrowsingText;

  @NonNull
  public final TextView good1Text;

  @NonNull
  public final TextView good2Text;

  /**
   * Position decides: the third to fifth arguments, found under tv_1, tv_2 and tv_3, fill text1,
   * text2 and text3. Swapping any two TextView arguments would still compile.
   */
  private WishlistHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView goBrowsingText, @NonNull TextView good1Text, @NonNull TextView good2Text) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.goBrowsingText = goBrowsingText;
    this.good1Text = good1Text;
    this.good2Text = good2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the header itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wishlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WishlistHeaderBinding.bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the cast at construction throws
   * ClassCastException, but only after all eight lookups pass.
   */
  @NonNull
  public static WishlistHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing view's id,
    // skipping the return.
    missingId: {
      id = R.id.con;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_go_browsing;
      TextView goBrowsingText = ViewBindings.findChildViewById(rootView, id);
      if (goBrowsingText == null) {
        break missingId;
      }

      id = R.id.tv_good_1;
      TextView good1Text = ViewBindings.findChildViewById(rootView, id);
      if (good1Text == null) {
        break missingId;
      }

      id = R.id.tv_good_2;
      TextView good2Text = ViewBindings.findChildViewById(rootView, id);
      if (good2Text == null) {
        break missingId;
      }

      return new WishlistHeaderBinding((RelativeLayout) rootView, containerLayout, imageView,
          textView, textView2, textView3, goBrowsingText, good1Text, good2Text);
    }
    // Example: if tv_go_browsing is missing, con, img1 and tv_1 to tv_3 pass, and the message ends
    // in ":id/tv_go_browsing". tv_good_1 and tv_good_2 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
