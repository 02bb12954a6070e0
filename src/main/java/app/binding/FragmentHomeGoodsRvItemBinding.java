/*
 * Binds one goods row from fragment_home_goods_rv_item: a LinearLayout root holding a
 * ConstraintLayout, an image and six TextViews. inflate() inflates without attaching, optionally
 * adds the row to parent, and calls bind(). bind() looks up all eight children in a fixed order.
 * It builds the binding only if every lookup succeeds, so no public field of a returned binding is
 * null.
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

public final class FragmentHomeGoodsRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * con is a ConstraintLayout inside the root, not the root itself; getRoot() returns the outer
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvAuthentic;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Six TextView parameters sit side by side, so a swapped argument still compiles but binds, for
   * example, the price into tvName. This order must match the call at the end of bind().
   */
  private FragmentHomeGoodsRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout con, @NonNull ImageView imgGoods, @NonNull TextView tvAuthentic,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvOld,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.con = con;
    this.imgGoods = imgGoods;
    this.tvAuthentic = tvAuthentic;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOld = tvOld;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoodsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself because attach is false. attaching happens only through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_goods_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoodsRvItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    // Eight lookups run in order: con, img_goods, tv_authentic, tv_money, tv_name, tv_old,
    // tv_type1, tv_type2. For example, with the first four found and tv_name missing, id holds
    // R.id.tv_name at the break, and the last three are never searched.
    missingId: {
      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_authentic;
      TextView tvAuthentic = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentic == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the root must be a LinearLayout for the cast.
      return new FragmentHomeGoodsRvItemBinding((LinearLayout) rootView, con, imgGoods,
          tvAuthentic, tvMoney, tvName, tvOld, tvType1, tvType2);
    }
    // The resource name is looked up from the ID left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
