/*
 * Binds the settings layout: an inner ConstraintLayout, a head image, three RelativeLayout rows
 * and four text views under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument form, which inflates activity_setting and calls bind. bind resolves all nine
 * children in a fixed order and throws with the name of the first one missing, so no binding is
 * built from a partial layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.ShapeImageView;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeImageView headImage;

  @NonNull
  public final RelativeLayout changeMailboxItem;

  @NonNull
  public final RelativeLayout renameUserItem;

  @NonNull
  public final RelativeLayout resetPasswordItem;

  @NonNull
  public final TextView deleteAccountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView layoutText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters arrive in the same order bind looks the views up, and each is stored unchanged in
   * its field.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeImageView headImage,
      @NonNull RelativeLayout changeMailboxItem, @NonNull RelativeLayout renameUserItem,
      @NonNull RelativeLayout resetPasswordItem, @NonNull TextView deleteAccountText,
      @NonNull TextView idText, @NonNull TextView layoutText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.headImage = headImage;
    this.changeMailboxItem = changeMailboxItem;
    this.renameUserItem = renameUserItem;
    this.resetPasswordItem = resetPasswordItem;
    this.deleteAccountText = deleteAccountText;
    this.idText = idText;
    this.layoutText = layoutText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is con, img_head, rl_change_mailbox, rl_rename_user, rl_reset_password,
    // tv_delete_account, tv_id, tv_layout, tv_name; id is updated before each search so the
    // exception names the exact view missing.
    missingId: {
      id = R.id.con;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_head;
      ShapeImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // These three rows are typed as RelativeLayout, so a view with one of these IDs but another
      // class would fail when the result is assigned rather than be reported as missing.
      id = R.id.rl_change_mailbox;
      RelativeLayout changeMailboxItem = ViewBindings.findChildViewById(rootView, id);
      if (changeMailboxItem == null) {
        break missingId;
      }

      id = R.id.rl_rename_user;
      RelativeLayout renameUserItem = ViewBindings.findChildViewById(rootView, id);
      if (renameUserItem == null) {
        break missingId;
      }

      id = R.id.rl_reset_password;
      RelativeLayout resetPasswordItem = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordItem == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, container, headImage,
          changeMailboxItem, renameUserItem, resetPasswordItem, deleteAccountText, idText,
          layoutText, nameText);
    }
    // Only reached by a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
