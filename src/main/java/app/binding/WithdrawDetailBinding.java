/*
 * Collects the activity_withdraw_detail layout's LinearLayout root and its four required children
 * (one RecyclerView and three TextViews) into final typed fields. Either inflate overload builds
 * the layout and passes its root to bind; callers holding an existing root can call bind directly.
 * bind looks up the children one by one and throws a NullPointerException naming the first ID that
 * has no view, so a returned binding always has all four fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class WithdrawDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot and cast to LinearLayout by bind.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Bound from R.id.rv_detail.
     */
    @NonNull
    public final RecyclerView detailList;

    /**
     * allMoneyText, receiptText and statusText come from R.id.tv_all_money, R.id.tv_receipt and
     * R.id.tv_status respectively.
     */
    @NonNull
    public final TextView allMoneyText;

    @NonNull
    public final TextView receiptText;

    @NonNull
    public final TextView statusText;

    private WithdrawDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDetail,
            @NonNull TextView tvAllMoney, @NonNull TextView tvReceipt, @NonNull TextView tvStatus) {
        this.root = rootView;
        this.detailList = rvDetail;
        this.allMoneyText = tvAllMoney;
        this.receiptText = tvReceipt;
        this.statusText = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent LayoutParams, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the layout root even when a parent is
        // given; attaching is done just below.
        View root = inflater.inflate(R.layout.activity_withdraw_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block.
        int id;
        // Lookups run in the order rv_detail, tv_all_money, tv_receipt, tv_status. For example, if
        // only tv_receipt is absent, the first two succeed, id becomes R.id.tv_receipt, and the
        // break skips the constructor call so the exception names tv_receipt.
        missingId: {
            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tv_all_money;
            TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMoney == null) {
                break missingId;
            }

            id = R.id.tv_receipt;
            TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvReceipt == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a LinearLayout.
            return new WithdrawDetailBinding((LinearLayout) rootView, rvDetail, tvAllMoney,
                    tvReceipt, tvStatus);
        }
        // Converts the ID left in id into its resource name so the error shows a readable name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
