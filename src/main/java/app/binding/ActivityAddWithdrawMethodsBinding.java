/*
 * Wraps the activity_add_withdraw_methods layout so callers reach each of its required children
 * through a typed field instead of repeated id lookups. Both inflate overloads end in bind. bind
 * resolves every child by id in a fixed order, throws a NullPointerException naming the first one
 * that is absent, and otherwise passes all the found views to the private constructor. Because
 * bind is the only caller of that constructor, an instance exists only when every listed child was
 * found, so no field is ever null. getRoot returns the LinearLayout that the layout inflates to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

/**
 * Holds one reference per required child view plus the root. Instances come only from the static
 * factories, because the constructor is private.
 */
public final class ActivityAddWithdrawMethodsBinding implements ViewBinding {
    /**
     * Every public field is final and set once in the constructor. Each one points into the tree
     * returned by getRoot, so it stays meaningful only while that tree is the one on screen.
     */
    @NonNull
    public final ConstraintLayout conBottom;

    @NonNull
    public final ConstraintLayout conMethod;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etOther;

    @NonNull
    public final EditText etVerification;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llReceiptName;

    @NonNull
    public final RadioButton rbOff;

    @NonNull
    public final RadioButton rbOn;

    @NonNull
    public final RelativeLayout rlVerification;

    /**
     * Kept private so it is reached only through getRoot, as ViewBinding requires. It is the same
     * object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarLayout tblTitle;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReceiptName;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvVerification;

    @NonNull
    public final View viewBg;

    /**
     * Stores the arguments without checking them, because bind has already confirmed each one is
     * non-null. Many parameters share a type (five EditText, ten TextView), so the argument order
     * in bind must match this list exactly. A swap would still compile but would wire the wrong
     * view to a field.
     */
    private ActivityAddWithdrawMethodsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conMethod,
            @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etName,
            @NonNull EditText etOther, @NonNull EditText etVerification,
            @NonNull ImageView imgDown, @NonNull ImageView imgLogo,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llOther, @NonNull LinearLayout llReceiptName,
            @NonNull RadioButton rbOff, @NonNull RadioButton rbOn,
            @NonNull RelativeLayout rlVerification, @NonNull TitleBarLayout tblTitle,
            @NonNull TextView tvAdd, @NonNull TextView tvAddress, @NonNull TextView tvDes,
            @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvReceiptName,
            @NonNull TextView tvSend, @NonNull TextView tvTo, @NonNull TextView tvVerification,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.conBottom = conBottom;
        this.conMethod = conMethod;
        this.etAddress = etAddress;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etOther = etOther;
        this.etVerification = etVerification;
        this.imgDown = imgDown;
        this.imgLogo = imgLogo;
        this.llAddress = llAddress;
        this.llEmail = llEmail;
        this.llOther = llOther;
        this.llReceiptName = llReceiptName;
        this.rbOff = rbOff;
        this.rbOn = rbOn;
        this.rlVerification = rlVerification;
        this.tblTitle = tblTitle;
        this.tvAdd = tvAdd;
        this.tvAddress = tvAddress;
        this.tvDes = tvDes;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvReceiptName = tvReceiptName;
        this.tvSend = tvSend;
        this.tvTo = tvTo;
        this.tvVerification = tvVerification;
        this.viewBg = viewBg;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use the
     * root where that type is expected without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, LayoutInflater cannot turn the
     * root element's layout attributes into layout params, so this form suits a root that is later
     * given its params by its container.
     */
    @NonNull
    public static ActivityAddWithdrawMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. A non-null parent lets the inflater build layout
     * params for the root that match the parent's type, even when the root is not attached. parent
     * must be non-null whenever attachToParent is true, because addView is called on it directly.
     */
    @NonNull
    public static ActivityAddWithdrawMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment. When LayoutInflater attaches the view itself it
        // returns the parent rather than the inflated root, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_add_withdraw_methods, parent, false);
        if (attachToParent) {
            // Attaching happens before binding. If bind then throws for a missing child, the view
            // has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree that contains these ids, as long as its root is a
     * LinearLayout. Lookups run in field order, and only the first absent id is reported. For
     * example, if both et_email and tv_send are missing, the message names et_email alone.
     */
    @NonNull
    public static ActivityAddWithdrawMethodsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step writes the id before searching. So when a check breaks out, id still holds the
        // id that failed, and the code after the block can name it. Each lookup is generic, so a
        // view of the wrong type under a correct id throws ClassCastException at its assignment
        // and never reaches the missing-id path.
        missingId: {
            // con_bottom is looked up first, so a layout lacking it always reports that id,
            // whatever else is missing.
            id = R.id.con_bottom;
            ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
            if (conBottom == null) {
                break missingId;
            }

            id = R.id.con_method;
            ConstraintLayout conMethod = ViewBindings.findChildViewById(rootView, id);
            if (conMethod == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_other;
            EditText etOther = ViewBindings.findChildViewById(rootView, id);
            if (etOther == null) {
                break missingId;
            }

            id = R.id.et_verification;
            EditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.img_down;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_other;
            LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.ll_receipt_name;
            LinearLayout llReceiptName = ViewBindings.findChildViewById(rootView, id);
            if (llReceiptName == null) {
                break missingId;
            }

            id = R.id.rb_off;
            RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
            if (rbOff == null) {
                break missingId;
            }

            id = R.id.rb_on;
            RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
            if (rbOn == null) {
                break missingId;
            }

            id = R.id.rl_verification;
            RelativeLayout rlVerification = ViewBindings.findChildViewById(rootView, id);
            if (rlVerification == null) {
                break missingId;
            }

            id = R.id.tbl_title;
            TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
            if (tblTitle == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_receipt_name;
            TextView tvReceiptName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptName == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.tv_verification;
            TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeeded. The cast of rootView happens
            // here, after the searches, so a root that is not a LinearLayout fails with
            // ClassCastException only once every child has been found.
            return new ActivityAddWithdrawMethodsBinding((LinearLayout) rootView, conBottom,
                    conMethod, etAddress, etEmail, etName, etOther, etVerification, imgDown,
                    imgLogo, llAddress, llEmail, llOther, llReceiptName, rbOff, rbOn,
                    rlVerification, tblTitle, tvAdd, tvAddress, tvDes, tvEmail, tvName,
                    tvReceiptName, tvSend, tvTo, tvVerification, viewBg);
        }
        // Turns the numeric id into its full resource name, in package:id/entry form, so the
        // message is readable. For a missing et_email, this yields a name ending in id/et_email.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout mismatch as a NullPointerException, so a caller that wants to recover
        // must catch that type. concat appends the resolved name directly after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
