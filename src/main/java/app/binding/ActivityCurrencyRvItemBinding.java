/*
 * Binds one row of activity_currency_rv_item: a selection image and a content text under a
 * RelativeLayout root. inflate() inflates without letting the inflater attach, adds the row to
 * parent on request, and passes it to bind(). bind() looks up both children and fails with the
 * missing ID's resource name if either is absent. This file offers only the three-argument
 * inflate, so callers always pass a parent, which may be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class ActivityCurrencyRvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvContent;

  private ActivityCurrencyRvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while still returning the row's own root.
    View root = inflater.inflate(R.layout.activity_currency_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyRvItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.img_select;
      // Checks run in order and stop at the first missing view. If img_select is found but
      // tv_content is not, id still holds R.id.tv_content when the block is left, and the message
      // names that resource.
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityCurrencyRvItemBinding((RelativeLayout) rootView, imgSelect, tvContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
