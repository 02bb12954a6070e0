/*
 * Binds the activity_rename layout. inflate builds the tree and always ends in bind, which looks
 * up three MyIEView fields, two RadioButtons and a TextView under the root in a fixed order, and
 * only then builds the binding. A missing view stops the search and throws with that view's
 * resource name, so a returned binding has all six fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MyIEView;

public final class RenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyIEView mieFirstName;

  @NonNull
  public final MyIEView mieLastName;

  @NonNull
  public final MyIEView miePhone;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvSubmit;

  private RenameBinding(@NonNull LinearLayout rootView, @NonNull MyIEView mieFirstName,
      @NonNull MyIEView mieLastName, @NonNull MyIEView miePhone, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.mieFirstName = mieFirstName;
    this.mieLastName = mieLastName;
    this.miePhone = miePhone;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container until something adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, never by the inflater, so attachToParent true requires a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      // This order decides which id the error names: if both mie_last_name and tv_submit are
      // absent, the search stops at mie_last_name and the message reports that id.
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

      id = R.id.mie_phone;
      MyIEView miePhone = ViewBindings.findChildViewById(rootView, id);
      if (miePhone == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups pass, so a different
      // root class surfaces as ClassCastException, not as the missing-view error.
      return new RenameBinding((LinearLayout) rootView, mieFirstName, mieLastName, miePhone,
          rbFemale, rbMale, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
