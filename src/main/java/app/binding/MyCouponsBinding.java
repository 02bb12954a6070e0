/*
 * Binds the activity_my_coupons layout: a title bar, a SlidingTabLayout2 over a ViewPager2 of
 * coupons, a collect text, and a RelativeLayout with its own image and sorry text. Both inflate
 * methods end in bind, which looks up seven children in a fixed order and casts the root to
 * LinearLayout. Every public field is set once in the private constructor and is non-null, because
 * bind throws before constructing if any lookup fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.SlidingTabLayout2;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class MyCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nullCouponImage;

  @NonNull
  public final RelativeLayout nullLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Bound from the tablayout ID, the same ID that MyOrderBinding binds as its SlidingTabLayout2.
   */
  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView sorryText;

  @NonNull
  public final ViewPager2 couponPager;

  private MyCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView nullCouponImage,
      @NonNull RelativeLayout nullLayout, @NonNull TitleBarLayout titleBar,
      @NonNull SlidingTabLayout2 tabLayout, @NonNull TextView collectText,
      @NonNull TextView sorryText, @NonNull ViewPager2 couponPager) {
    this.rootView = rootView;
    this.nullCouponImage = nullCouponImage;
    this.nullLayout = nullLayout;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.collectText = collectText;
    this.sorryText = sorryText;
    this.couponPager = couponPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The seven lookups run in the order img_null_coupon, rl_null, rl_title, tablayout,
    // tv_collect, tv_sorry, vp_coupon. The first null result jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.img_null_coupon;
      ImageView nullCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (nullCouponImage == null) {
        break missingId;
      }

      id = R.id.rl_null;
      RelativeLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_sorry;
      TextView sorryText = ViewBindings.findChildViewById(rootView, id);
      if (sorryText == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager2 couponPager = ViewBindings.findChildViewById(rootView, id);
      if (couponPager == null) {
        break missingId;
      }

      return new MyCouponsBinding((LinearLayout) rootView, nullCouponImage, nullLayout, titleBar,
          tabLayout, collectText, sorryText, couponPager);
    }
    // Reached only by a break. For example, if only vp_coupon were missing, the six earlier
    // lookups succeed, id ends as vp_coupon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
