/*
 * Gives typed access to eighteen views of the activity_register layout: six MyIEView inputs, an
 * ImageView, several TextViews, and the title and content containers. A caller either inflates
 * through one of the inflate overloads or hands an existing tree to bind; all paths end in bind.
 * bind looks up the IDs in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The root must be a LinearLayout because bind casts it last. Many field names differ
 * from their layout IDs, and the constructor is where the mapping from ID to field can be read.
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

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MyIEView;

/**
 * Only bind can create instances, so every field of a returned object refers to a view that was
 * present under the root.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView found at img_verification.
   */
  @NonNull
  public final ImageView verificationImage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The six MyIEView fields come from IDs with the mie_ prefix: confirmPasswordInput from
   * mie_confirm_psw, and emailInput, firstNameInput, lastNameInput, passwordInput and
   * verificationInput from mie_email, mie_first_name, mie_last_name, mie_password and
   * mie_verification.
   */
  @NonNull
  public final MyIEView confirmPasswordInput;

  @NonNull
  public final MyIEView emailInput;

  @NonNull
  public final MyIEView firstNameInput;

  @NonNull
  public final MyIEView lastNameInput;

  @NonNull
  public final MyIEView passwordInput;

  @NonNull
  public final MyIEView verificationInput;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGood1;

  @NonNull
  public final TextView tvGood2;

  @NonNull
  public final TextView tvGood3;

  @NonNull
  public final TextView tvGood4;

  /**
   * loginText, privacyText, rightText and sendText hold tv_login, tv_privacy, tv_right and
   * tv_send; the other TextView fields keep names derived from their IDs.
   */
  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters keep names derived from their IDs and are stored into the renamed fields. Most
   * parameters share the types TextView or MyIEView, so swapping two of them here or in bind would
   * compile but bind the wrong views.
   */
  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVerification,
      @NonNull LinearLayout llContent, @NonNull MyIEView mieConfirmPsw, @NonNull MyIEView mieEmail,
      @NonNull MyIEView mieFirstName, @NonNull MyIEView mieLastName, @NonNull MyIEView miePassword,
      @NonNull MyIEView mieVerification, @NonNull RelativeLayout rlTitle, @NonNull TextView tvGood1,
      @NonNull TextView tvGood2, @NonNull TextView tvGood3, @NonNull TextView tvGood4,
      @NonNull TextView tvLogin, @NonNull TextView tvPrivacy, @NonNull TextView tvRight,
      @NonNull TextView tvSend, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.verificationImage = imgVerification;
    this.llContent = llContent;
    this.confirmPasswordInput = mieConfirmPsw;
    this.emailInput = mieEmail;
    this.firstNameInput = mieFirstName;
    this.lastNameInput = mieLastName;
    this.passwordInput = miePassword;
    this.verificationInput = mieVerification;
    this.rlTitle = rlTitle;
    this.tvGood1 = tvGood1;
    this.tvGood2 = tvGood2;
    this.tvGood3 = tvGood3;
    this.tvGood4 = tvGood4;
    this.loginText = tvLogin;
    this.privacyText = tvPrivacy;
    this.rightText = tvRight;
    this.sendText = tvSend;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not applied to any container,
    // and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout root instead of parent. Attaching
    // happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value at a break is the ID that was missing.
    int id;
    // A null from any lookup jumps past the return to the exception, so falling through to the
    // return requires all eighteen views. If tv_good_2 and tv_welcome are both absent, the message
    // names tv_good_2 because it is checked first.
    missingId: {
      id = R.id.img_verification;
      ImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgVerification == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mie_confirm_psw;
      // The generic lookup result is cast to MyIEView on assignment, so a view of another class at
      // mie_confirm_psw throws ClassCastException here instead of the missing-ID exception.
      MyIEView mieConfirmPsw = ViewBindings.findChildViewById(rootView, id);
      if (mieConfirmPsw == null) {
        break missingId;
      }

      id = R.id.mie_email;
      MyIEView mieEmail = ViewBindings.findChildViewById(rootView, id);
      if (mieEmail == null) {
        break missingId;
      }

      id = R.id.mie_first_name;
      MyIEView mieFirstName = ViewBindings.findChildViewById(rootView, id);
      if (mieFirstName == null) {
        break missingId;
      }

      id = R.id.mie_last_name;
      MyIEView mieLastName = ViewBindings.findChildViewById(rootView, id);
      if (mieLastName == null) {
        break missingId;
      }

      id = R.id.mie_password;
      MyIEView miePassword = ViewBindings.findChildViewById(rootView, id);
      if (miePassword == null) {
        break missingId;
      }

      id = R.id.mie_verification;
      MyIEView mieVerification = ViewBindings.findChildViewById(rootView, id);
      if (mieVerification == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_1;
      TextView tvGood1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood1 == null) {
        break missingId;
      }

      id = R.id.tv_good_2;
      TextView tvGood2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood2 == null) {
        break missingId;
      }

      id = R.id.tv_good_3;
      TextView tvGood3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood3 == null) {
        break missingId;
      }

      id = R.id.tv_good_4;
      TextView tvGood4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood4 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after every child has been found.
      return new RegisterBinding((LinearLayout) rootView, imgVerification, llContent,
          mieConfirmPsw, mieEmail, mieFirstName, mieLastName, miePassword, mieVerification, rlTitle,
          tvGood1, tvGood2, tvGood3, tvGood4, tvLogin, tvPrivacy, tvRight, tvSend, tvWelcome);
    }
    // getResourceName gives the full name of the ID, for example one ending in id/tv_welcome, so
    // the message identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
