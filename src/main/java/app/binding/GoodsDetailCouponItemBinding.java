/*
 * Gives typed, final access to the eight child views of a goods-detail coupon item layout whose
 * root is a LinearLayout. The three-argument inflate inflates the layout without attaching it and
 * passes the root to bind. bind looks up each child by id in field order and constructs the
 * binding only when every view is found; otherwise it throws a NullPointerException naming the
 * first absent id. Three of the views are typed as plain View, so their lookups accept any view
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the layout <code>activity_goods_detail_coupon_rv_item.xml</code>.
 */
public final class GoodsDetailCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View rightView;

  /**
   * Arguments are positional and bind must pass them in field order. lineCenter, backgroundView
   * and rightView share the type View, and collectText, discountText and nameText share TextView,
   * so a swap within either group would still compile.
   */
  private GoodsDetailCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline,
      @NonNull View lineCenter, @NonNull TextView collectText, @NonNull TextView discountText,
      @NonNull TextView nameText, @NonNull View backgroundView, @NonNull View rightView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guideline = guideline;
    this.lineCenter = lineCenter;
    this.collectText = collectText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.backgroundView = backgroundView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the item itself, and the parent only supplies
    // layout params. A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_goods_detail_coupon_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GoodsDetailCouponItemBinding.bind(root);
  }

  /**
   * Requires a LinearLayout root; any other root passes all lookups and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static GoodsDetailCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id kept, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.con;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new GoodsDetailCouponItemBinding((LinearLayout) rootView, containerLayout, guideline,
          lineCenter, collectText, discountText, nameText, backgroundView, rightView);
    }
    // Example: with view_right absent, the seven earlier lookups pass and id stays
    // R.id.view_right, so the message ends in ":id/view_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
