/*
 * Binds a row of fragment_my_wallet_rv_approved_item: nine children of a ConstraintLayout root,
 * eight TextViews and a background View, are looked up once in bind and kept as public final
 * fields. Code filling the row then reads them directly. inflate takes a parent and an attach flag
 * and always finishes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class WalletApprovedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBalance;

    /**
     * tvRemainingAmount is the view with id tv_balance_money, and tvOrderNumber below is tv_num.
     */
    @NonNull
    public final TextView tvRemainingAmount;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvPaid;

    /**
     * tvCashbackAmount holds tv_paid_money and tvStatus holds tv_state. tvPaid, tvTotal and
     * tvBalance keep their id names.
     */
    @NonNull
    public final TextView tvCashbackAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * viewBg is typed as a plain View, so any view class with id view_bg satisfies the lookup.
     */
    @NonNull
    public final View viewBg;

    /**
     * Parameters are named after the layout ids and mapped to the renamed fields in the body.
     * Because eight of them are TextViews, swapping two arguments would compile and bind the wrong
     * texts, so the call in bind must keep this order.
     */
    private WalletApprovedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBalance, @NonNull TextView tvBalanceMoney, @NonNull TextView tvNum,
            @NonNull TextView tvPaid, @NonNull TextView tvPaidMoney, @NonNull TextView tvState,
            @NonNull TextView tvTotal, @NonNull TextView tvTotalMoney, @NonNull View viewBg) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvRemainingAmount = tvBalanceMoney;
        this.tvOrderNumber = tvNum;
        this.tvPaid = tvPaid;
        this.tvCashbackAmount = tvPaidMoney;
        this.tvStatus = tvState;
        this.tvTotal = tvTotal;
        this.tvTotalAmount = tvTotalMoney;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletApprovedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but the inflater never attaches the row. When
        // attachToParent is true, addView below does that and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_wallet_rv_approved_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletApprovedItemBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in a fixed order, and each sets id first. The exception below therefore
        // reports the earliest missing view: tv_num when tv_num and view_bg are both absent.
        missingId: {
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_money;
            TextView tvBalanceMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceMoney == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_paid;
            TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvPaid == null) {
                break missingId;
            }

            id = R.id.tv_paid_money;
            TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidMoney == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new WalletApprovedItemBinding((ConstraintLayout) rootView, tvBalance,
                    tvBalanceMoney, tvNum, tvPaid, tvPaidMoney, tvState, tvTotal, tvTotalMoney,
                    viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
