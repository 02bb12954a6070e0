/*
 * Binds the activity_my_order layout, a LinearLayout root holding a SlidingTabLayout2 and a
 * ViewPager2 for orders. inflate inflates detached, attaches only when asked, and passes the root
 * to bind. bind resolves tablayout and vp_order in that order and throws with the name of the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.SlidingTabLayout2;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  /**
   * Bound from vp_order. tabLayout sits beside it under the same root, and this class does not
   * link the two.
   */
  @NonNull
  public final ViewPager2 orderPager;

  private MyOrderBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout2 tabLayout,
      @NonNull ViewPager2 orderPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.orderPager = orderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tablayout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a LinearLayout; a different root type
      // throws ClassCastException.
      return new MyOrderBinding((LinearLayout) rootView, tabLayout, orderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
