/*
 * Binds fragment_shopping_cart_header, a LinearLayout root holding a ConstraintLayout, an
 * ImageView, a Scroll4Listview, a RelativeLayout and eight TextViews. inflate feeds the new tree
 * to bind, which resolves the twelve ids one after another. A missing one ends the search and
 * becomes a NullPointerException naming that id, so every public field of a returned binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvotia.mmm.widget.Scroll4Listview;

public final class ShoppingCartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.con, the same id YourHeadBinding resolves as a RelativeLayout. Each bind
   * searches only under its own root, so the shared id does not mix up the two layouts.
   */
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final Scroll4Listview lvShoppingCart;

  @NonNull
  public final RelativeLayout rlShoppingCarNull;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvGoShopping;

  @NonNull
  public final TextView tvGood1;

  @NonNull
  public final TextView tvGood2;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalMoney;

  private ShoppingCartHeaderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout con,
      @NonNull ImageView img1, @NonNull Scroll4Listview lvShoppingCart,
      @NonNull RelativeLayout rlShoppingCarNull, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvGoShopping, @NonNull TextView tvGood1,
      @NonNull TextView tvGood2, @NonNull TextView tvSubTotal, @NonNull TextView tvSubTotalMoney) {
    this.rootView = rootView;
    this.con = con;
    this.img1 = img1;
    this.lvShoppingCart = lvShoppingCart;
    this.rlShoppingCarNull = rlShoppingCarNull;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvGoShopping = tvGoShopping;
    this.tvGood1 = tvGood1;
    this.tvGood2 = tvGood2;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalMoney = tvSubTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so every caller names the parent and the attach flag
   * explicitly.
   */
  @NonNull
  public static ShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout parameters, and a true attachToParent
    // with a null parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // The lookup returns whatever view carries lv_shopping_cart and casts it on assignment, so
      // that view must be a Scroll4Listview or this line throws ClassCastException.
      id = R.id.lv_shopping_cart;
      Scroll4Listview lvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (lvShoppingCart == null) {
        break missingId;
      }

      id = R.id.rl_shopping_car_null;
      RelativeLayout rlShoppingCarNull = ViewBindings.findChildViewById(rootView, id);
      if (rlShoppingCarNull == null) {
        break missingId;
      }

      // tv_1, tv_2 and tv_3 are checked in that sequence. If tv_2 and tv_3 are both missing, the
      // error names tv_2, because the search stops at the first gap.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_go_shopping;
      TextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopping == null) {
        break missingId;
      }

      id = R.id.tv_good_1;
      TextView tvGood1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood1 == null) {
        break missingId;
      }

      id = R.id.tv_good_2;
      TextView tvGood2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_sub_total_money;
      TextView tvSubTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalMoney == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The LinearLayout cast of the root is the
      // final point where binding can fail.
      return new ShoppingCartHeaderBinding((LinearLayout) rootView, con, img1, lvShoppingCart,
          rlShoppingCarNull, tv1, tv2, tv3, tvGoShopping, tvGood1, tvGood2, tvSubTotal,
          tvSubTotalMoney);
    }
    // id still holds the failed lookup's value, and getResourceName renders it as
    // package:id/entry, for example ending in id/tv_sub_total_money when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
