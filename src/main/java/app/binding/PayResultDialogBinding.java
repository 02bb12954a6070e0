/*
 * Binds the dialog_payment_pay_result layout, rooted at a ScrollView, to a progress bar, two
 * LinearLayout groups and five TextViews. inflate hands the tree to bind. bind requires all eight
 * ids in a fixed order and otherwise throws NullPointerException with the first missing id's
 * resource name. The binding only holds references; nothing here changes visibility or text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.CircularProgressBar;

/**
 * A view binding class for the {@code dialog_payment_pay_result} layout.
 */
public final class PayResultDialogBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be one.
     */
    private final ScrollView root;

    /**
     * Bound from R.id.cp; the field name does not follow the id.
     */
    public final CircularProgressBar progress;

    /**
     * llSuccessful and llUnsuccessful are both required, so both groups must exist in the layout
     * whatever the caller later shows.
     */
    public final LinearLayout llSuccessful;

    public final LinearLayout llUnsuccessful;

    public final TextView tvChatService;

    public final TextView tvGoShopping;

    public final TextView tvMyOrder;

    public final TextView tvPayAgain;

    /**
     * Bound from tv_un_my_order and distinct from tvMyOrder, which comes from tv_my_order; both
     * are required.
     */
    public final TextView tvUnMyOrder;

    private PayResultDialogBinding(ScrollView root, CircularProgressBar progress,
            LinearLayout llSuccessful, LinearLayout llUnsuccessful, TextView tvChatService,
            TextView tvGoShopping, TextView tvMyOrder, TextView tvPayAgain, TextView tvUnMyOrder) {
        this.root = root;
        this.progress = progress;
        this.llSuccessful = llSuccessful;
        this.llUnsuccessful = llUnsuccessful;
        this.tvChatService = tvChatService;
        this.tvGoShopping = tvGoShopping;
        this.tvMyOrder = tvMyOrder;
        this.tvPayAgain = tvPayAgain;
        this.tvUnMyOrder = tvUnMyOrder;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * No parent is given, so the view is neither attached nor given parent layout params.
     */
    public static PayResultDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; addView runs only on request and then needs a non-null parent.
     */
    public static PayResultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayResultDialogBinding bind(View rootView) {
        int id;
        // Each lookup sets id first. If cp and ll_successful are found but ll_unsuccessful is not,
        // id still equals R.id.ll_unsuccessful at the break, and the remaining five lookups are
        // skipped.
        missingId:
        {
            id = R.id.cp;
            CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.ll_successful;
            LinearLayout llSuccessful = ViewBindings.findChildViewById(rootView, id);
            if (llSuccessful == null) {
                break missingId;
            }

            id = R.id.ll_unsuccessful;
            LinearLayout llUnsuccessful = ViewBindings.findChildViewById(rootView, id);
            if (llUnsuccessful == null) {
                break missingId;
            }

            id = R.id.tv_chat_service;
            TextView tvChatService = ViewBindings.findChildViewById(rootView, id);
            if (tvChatService == null) {
                break missingId;
            }

            id = R.id.tv_go_shopping;
            TextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
            if (tvGoShopping == null) {
                break missingId;
            }

            id = R.id.tv_my_order;
            TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvMyOrder == null) {
                break missingId;
            }

            id = R.id.tv_pay_again;
            TextView tvPayAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAgain == null) {
                break missingId;
            }

            id = R.id.tv_un_my_order;
            TextView tvUnMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvUnMyOrder == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast requires a ScrollView root.
            return new PayResultDialogBinding((ScrollView) rootView, progress, llSuccessful,
                    llUnsuccessful, tvChatService, tvGoShopping, tvMyOrder, tvPayAgain,
                    tvUnMyOrder);
        }
        // getResourceName yields the full package:type/entry name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with NullPointerException keeps every field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
