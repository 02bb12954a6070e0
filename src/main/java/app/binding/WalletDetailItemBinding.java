/*
 * Binds fragment_my_wallet_rv_detail_item: six TextViews under a ConstraintLayout root are found
 * by id in bind and kept as final fields. inflate creates the row and passes it to bind. If any id
 * is absent, bind throws a NullPointerException naming the first absent one.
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

public final class WalletDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from the ids: tvDesc is tv_from, tvAmount is tv_money, tvTitle is
     * tv_name, tvDetailAmount is tv_record_money and tvStatus is tv_state. Only tvTime matches its
     * id.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDetailAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * The argument order tvFrom, tvMoney, tvName, tvRecordMoney, tvState, tvTime is also the
     * lookup order in bind. All six are TextViews, so a mismatched call would still compile.
     */
    private WalletDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFrom,
            @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvRecordMoney,
            @NonNull TextView tvState, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDesc = tvFrom;
        this.tvAmount = tvMoney;
        this.tvTitle = tvName;
        this.tvDetailAmount = tvRecordMoney;
        this.tvStatus = tvState;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the row; addView below does, only on request, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_my_wallet_rv_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // tv_from is tried first and tv_time last. If only tv_time is missing, five lookups
        // succeed before the break and the message names tv_time.
        missingId: {
            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_record_money;
            TextView tvRecordMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordMoney == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new WalletDetailItemBinding((ConstraintLayout) rootView, tvFrom, tvMoney, tvName,
                    tvRecordMoney, tvState, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
