/*
 * Binds the activity_q_a_header layout: a RelativeLayout root with the con_top container, the
 * et_search EditText, the tv_1 TextView and the view_bg view. inflate creates the tree and
 * delegates to bind. bind looks these views up in that order and throws a NullPointerException
 * naming the first one that is absent. Only after all four are found does it cast the root and
 * build the holder. Only the three-argument inflate exists, so callers always pass a parent and an
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class QaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * Holds the EditText found at et_search; unlike the other fields, its name does not follow its
   * ID.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tv1;

  /**
   * Declared as plain View, so any view class at view_bg is accepted without a cast failure.
   */
  @NonNull
  public final View viewBg;

  private QaHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout conTop,
      @NonNull EditText etSearch, @NonNull TextView tv1, @NonNull View viewBg) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.searchInput = etSearch;
    this.tv1 = tv1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; the manual addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_q_a_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, and id then names the missing view in
    // the exception.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type throws ClassCastException
      // even though all four children were found.
      return new QaHeaderBinding((RelativeLayout) rootView, conTop, etSearch, tv1, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
