/*
 * Binds fragment_shopping_cart, whose RelativeLayout root holds a title bar, a SmartRefreshLayout,
 * a RecyclerView and a bottom ConstraintLayout of selection and payment views. inflate always
 * routes through bind. bind resolves all ten child ids in order and either returns a binding with
 * every field set or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShoppingCartFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  /**
   * Typed as plain View, so bind accepts any view class under img_click_select, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View imgClickSelect;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TitleBarLayout rlTitle;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SmartRefreshLayout srfShop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnit;

  private ShoppingCartFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull View imgClickSelect,
      @NonNull ImageView imgSelect, @NonNull TitleBarLayout rlTitle, @NonNull RecyclerView rvShop,
      @NonNull SmartRefreshLayout srfShop, @NonNull TextView tvMoney, @NonNull TextView tvPay,
      @NonNull TextView tvSelect, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.imgClickSelect = imgClickSelect;
    this.imgSelect = imgSelect;
    this.rlTitle = rlTitle;
    this.rvShop = rvShop;
    this.srfShop = srfShop;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvSelect = tvSelect;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must always state the parent and whether
   * to attach.
   */
  @NonNull
  public static ShoppingCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout parameters.
    // Attaching happens below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.img_click_select;
      View imgClickSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgClickSelect == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The generic lookup takes its type from this variable, so a view of another class under
      // rl_title fails here with ClassCastException, not with the missing-view error.
      id = R.id.rl_title;
      TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.srf_shop;
      SmartRefreshLayout srfShop = ViewBindings.findChildViewById(rootView, id);
      if (srfShop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The RelativeLayout cast is the last
      // check that can fail.
      return new ShoppingCartFragmentBinding((RelativeLayout) rootView, conBottom, imgClickSelect,
          imgSelect, rlTitle, rvShop, srfShop, tvMoney, tvPay, tvSelect, tvUnit);
    }
    // getResourceName turns the int id into its package:id/entry form, so a missing tv_pay yields
    // a message ending in id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
