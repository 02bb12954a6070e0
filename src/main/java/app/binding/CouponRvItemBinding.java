/*
 * Gives typed, final access to the ten child views of a coupon list item layout rooted in a
 * ConstraintLayout. Its ids match those of the second coupon item binding, plus view_bg. inflate
 * inflates the layout without attaching it and passes the root to bind. bind looks up each child
 * by id in field order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first absent id. Every field is therefore non-null once
 * construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the layout <code>dialog_coupon_rv_item.xml</code>.
 */
public final class CouponRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView noUseImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView useText;

  /**
   * Typed as plain View, so any view class under view_bg satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Arguments are positional, and most are TextViews, so a swapped order in bind would compile and
   * silently assign views to the wrong fields.
   */
  private CouponRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView noUseImage, @NonNull TextView descText, @NonNull TextView moneyText,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull TextView unitText, @NonNull TextView useText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.noUseImage = noUseImage;
    this.descText = descText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.unitText = unitText;
    this.useText = useText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the item root itself. When attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CouponRvItemBinding.bind(root);
  }

  /**
   * Fails with ClassCastException at construction if the root is not a ConstraintLayout, but only
   * after all ten lookups have passed.
   */
  @NonNull
  public static CouponRvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the failing id with
    // it.
    missingId: {
      id = R.id.gl;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_no_use;
      ImageView noUseImage = ViewBindings.findChildViewById(rootView, id);
      if (noUseImage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      // Checked last, so view_bg is reported only when all nine earlier views exist.
      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      return new CouponRvItemBinding((ConstraintLayout) rootView, guideline, noUseImage, descText,
          moneyText, nameText, timeText, typeText, unitText, useText, backgroundView);
    }
    // Example: if only img_no_use is missing, gl passes and id becomes R.id.img_no_use. The
    // message ends in ":id/img_no_use", and none of the text views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
