/*
 * Binds the views of the activity_brand_list layout. bind looks up the title bar, the RecyclerView
 * and the side bar under a given root and keeps them in final fields. Both inflate methods first
 * inflate the layout and then hand its root to bind. The root must be an AutoConstraintLayout,
 * since bind casts it to that type. A missing child stops binding with a NullPointerException that
 * names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.commonUtil.SideBar.SideBarLayout;
import com.norvotia.mmm.widget.AutoConstraintLayout;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class BrandListBinding implements ViewBinding {
  @NonNull
  private final AutoConstraintLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final SideBarLayout sideBar;

  private BrandListBinding(@NonNull AutoConstraintLayout rootView,
      @NonNull TitleBarLayout titleBar, @NonNull RecyclerView brandList,
      @NonNull SideBarLayout sideBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.brandList = brandList;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public AutoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand_list, parent, false);
    // Attaching is done here rather than by the inflater, so passing true with a null parent fails
    // on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rl_title;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      return new BrandListBinding((AutoConstraintLayout) rootView, titleBar, brandList, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
