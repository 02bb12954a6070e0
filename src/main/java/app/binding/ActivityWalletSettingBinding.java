/*
 * Binds activity_wallet_setting: a LinearLayout root with a withdraw RelativeLayout and a title
 * bar. inflate() inflates without attaching, attaches on request through addView, and calls
 * bind(). bind() resolves rl_withdraw, then tbl_title, before building the binding, and throws
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class ActivityWalletSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlWithdraw;

  @NonNull
  public final TitleBarLayout tblTitle;

  private ActivityWalletSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlWithdraw, @NonNull TitleBarLayout tblTitle) {
    this.rootView = rootView;
    this.rlWithdraw = rlWithdraw;
    this.tblTitle = tblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view returned is the layout's own root, which
    // bind() searches; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookup order is rl_withdraw, then tbl_title. If both are missing, the message names only
      // rl_withdraw, because the first failure ends the block.
      id = R.id.rl_withdraw;
      RelativeLayout rlWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdraw == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWalletSettingBinding((LinearLayout) rootView, rlWithdraw, tblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
