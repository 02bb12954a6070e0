/*
 * Finds the header, title and content views of the activity_special_search_rv_item row layout and
 * keeps them in final fields. inflate creates the row and hands its root to bind. bind looks up
 * the three ids in order and throws a NullPointerException naming the first one missing. bind
 * requires all three views in the layout, whichever part a given row displays.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Binds a row of the live search list: a section header with its title, or a content line. The
 * adapter shows one of the two.
 */
public final class SpecialSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Private, so callers obtain a binding only through bind or inflate, after all three views have
   * been found.
   */
  private SpecialSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root for bind, while parent
    // still supplies its layout params. A RecyclerView adapter should pass attachToParent false,
    // because the RecyclerView adds rows itself.
    View root = inflater.inflate(R.layout.activity_special_search_rv_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Searched from the row root, not from inside headerLayout, so the lookup does not depend on
      // where tv_title sits in the row.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new SpecialSearchItemBinding((LinearLayout) rootView, headerLayout, titleText,
          contentText);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
