/*
 * Gives typed, final access to the four child views of a goods-detail parameter row layout rooted
 * in a ConstraintLayout. inflate inflates the layout without attaching it and hands the root to
 * bind. bind finds each view by id in field order and throws a NullPointerException naming the
 * first absent id if any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the layout <code>activity_goods_detail_lv_paratemer_item.xml</code>.
 */
public final class GoodsDetailParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View pointView;

  /**
   * Three TextViews are passed by position, so bind's argument order alone decides which one
   * becomes firstText, nameText or valueText.
   */
  private GoodsDetailParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull View pointView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so root is always the row itself. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_detail_lv_paratemer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GoodsDetailParameterItemBinding.bind(root);
  }

  @NonNull
  public static GoodsDetailParameterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id kept, so the code after this block runs only when a
    // view is missing.
    missingId: {
      id = R.id.tv_1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_point;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      return new GoodsDetailParameterItemBinding((ConstraintLayout) rootView, firstText, nameText,
          valueText, pointView);
    }
    // Example: if tv_value is missing, tv_1 and tv_name pass and the message ends in
    // ":id/tv_value"; view_point is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
