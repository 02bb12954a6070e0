/*
 * Binds the activity_special_search layout: a search EditText with search and delete images, a
 * cancel text, a tv_all text, a MaxRecyclerView for results, plus an rl_special RelativeLayout and
 * an ll_null LinearLayout. Both inflate methods inflate the layout and hand the root to bind,
 * which resolves nine children in a fixed order and casts the root to LinearLayout. The private
 * constructor stores each view once, so every public field stays final and non-null for the
 * binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MaxRecyclerView;

public final class SpecialSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from con, an ID that BrandStoryBinding and ShippingAddressItemBinding also bind as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout nullLayout;

  @NonNull
  public final RelativeLayout specialLayout;

  /**
   * Declared as MaxRecyclerView, so the view at rv_special_search must be of that class. A view of
   * another class there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaxRecyclerView resultList;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView cancelText;

  private SpecialSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText searchEdit, @NonNull ImageView deleteImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout nullLayout, @NonNull RelativeLayout specialLayout,
      @NonNull MaxRecyclerView resultList, @NonNull TextView allText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.container = container;
    this.searchEdit = searchEdit;
    this.deleteImage = deleteImage;
    this.searchImage = searchImage;
    this.nullLayout = nullLayout;
    this.specialLayout = specialLayout;
    this.resultList = resultList;
    this.allText = allText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is left to the explicit addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_special_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Nine lookups run from con to tv_cancel. A break at any of them skips the constructor, so no
    // partly filled binding is ever returned.
    missingId: {
      id = R.id.con;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullLayout == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.rv_special_search;
      MaxRecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new SpecialSearchBinding((LinearLayout) rootView, container, searchEdit, deleteImage,
          searchImage, nullLayout, specialLayout, resultList, allText, cancelText);
    }
    // For example, with every view present except img_search, id holds img_search when the block
    // breaks, and the exception reports that name rather than any later missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
