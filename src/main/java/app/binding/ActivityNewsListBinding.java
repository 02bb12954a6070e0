/*
 * Both inflate forms lead to bind(). bind() checks tablayout, then vp_news, and throws a
 * NullPointerException carrying the first missing resource name. A returned binding therefore
 * always holds two non-null child views, with the tablayout view exposed as tabLayout.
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

/**
 * View binding for {@code activity_news_list.xml}: the root view together with its
 * {@code tablayout} and {@code vp_news} child views.
 */
public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 vpNews;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout2 tablayout, @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.tabLayout = tablayout;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflate(inflater, null, false): nothing is attached, and no parent
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so null is accepted when attachToParent is false and
      // raises a NullPointerException when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.tablayout;
      // findChildViewById returns null instead of throwing when the ID is not found beneath
      // rootView, and the break relies on that.
      SlidingTabLayout2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ActivityNewsListBinding((LinearLayout) rootView, tablayout, vpNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
