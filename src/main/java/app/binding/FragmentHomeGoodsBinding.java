/*
 * Binds fragment_home_goods: a LinearLayout root with a goods RecyclerView and a TextView. This
 * file offers only the three-argument inflate, which inflates without attaching, adds the view to
 * parent on request, and calls bind(). bind() requires both children and throws with the first
 * missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class FragmentHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeGoods;

  @NonNull
  public final TextView tvNull;

  private FragmentHomeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeGoods, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.rvHomeGoods = rvHomeGoods;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters while the inflater returns the fragment's own root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // If rv_home_goods is present but tv_null is absent, id is left at R.id.tv_null, and that
      // name appears in the exception.
      id = R.id.rv_home_goods;
      RecyclerView rvHomeGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGoods == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentHomeGoodsBinding((LinearLayout) rootView, rvHomeGoods, tvNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
