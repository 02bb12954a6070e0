/*
 * Binds a row of fragment_my_wallet_rv_pending_item: four TextViews below a ConstraintLayout root
 * are looked up once in bind. inflate builds the row, attaches it only on request, then binds it.
 * bind checks tv_des, tv_num, tv_state and tv_status in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

/**
 * Binds a pending-entry row of the wallet list with description, number, state and status texts.
 * tvOrderStatus (id tv_state) and tvStatus are separate views with separate ids.
 */
public final class WalletPendingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tvDesc holds the view with id tv_des, and tvOrderNumber below holds tv_num.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvStatus;

    /**
     * Parameter names follow the ids; the body maps tvDes, tvNum and tvState to the differently
     * named fields. All four are TextViews, so argument order in bind decides which view lands
     * where.
     */
    private WalletPendingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDes,
            @NonNull TextView tvNum, @NonNull TextView tvState, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvDesc = tvDes;
        this.tvOrderNumber = tvNum;
        this.tvOrderStatus = tvState;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletPendingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; passing attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.fragment_my_wallet_rv_pending_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletPendingItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break it names the view that was
        // missing. With tv_state and tv_status both gone, the message reports tv_state.
        missingId: {
            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new WalletPendingItemBinding((ConstraintLayout) rootView, tvDes, tvNum, tvState,
                    tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
