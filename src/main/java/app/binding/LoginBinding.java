/*
 * Binds the activity_login layout to fourteen typed child views under a LinearLayout root. The
 * inflate overloads build the tree and pass it to bind. bind checks each required id in a fixed
 * order and either constructs the binding or throws NullPointerException naming the first missing
 * id. The fields are public and final, so callers read the views directly but cannot replace them
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MyIEView;

/**
 * A view binding class for the {@code activity_login} layout.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be that class.
     */
    private final LinearLayout root;

    public final ImageView imgVerification;

    /**
     * mieEmail, miePassword and mieVerification share the MyIEView type. Each must be declared as
     * that class in the layout, or the unchecked cast from findChildViewById throws
     * ClassCastException at assignment.
     */
    public final MyIEView mieEmail;

    public final MyIEView miePassword;

    public final MyIEView mieVerification;

    public final RelativeLayout rlTitle;

    public final TextView tvForget;

    /**
     * tvGood1 to tvGood4 are four separately required TextViews, bound from tv_good_1 through
     * tv_good_4.
     */
    public final TextView tvGood1;

    public final TextView tvGood2;

    public final TextView tvGood3;

    public final TextView tvGood4;

    public final TextView tvLogin;

    public final TextView tvRight;

    public final TextView tvSend;

    public final TextView tvWelcome;

    /**
     * The constructor is private, so instances come only from bind, which passes it nothing null.
     */
    private LoginBinding(LinearLayout root, ImageView imgVerification, MyIEView mieEmail,
            MyIEView miePassword, MyIEView mieVerification, RelativeLayout rlTitle,
            TextView tvForget, TextView tvGood1, TextView tvGood2, TextView tvGood3,
            TextView tvGood4, TextView tvLogin, TextView tvRight, TextView tvSend,
            TextView tvWelcome) {
        this.root = root;
        this.imgVerification = imgVerification;
        this.mieEmail = mieEmail;
        this.miePassword = miePassword;
        this.mieVerification = mieVerification;
        this.rlTitle = rlTitle;
        this.tvForget = tvForget;
        this.tvGood1 = tvGood1;
        this.tvGood2 = tvGood2;
        this.tvGood3 = tvGood3;
        this.tvGood4 = tvGood4;
        this.tvLogin = tvLogin;
        this.tvRight = tvRight;
        this.tvSend = tvSend;
        this.tvWelcome = tvWelcome;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching; the caller places getRoot() itself.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false for the inflater. Attaching is done afterwards with addView,
     * which needs a non-null parent when attachToParent is true.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int id;
        // The labelled block is exited on the first null lookup. For example, if the first five
        // views are found and tv_forget is absent, the break leaves id equal to R.id.tv_forget,
        // and the later lookups never run.
        missingId:
        {
            id = R.id.img_verification;
            // id is set before each lookup, so the error path reports the id that actually failed
            // rather than the previous one.
            ImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
            if (imgVerification == null) {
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

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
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

            // Reached only after all fourteen lookups succeed. The argument order must match the
            // constructor, because many parameters are TextViews, and a swap would still compile
            // while binding the wrong views.
            return new LoginBinding((LinearLayout) rootView, imgVerification, mieEmail, miePassword,
                    mieVerification, rlTitle, tvForget, tvGood1, tvGood2, tvGood3, tvGood4, tvLogin,
                    tvRight, tvSend, tvWelcome);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
