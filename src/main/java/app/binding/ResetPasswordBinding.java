/*
 * Gives typed, final access to the seven child views of the reset-password screen under a
 * LinearLayout root: four MyIEView inputs, one image and two text views. Either inflate overload
 * inflates the layout without attaching it and passes its root to bind. bind looks up each view by
 * id and only then constructs the binding; a missing id ends in a NullPointerException naming it.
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
 * A view binding class for the layout <code>activity_reset_password.xml</code>.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVerification;

  @NonNull
  public final MyIEView newAgainInput;

  @NonNull
  public final MyIEView newPasswordInput;

  @NonNull
  public final MyIEView oldPasswordInput;

  @NonNull
  public final MyIEView verificationInput;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView submitText;

  /**
   * Parameter names say nothing about role, and only position links each one to a field. For
   * example, the third argument, found under mie_new_password, fills newPasswordInput. Swapping
   * two MyIEView arguments in bind would compile and assign inputs to the wrong fields.
   */
  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull MyIEView myIEView,
      @NonNull MyIEView myIEView2, @NonNull MyIEView myIEView3, @NonNull MyIEView myIEView4,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageVerification = imageView1;
    this.newAgainInput = myIEView;
    this.newPasswordInput = myIEView2;
    this.oldPasswordInput = myIEView3;
    this.verificationInput = myIEView4;
    this.sendText = textView1;
    this.submitText = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ResetPasswordBinding.bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set, skipping construction and
    // reaching the throw.
    missingId: {
      id = R.id.img_verification;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mie_new_again;
      MyIEView myIEView = ViewBindings.findChildViewById(rootView, id);
      if (myIEView == null) {
        break missingId;
      }

      id = R.id.mie_new_password;
      MyIEView myIEView2 = ViewBindings.findChildViewById(rootView, id);
      if (myIEView2 == null) {
        break missingId;
      }

      id = R.id.mie_old_password;
      MyIEView myIEView3 = ViewBindings.findChildViewById(rootView, id);
      if (myIEView3 == null) {
        break missingId;
      }

      id = R.id.mie_verification;
      MyIEView myIEView4 = ViewBindings.findChildViewById(rootView, id);
      if (myIEView4 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Argument order here mirrors the lookup order and the field order, which is what keeps each
      // input tied to its own id.
      return new ResetPasswordBinding((LinearLayout) rootView, imageView, myIEView, myIEView2,
          myIEView3, myIEView4, textView, textView2);
    }
    // Example: if mie_old_password is missing, the first three lookups pass and id stays
    // R.id.mie_old_password, so the message ends in ":id/mie_old_password". The send and submit
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
