/*
 * Gives the contact form screen direct references to its five EditText fields and its submit
 * TextView. inflate builds activity_suggestion and passes its root to bind. bind finds each id in
 * a fixed order (name, email, phone, subject, message, submit) and throws a NullPointerException
 * naming the first one it cannot find. The binding holds only these references; reading and
 * checking the typed text is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Binds activity_suggestion, the contact form: five text inputs and the submit button.
 */
public final class SuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText subjectInput;

  @NonNull
  public final EditText messageInput;

  /**
   * A TextView rather than a Button, so a click does nothing until the caller sets a listener on
   * it.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Private, so a binding exists only after bind has found all six views; the arguments follow the
   * field order.
   */
  private SuggestionBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull EditText subjectInput,
      @NonNull EditText messageInput, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.subjectInput = subjectInput;
    this.messageInput = messageInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the id that failed.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // Checked last: a form missing both et_message and tv_submit reports only et_message,
      // because the search stops at the first failure.
      id = R.id.tv_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SuggestionBinding((LinearLayout) rootView, nameInput, emailInput, phoneInput,
          subjectInput, messageInput, submitButton);
    }
    // The exception message carries the full resource name of the missing id, of the form
    // package:id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
