/*
 * Binds a layout rooted in a RelativeLayout to six typed child views, among them a Scroll4Listview
 * and a second RelativeLayout, so callers reach them without their own lookups. inflate always
 * hands its new view to bind. bind finds the children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. On success every public field is non-null and
 * is never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.Scroll4Listview;

public final class MyOrderItemHeaderViewBinding implements ViewBinding {
    /**
     * The same view bind received, cast to RelativeLayout and returned unchanged by getRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView imgOne;

    public final Scroll4Listview lvMyOrder;

    public final RelativeLayout nullLayout;

    public final TextView tvThree;

    public final TextView tvGoShopping;

    public final TextView tvNull;

    private MyOrderItemHeaderViewBinding(RelativeLayout rootView, ImageView imgOne,
            Scroll4Listview lvMyOrder, RelativeLayout nullLayout, TextView tvThree,
            TextView tvGoShopping, TextView tvNull) {
        this.rootView = rootView;
        this.imgOne = imgOne;
        this.lvMyOrder = lvMyOrder;
        this.nullLayout = nullLayout;
        this.tvThree = tvThree;
        this.tvGoShopping = tvGoShopping;
        this.tvNull = tvNull;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MyOrderItemHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the return value as the inflated view instead of parent, while
        // parent still provides layout params. Attaching happens below, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_my_order_item_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyOrderItemHeaderViewBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // A break jumps past the whole block, leaving id set to the lookup that failed; without
        // that, the error path could not name the missing view.
        missingId: {
            id = R.id.img1;
            ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOne == null) {
                break missingId;
            }

            id = R.id.lv_my_order;
            // findChildViewById is generic, so the local's declared type decides the cast. A view
            // under lv_my_order of another class throws ClassCastException here instead of
            // counting as missing.
            Scroll4Listview lvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (lvMyOrder == null) {
                break missingId;
            }

            id = R.id.rl_null;
            RelativeLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
            if (nullLayout == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_go_shopping;
            TextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
            if (tvGoShopping == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // Only reached after all six lookups return non-null; rootView must really be a
            // RelativeLayout or the cast throws.
            return new MyOrderItemHeaderViewBinding((RelativeLayout) rootView, imgOne, lvMyOrder,
                    nullLayout, tvThree, tvGoShopping, tvNull);
        }
        // If only tv_go_shopping is absent, the five lookups before it pass, id ends as
        // tv_go_shopping's ID, and tv_null is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
