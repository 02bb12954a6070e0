/*
 * Holds typed references to the views of the change-mailbox layout: inflate builds the layout and
 * passes its root to bind, which looks up each required child by id and either returns a filled
 * binding or throws naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding can only come from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MyIEView;

/**
 * Binds activity_change_mailbox: the current and new email inputs, the code input with its send
 * button, and the submit button.
 */
public final class ActivityChangeMailboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From id img_close, the only ImageView among the bound views.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The three MyIEView inputs come from mie_original_email, mie_new_email and mie_verification; a
   * view of another class under one of those ids throws ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final MyIEView originalEmailInput;

  @NonNull
  public final MyIEView newEmailInput;

  @NonNull
  public final MyIEView verifyCodeInput;

  /**
   * From tv_send; submitButton below comes from tv_submit.
   */
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView submitButton;

  private ActivityChangeMailboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull MyIEView originalEmailInput,
      @NonNull MyIEView newEmailInput, @NonNull MyIEView verifyCodeInput,
      @NonNull TextView sendCodeButton, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.originalEmailInput = originalEmailInput;
    this.newEmailInput = newEmailInput;
    this.verifyCodeInput = verifyCodeInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only supplies the
    // root's layout params and bind gets the layout's own root; the view is added by hand next,
    // and with attachToParent true a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMailboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view; views after it are not checked.
    missingId: {
      id = R.id.img_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mie_original_email;
      MyIEView originalEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (originalEmailInput == null) {
        break missingId;
      }

      id = R.id.mie_new_email;
      MyIEView newEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.mie_verification;
      MyIEView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityChangeMailboxBinding((LinearLayout) rootView, closeButton,
          originalEmailInput, newEmailInput, verifyCodeInput, sendCodeButton, submitButton);
    }
    // Reached only through a break; getResourceName turns the id left by the failed step into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
