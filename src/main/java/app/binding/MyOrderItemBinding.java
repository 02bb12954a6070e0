/*
 * Binds the fragment_my_order_item layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to final fields. Only the three-argument inflate is offered; it inflates the layout
 * and delegates to bind, which fails with a NullPointerException naming the missing ID if either
 * child is absent.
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

public final class MyOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * orderList comes from R.id.rv_my_order and emptyText from R.id.tv_null.
     */
    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final TextView emptyText;

    private MyOrderItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyOrder,
            @NonNull TextView tvNull) {
        this.root = rootView;
        this.orderList = rvMyOrder;
        this.emptyText = tvNull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false for attachToRoot gives the root the parent's LayoutParams
        // while keeping the returned view as the layout root.
        View root = inflater.inflate(R.layout.fragment_my_order_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block.
        int id;
        // rv_my_order is looked up before tv_null, so when both are missing the exception names
        // rv_my_order.
        missingId: {
            id = R.id.rv_my_order;
            RecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvMyOrder == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new MyOrderItemBinding((LinearLayout) rootView, rvMyOrder, tvNull);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
