/*
 * Binds the activity_forget_password layout: eleven child views (three MyIEView inputs, two
 * images, four texts, a content LinearLayout and a title RelativeLayout) are found by id and kept
 * as final fields beside the LinearLayout root. The one-argument inflate creates a tree with no
 * parent, and the three-argument one can attach it. Both end in bind, which fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class ForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgVerification;

    @NonNull
    public final ImageView imgVisible;

    @NonNull
    public final LinearLayout llContent;

    /**
     * emailInput, passwordInput and verificationInput hold the views with ids mie_email,
     * mie_password and mie_verification, so searching the layout for the field names finds
     * nothing.
     */
    @NonNull
    public final MyIEView emailInput;

    @NonNull
    public final MyIEView passwordInput;

    @NonNull
    public final MyIEView verificationInput;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * loginText, rightText and sendText come from the ids tv_login, tv_right and tv_send.
     */
    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final TextView tvWelcome;

    /**
     * All four TextView parameters share a type, so bind must pass them in this order; swapping
     * two would still compile and put the wrong view in each field.
     */
    private ForgetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgVerification, @NonNull ImageView imgVisible,
            @NonNull LinearLayout llContent, @NonNull MyIEView mieEmail,
            @NonNull MyIEView miePassword, @NonNull MyIEView mieVerification,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvLogin, @NonNull TextView tvRight,
            @NonNull TextView tvSend, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.imgVerification = imgVerification;
        this.imgVisible = imgVisible;
        this.llContent = llContent;
        this.emailInput = mieEmail;
        this.passwordInput = miePassword;
        this.verificationInput = mieVerification;
        this.rlTitle = rlTitle;
        this.loginText = tvLogin;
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
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not build layout parameters for the root from
        // its XML layout attributes; the caller gets a tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are generated from it, even though
        // attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from img_verification to tv_welcome and stop at the first null. If
        // mie_password and tv_send were both absent, the message would name mie_password.
        missingId: {
            id = R.id.img_verification;
            ImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
            if (imgVerification == null) {
                break missingId;
            }

            id = R.id.img_visible;
            ImageView imgVisible = ViewBindings.findChildViewById(rootView, id);
            if (imgVisible == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.mie_email;
            MyIEView mieEmail = ViewBindings.findChildViewById(rootView, id);
            if (mieEmail == null) {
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

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ForgetPasswordBinding((LinearLayout) rootView, imgVerification, imgVisible,
                    llContent, mieEmail, miePassword, mieVerification, rlTitle, tvLogin, tvRight,
                    tvSend, tvWelcome);
        }
        // Only a break reaches this line. getResourceName turns the int id into a full resource
        // name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
