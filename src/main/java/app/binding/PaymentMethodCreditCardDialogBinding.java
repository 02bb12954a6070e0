/*
 * Binds a card-and-address form layout rooted in a ScrollView to thirty-four typed child views,
 * covering edit fields, images, radio buttons and nested layouts. The two inflate overloads create
 * the view and pass it to bind. bind looks up each child by ID in a fixed order. On success, bind
 * builds an instance in which every public field is non-null and final. On the first missing ID,
 * bind throws a NullPointerException naming it, and no later lookup runs.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

public final class PaymentMethodCreditCardDialogBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ScrollView; getRoot returns exactly this object.
     */
    private final ScrollView rootView;

    /**
     * Typed as AutoConstraintLayout, so the view under con_credit must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final AutoConstraintLayout conCredit;

    public final ConstraintLayout conName;

    public final EditText etCardCvv;

    /**
     * Declared as TextView even though its ID, et_card_expiration, matches the et_ prefix of the
     * EditText fields. Callers get only TextView methods from this field unless they cast it
     * themselves.
     */
    public final TextView cardExpiration;

    public final EditText etCardNumber;

    public final EditText etCity;

    public final EditText etContactName;

    public final EditText etLastName;

    public final EditText etMobile;

    public final EditText etStreet;

    public final EditText etZip;

    public final ImageView imgCard1;

    public final ImageView imgCard2;

    public final ImageView imgCard3;

    public final ImageView imgCard4;

    public final ImageView imgCountryAdd;

    public final ImageView imgCvvTips;

    public final ImageView imgZoneAdd;

    /**
     * Comes from the ID ll. Despite the name it is a child found by lookup, not the root, which is
     * the ScrollView in rootView.
     */
    public final LinearLayout llRoot;

    /**
     * llAddress and llAddressOut come from ll_address and ll_address_out. The two are separate
     * IDs, and both must exist for bind to succeed.
     */
    public final LinearLayout llAddress;

    public final LinearLayout llAddressOut;

    public final RadioButton rbAdd;

    /**
     * rbAdd and rbDefault are looked up independently by rb_add and rb_default. Any link between
     * their checked states is outside this class.
     */
    public final RadioButton rbDefault;

    public final RelativeLayout rlCountry;

    public final RelativeLayout rlCreditDetail;

    public final RelativeLayout rlZone;

    public final TextView tvAreaNum;

    public final TextView tvContinue;

    public final TextView tvCountry;

    public final TextView tvCvvTips;

    public final TextView tvDefaultAddress;

    public final TextView tvExpirationTips;

    public final TextView tvNumberTips;

    public final TextView tvZone;

    /**
     * Private, so the only way to get an instance is through bind, which reaches this constructor
     * only after confirming that none of the thirty-four child views is null.
     */
    private PaymentMethodCreditCardDialogBinding(ScrollView rootView, AutoConstraintLayout conCredit,
            ConstraintLayout conName, EditText etCardCvv, TextView cardExpiration,
            EditText etCardNumber, EditText etCity, EditText etContactName, EditText etLastName,
            EditText etMobile, EditText etStreet, EditText etZip, ImageView imgCard1,
            ImageView imgCard2, ImageView imgCard3, ImageView imgCard4, ImageView imgCountryAdd,
            ImageView imgCvvTips, ImageView imgZoneAdd, LinearLayout llRoot,
            LinearLayout llAddress, LinearLayout llAddressOut, RadioButton rbAdd,
            RadioButton rbDefault, RelativeLayout rlCountry, RelativeLayout rlCreditDetail,
            RelativeLayout rlZone, TextView tvAreaNum, TextView tvContinue, TextView tvCountry,
            TextView tvCvvTips, TextView tvDefaultAddress, TextView tvExpirationTips,
            TextView tvNumberTips, TextView tvZone) {
        this.rootView = rootView;
        this.conCredit = conCredit;
        this.conName = conName;
        this.etCardCvv = etCardCvv;
        this.cardExpiration = cardExpiration;
        this.etCardNumber = etCardNumber;
        this.etCity = etCity;
        this.etContactName = etContactName;
        this.etLastName = etLastName;
        this.etMobile = etMobile;
        this.etStreet = etStreet;
        this.etZip = etZip;
        this.imgCard1 = imgCard1;
        this.imgCard2 = imgCard2;
        this.imgCard3 = imgCard3;
        this.imgCard4 = imgCard4;
        this.imgCountryAdd = imgCountryAdd;
        this.imgCvvTips = imgCvvTips;
        this.imgZoneAdd = imgZoneAdd;
        this.llRoot = llRoot;
        this.llAddress = llAddress;
        this.llAddressOut = llAddressOut;
        this.rbAdd = rbAdd;
        this.rbDefault = rbDefault;
        this.rlCountry = rlCountry;
        this.rlCreditDetail = rlCreditDetail;
        this.rlZone = rlZone;
        this.tvAreaNum = tvAreaNum;
        this.tvContinue = tvContinue;
        this.tvCountry = tvCountry;
        this.tvCvvTips = tvCvvTips;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvExpirationTips = tvExpirationTips;
        this.tvNumberTips = tvNumberTips;
        this.tvZone = tvZone;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root gets no container layout params and comes back
     * detached. attachToParent is false, so addView is never called on the null parent.
     */
    public static PaymentMethodCreditCardDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentMethodCreditCardDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the inflated view rather than parent, which bind
        // must receive, while parent can still supply layout params. Attaching happens below only
        // on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_payment_method_credit_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentMethodCreditCardDialogBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the ID just
        // tried. The code after the block turns that ID into the error message, and the lookups
        // below the miss never run.
        missingId: {
            id = R.id.con_credit;
            // findChildViewById is generic, so the declared local type is the cast target. A view
            // under this ID of another class throws ClassCastException here instead of counting as
            // missing.
            AutoConstraintLayout conCredit = ViewBindings.findChildViewById(rootView, id);
            if (conCredit == null) {
                break missingId;
            }

            id = R.id.con_name;
            ConstraintLayout conName = ViewBindings.findChildViewById(rootView, id);
            if (conName == null) {
                break missingId;
            }

            id = R.id.et_card_cvv;
            EditText etCardCvv = ViewBindings.findChildViewById(rootView, id);
            if (etCardCvv == null) {
                break missingId;
            }

            id = R.id.et_card_expiration;
            // The declared type is TextView, so an EditText under et_card_expiration still passes,
            // since EditText extends TextView.
            TextView cardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiration == null) {
                break missingId;
            }

            id = R.id.et_card_number;
            EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.et_city;
            EditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_contact_name;
            EditText etContactName = ViewBindings.findChildViewById(rootView, id);
            if (etContactName == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_street;
            EditText etStreet = ViewBindings.findChildViewById(rootView, id);
            if (etStreet == null) {
                break missingId;
            }

            id = R.id.et_zip;
            EditText etZip = ViewBindings.findChildViewById(rootView, id);
            if (etZip == null) {
                break missingId;
            }

            // The four card images are checked in order 1 to 4. If img_card2 is absent, the error
            // names img_card2 even when img_card3 and img_card4 are also absent.
            id = R.id.img_card1;
            ImageView imgCard1 = ViewBindings.findChildViewById(rootView, id);
            if (imgCard1 == null) {
                break missingId;
            }

            id = R.id.img_card2;
            ImageView imgCard2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCard2 == null) {
                break missingId;
            }

            id = R.id.img_card3;
            ImageView imgCard3 = ViewBindings.findChildViewById(rootView, id);
            if (imgCard3 == null) {
                break missingId;
            }

            id = R.id.img_card4;
            ImageView imgCard4 = ViewBindings.findChildViewById(rootView, id);
            if (imgCard4 == null) {
                break missingId;
            }

            id = R.id.img_country_add;
            ImageView imgCountryAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgCountryAdd == null) {
                break missingId;
            }

            id = R.id.img_cvv_tips;
            ImageView imgCvvTips = ViewBindings.findChildViewById(rootView, id);
            if (imgCvvTips == null) {
                break missingId;
            }

            id = R.id.img_zone_add;
            ImageView imgZoneAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgZoneAdd == null) {
                break missingId;
            }

            // The ID here is ll, not ll_address; a typo between the two would make the wrong view
            // fail or bind.
            id = R.id.ll;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_address_out;
            LinearLayout llAddressOut = ViewBindings.findChildViewById(rootView, id);
            if (llAddressOut == null) {
                break missingId;
            }

            // A RadioButton lookup; a plain CompoundButton or CheckBox under rb_add would throw
            // ClassCastException at this assignment.
            id = R.id.rb_add;
            RadioButton rbAdd = ViewBindings.findChildViewById(rootView, id);
            if (rbAdd == null) {
                break missingId;
            }

            id = R.id.rb_default;
            RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbDefault == null) {
                break missingId;
            }

            id = R.id.rl_country;
            RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
            if (rlCountry == null) {
                break missingId;
            }

            id = R.id.rl_credit_detail;
            RelativeLayout rlCreditDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlCreditDetail == null) {
                break missingId;
            }

            id = R.id.rl_zone;
            RelativeLayout rlZone = ViewBindings.findChildViewById(rootView, id);
            if (rlZone == null) {
                break missingId;
            }

            // The eight TextView lookups from tv_area_num to tv_zone run last. A missing view
            // among them is reported only after all twenty-six lookups before it have passed.
            id = R.id.tv_area_num;
            TextView tvAreaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaNum == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_cvv_tips;
            TextView tvCvvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvTips == null) {
                break missingId;
            }

            id = R.id.tv_default_address;
            TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultAddress == null) {
                break missingId;
            }

            id = R.id.tv_expiration_tips;
            TextView tvExpirationTips = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationTips == null) {
                break missingId;
            }

            id = R.id.tv_number_tips;
            TextView tvNumberTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberTips == null) {
                break missingId;
            }

            id = R.id.tv_zone;
            TextView tvZone = ViewBindings.findChildViewById(rootView, id);
            if (tvZone == null) {
                break missingId;
            }

            // Reached only after all thirty-four lookups succeed; rootView must be a ScrollView or
            // this cast throws ClassCastException.
            return new PaymentMethodCreditCardDialogBinding((ScrollView) rootView, conCredit,
                    conName, etCardCvv, cardExpiration, etCardNumber, etCity, etContactName,
                    etLastName, etMobile, etStreet, etZip, imgCard1, imgCard2, imgCard3, imgCard4,
                    imgCountryAdd, imgCvvTips, imgZoneAdd, llRoot, llAddress, llAddressOut, rbAdd,
                    rbDefault, rlCountry, rlCreditDetail, rlZone, tvAreaNum, tvContinue, tvCountry,
                    tvCvvTips, tvDefaultAddress, tvExpirationTips, tvNumberTips, tvZone);
        }
        // For example, if every view through et_city is found but et_contact_name is missing, id
        // holds et_contact_name's ID and the message ends with its resource name. getResourceName
        // throws instead when the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
