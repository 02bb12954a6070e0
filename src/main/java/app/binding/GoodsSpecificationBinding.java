/*
 * Wraps the dialog_goods_specification layout, exposing eight required children of its
 * ConstraintLayout root as typed fields. The inflate overloads funnel into bind, which looks up
 * each child by id in a fixed order. bind stops at the first child that is absent and reports it
 * through a NullPointerException carrying its resource name. Only a fully resolved tree yields an
 * instance, so every public field is non-null afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MaxRecyclerView;

public final class GoodsSpecificationBinding implements ViewBinding {
  /**
   * Root of the tree; named container but returned by getRoot as the view to attach or show.
   */
  @NonNull
  private final ConstraintLayout container;

  /**
   * addImage, closeImage and subImage come from img_add, img_close and img_sub; calLayout comes
   * from ll_cal.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView subImage;

  @NonNull
  public final LinearLayout calLayout;

  @NonNull
  public final MaxRecyclerView specificationList;

  @NonNull
  public final TextView addCartText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView specificationNum;

  private GoodsSpecificationBinding(@NonNull ConstraintLayout container,
      @NonNull ImageView addImage, @NonNull ImageView closeImage, @NonNull ImageView subImage,
      @NonNull LinearLayout calLayout, @NonNull MaxRecyclerView specificationList,
      @NonNull TextView addCartText, @NonNull TextView buyText,
      @NonNull TextView specificationNum) {
    this.container = container;
    this.addImage = addImage;
    this.closeImage = closeImage;
    this.subImage = subImage;
    this.calLayout = calLayout;
    this.specificationList = specificationList;
    this.addCartText = addCartText;
    this.buyText = buyText;
    this.specificationNum = specificationNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }

  @NonNull
  public static GoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root rather than the parent;
    // adding to the parent, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_goods_specification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSpecificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block leaves id set to the id whose lookup returned null; a successful
    // pass returns before reaching the code after it.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.ll_cal;
      LinearLayout llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.rv_specification;
      MaxRecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_specification_num;
      TextView tvSpecificationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationNum == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new GoodsSpecificationBinding((ConstraintLayout) rootView, imgAdd, imgClose, imgSub,
          llCal, rvSpecification, tvAddCart, tvBuy, tvSpecificationNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
