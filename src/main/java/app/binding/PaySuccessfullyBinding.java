/*
 * Inflates a layout with a LinearLayout root and exposes seventeen of its child views, one
 * ConstraintLayout, two ImageViews and fourteen TextViews, as final typed fields. Callers either
 * inflate through one of the two inflate overloads or pass an existing view to bind. Every path
 * constructs instances only in bind. bind checks each child in a fixed order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class PaySuccessfullyBinding implements ViewBinding {
    /**
     * Same object that bind was given, cast to LinearLayout; getRoot returns it as is.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout conLayout;

    public final ImageView imgOne;

    public final ImageView imgHot;

    public final TextView tvOne;

    public final TextView tvTwo;

    public final TextView tvFive;

    public final TextView tvDetail;

    public final TextView tvDiscount;

    /**
     * Bound to the ID tv_order_ with its trailing underscore, which is a separate ID from
     * tv_order_1 behind tvOrderOne.
     */
    public final TextView tvOrder;

    public final TextView tvOrderOne;

    public final TextView tvOrderNum;

    public final TextView tvOrderTime;

    public final TextView tvPayment;

    /**
     * Bound to tv_payment_1, while tvPayment above comes from tv_payment_, so the two names differ
     * only by that suffix.
     */
    public final TextView tvPaymentOne;

    public final TextView tvPaymentMethod;

    public final TextView tvTime;

    /**
     * Bound to tv_time_1, while tvTime comes from tv_time_; keep these pairs apart when editing
     * the lookups in bind.
     */
    public final TextView tvTimeOne;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private PaySuccessfullyBinding(LinearLayout rootView, ConstraintLayout conLayout,
            ImageView imgOne, ImageView imgHot, TextView tvOne, TextView tvTwo, TextView tvFive,
            TextView tvDetail, TextView tvDiscount, TextView tvOrder, TextView tvOrderOne,
            TextView tvOrderNum, TextView tvOrderTime, TextView tvPayment, TextView tvPaymentOne,
            TextView tvPaymentMethod, TextView tvTime, TextView tvTimeOne) {
        this.rootView = rootView;
        this.conLayout = conLayout;
        this.imgOne = imgOne;
        this.imgHot = imgHot;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvFive = tvFive;
        this.tvDetail = tvDetail;
        this.tvDiscount = tvDiscount;
        this.tvOrder = tvOrder;
        this.tvOrderOne = tvOrderOne;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderTime = tvOrderTime;
        this.tvPayment = tvPayment;
        this.tvPaymentOne = tvPaymentOne;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTime = tvTime;
        this.tvTimeOne = tvTimeOne;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * detached. Because attachToParent is false, the addView call in the overload is never reached
     * with the null parent.
     */
    public static PaySuccessfullyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaySuccessfullyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so that inflate returns the new view rather than parent, which is
        // what bind must receive. The view is added to parent by hand only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pay_successfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaySuccessfullyBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // Every failed lookup breaks out of this labelled block. id still holds the ID just tried,
        // and the code after the block uses it for the error message. Once one view is missing,
        // the lookups after it are skipped.
        missingId: {
            id = R.id.con;
            // findChildViewById is generic, so the declared local type is the cast target. A view
            // with this ID but of another class throws ClassCastException rather than being
            // reported as missing.
            ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
            if (conLayout == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOne == null) {
                break missingId;
            }

            id = R.id.img_hot;
            ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
            if (imgHot == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            // The IDs tv_order_, tv_payment_ and tv_time_ end in an underscore, and each has a
            // sibling ending in 1. Renaming either in the layout changes which lookup fails.
            id = R.id.tv_order_;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_1;
            TextView tvOrderOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderOne == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_payment_;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tv_payment_1;
            TextView tvPaymentOne = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentOne == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_time_;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_1;
            TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOne == null) {
                break missingId;
            }

            // Runs only after all seventeen lookups return non-null; the cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new PaySuccessfullyBinding((LinearLayout) rootView, conLayout, imgOne, imgHot,
                    tvOne, tvTwo, tvFive, tvDetail, tvDiscount, tvOrder, tvOrderOne, tvOrderNum,
                    tvOrderTime, tvPayment, tvPaymentOne, tvPaymentMethod, tvTime, tvTimeOne);
        }
        // For example, if every view up to tv_discount is present but tv_order_ is not, id holds
        // tv_order_'s ID and the message ends with that resource name. getResourceName throws
        // instead if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
