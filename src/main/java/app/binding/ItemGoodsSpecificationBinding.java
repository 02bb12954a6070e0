/*
 * Binds the activity_goods_detail_rv_specification_item layout, a LinearLayout root with six
 * required children, to typed fields. There is only the three-argument inflate, so a caller always
 * supplies the parent argument and the attach flag. bind looks up the children in order and throws
 * a NullPointerException naming the first missing id, or builds the binding. The class name does
 * not follow the layout name, so the inflate call is where the two are linked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * The constructor is private and bind only calls it after all six lookups succeed, so every field
 * is non-null.
 */
public final class ItemGoodsSpecificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout groupLayout;

    @NonNull
    public final RelativeLayout specLayout;

    @NonNull
    public final TextView groupNameText;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final TextView parText;

    @NonNull
    public final TextView priceText;

    /**
     * Private and returned by getRoot. It is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Argument order must match the call in bind. Four parameters are TextView, so a swap would
     * compile but wire the wrong text.
     */
    private ItemGoodsSpecificationBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout groupLayout, @NonNull RelativeLayout specLayout,
            @NonNull TextView groupNameText, @NonNull TextView guideText,
            @NonNull TextView parText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.groupLayout = groupLayout;
        this.specLayout = specLayout;
        this.groupNameText = groupNameText;
        this.guideText = guideText;
        this.parText = parText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument overload exists. Callers pass parent themselves, and parent must be
     * non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ItemGoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false so the item root is returned. A non-null parent still lets the
        // inflater create layout params for the root that match its type.
        View root = inflater.inflate(R.layout.activity_goods_detail_rv_specification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsSpecificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is assigned before its lookup, so a break leaves the failed id in id for the
        // message.
        missingId: {
            id = R.id.rl_group;
            RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            // Lookups run from rl_group to tv_price. With several ids absent, only the earliest in
            // this order is reported.
            id = R.id.rl_spec;
            RelativeLayout specLayout = ViewBindings.findChildViewById(rootView, id);
            if (specLayout == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
            if (groupNameText == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView guideText = ViewBindings.findChildViewById(rootView, id);
            if (guideText == null) {
                break missingId;
            }

            id = R.id.tv_par;
            TextView parText = ViewBindings.findChildViewById(rootView, id);
            if (parText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Reached only when all six children exist. The LinearLayout cast happens here, after
            // the searches.
            return new ItemGoodsSpecificationBinding((LinearLayout) rootView, groupLayout,
                    specLayout, groupNameText, guideText, parText, priceText);
        }
        // Converts the missing id to its package:id/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
