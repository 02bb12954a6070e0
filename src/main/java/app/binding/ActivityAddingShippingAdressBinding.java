/*
 * Binds the activity_adding_shipping_adress layout to typed fields. The inflate overloads inflate
 * it and hand the root to bind, which looks up each required child in turn. bind either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The field names
 * do not copy the ids (cityEdit holds et_city, countryLayout holds rl_country), so the id used in
 * bind is the only link between a field and the XML. A binding exists only after all seventeen
 * children were found, so none of its fields is null.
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

/**
 * Holds the root LinearLayout and seventeen child views. The constructor is private, so instances
 * come only from bind.
 */
public final class ActivityAddingShippingAdressBinding implements ViewBinding {
    /**
     * Public final fields are set once in the constructor. Each points into the tree that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout conBottom;

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final EditText contactNameEdit;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final EditText mobileEdit;

    @NonNull
    public final EditText streetEdit;

    @NonNull
    public final EditText zipEdit;

    @NonNull
    public final ImageView countryAddImage;

    @NonNull
    public final ImageView zoneAddImage;

    @NonNull
    public final RadioButton offButton;

    @NonNull
    public final RadioButton onButton;

    @NonNull
    public final RelativeLayout countryLayout;

    /**
     * Private so callers use getRoot. It is the object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout zoneLayout;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView areaNumText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView zoneText;

    /**
     * The parameter order differs from the field declaration order (zoneLayout follows
     * countryLayout here). Only the parameter order matters, and it must match the call in bind
     * because several parameters share a type.
     */
    private ActivityAddingShippingAdressBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout conBottom, @NonNull EditText cityEdit,
            @NonNull EditText contactNameEdit, @NonNull EditText lastNameEdit,
            @NonNull EditText mobileEdit, @NonNull EditText streetEdit, @NonNull EditText zipEdit,
            @NonNull ImageView countryAddImage, @NonNull ImageView zoneAddImage,
            @NonNull RadioButton offButton, @NonNull RadioButton onButton,
            @NonNull RelativeLayout countryLayout, @NonNull RelativeLayout zoneLayout,
            @NonNull TextView addText, @NonNull TextView areaNumText,
            @NonNull TextView countryText, @NonNull TextView zoneText) {
        this.rootView = rootView;
        this.conBottom = conBottom;
        this.cityEdit = cityEdit;
        this.contactNameEdit = contactNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.mobileEdit = mobileEdit;
        this.streetEdit = streetEdit;
        this.zipEdit = zipEdit;
        this.countryAddImage = countryAddImage;
        this.zoneAddImage = zoneAddImage;
        this.offButton = offButton;
        this.onButton = onButton;
        this.countryLayout = countryLayout;
        this.zoneLayout = zoneLayout;
        this.addText = addText;
        this.areaNumText = areaNumText;
        this.countryText = countryText;
        this.zoneText = zoneText;
    }

    /**
     * Returns the root typed as LinearLayout rather than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root element's layout attributes are not turned into
     * layout params until a container supplies them.
     */
    @NonNull
    public static ActivityAddingShippingAdressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it without
     * a check.
     */
    @NonNull
    public static ActivityAddingShippingAdressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here so that inflate returns the layout's own root, not the
        // parent. A non-null parent is still used to create fitting layout params.
        View root = inflater.inflate(R.layout.activity_adding_shipping_adress, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it stays in parent even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a tree with a LinearLayout root containing all seventeen ids. Lookups run in the
     * order below, and the message names only the first id that is absent.
     */
    @NonNull
    public static ActivityAddingShippingAdressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Setting id before every search keeps the failed id available after the break. A child of
        // the wrong type under a right id throws ClassCastException at its assignment instead.
        missingId: {
            id = R.id.con_bottom;
            ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
            if (conBottom == null) {
                break missingId;
            }

            // The id is et_city but the field is cityEdit. Renaming the XML id requires changing
            // this lookup, not the field.
            id = R.id.et_city;
            EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }

            id = R.id.et_contact_name;
            EditText contactNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactNameEdit == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEdit == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.et_street;
            EditText streetEdit = ViewBindings.findChildViewById(rootView, id);
            if (streetEdit == null) {
                break missingId;
            }

            id = R.id.et_zip;
            EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
            if (zipEdit == null) {
                break missingId;
            }

            id = R.id.img_country_add;
            ImageView countryAddImage = ViewBindings.findChildViewById(rootView, id);
            if (countryAddImage == null) {
                break missingId;
            }

            id = R.id.img_zone_add;
            ImageView zoneAddImage = ViewBindings.findChildViewById(rootView, id);
            if (zoneAddImage == null) {
                break missingId;
            }

            // The ids rb_off and rb_on feed offButton and onButton. Their order here matches the
            // constructor parameters.
            id = R.id.rb_off;
            RadioButton offButton = ViewBindings.findChildViewById(rootView, id);
            if (offButton == null) {
                break missingId;
            }

            id = R.id.rb_on;
            RadioButton onButton = ViewBindings.findChildViewById(rootView, id);
            if (onButton == null) {
                break missingId;
            }

            id = R.id.rl_country;
            RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.rl_zone;
            RelativeLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoneLayout == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.tv_area_num;
            TextView areaNumText = ViewBindings.findChildViewById(rootView, id);
            if (areaNumText == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.tv_zone;
            TextView zoneText = ViewBindings.findChildViewById(rootView, id);
            if (zoneText == null) {
                break missingId;
            }

            // The rootView cast runs only after every lookup has succeeded, so a non-LinearLayout
            // root surfaces as ClassCastException only when no child is missing.
            return new ActivityAddingShippingAdressBinding((LinearLayout) rootView, conBottom,
                    cityEdit, contactNameEdit, lastNameEdit, mobileEdit, streetEdit, zipEdit,
                    countryAddImage, zoneAddImage, offButton, onButton, countryLayout, zoneLayout,
                    addText, areaNumText, countryText, zoneText);
        }
        // Resolves the stored id to its package:id/entry name, so the thrown message names the XML
        // id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
