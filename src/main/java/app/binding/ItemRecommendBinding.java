/*
 * Binds the activity_goods_detail_rv_item_recommend layout, a LinearLayout root with seven
 * required children, to typed fields. inflate inflates without attaching, optionally adds the root
 * to parent, and then calls bind. bind resolves each child by id in order and throws a
 * NullPointerException naming the first absent id. Otherwise it passes everything to the private
 * constructor. Field names differ from ids, so a maintainer must read bind to see which XML id
 * fills which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Instances exist only after all seven lookups succeed, so none of the fields is null.
 */
public final class ItemRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView firstTypeText;

    @NonNull
    public final TextView secondTypeText;

    /**
     * Five parameters are TextView. The call in bind must list them in exactly this order, or
     * texts would be wired to the wrong fields without any compile error.
     */
    private ItemRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView goodsImage,
            @NonNull TextView moneyText, @NonNull TextView nameText,
            @NonNull TextView oldPriceText, @NonNull TextView firstTypeText,
            @NonNull TextView secondTypeText) {
        this.rootView = rootView;
        this.container = container;
        this.goodsImage = goodsImage;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.oldPriceText = oldPriceText;
        this.firstTypeText = firstTypeText;
        this.secondTypeText = secondTypeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it without a
     * check.
     */
    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off so that the item root, not parent, is returned.
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_goods_detail_rv_item_recommend, parent, false);
        if (attachToParent) {
            // Attachment precedes bind, so a missing child throws after the view is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Writing id before each search keeps the failed id available once a check breaks out.
        missingId: {
            // The id con fills the field container. Renaming either side means updating this
            // lookup.
            id = R.id.con;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img_goods;
            ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView moneyText = ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_old;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            // tv_type1 fills firstTypeText and tv_type2 fills secondTypeText. Their order here
            // matches the constructor parameters.
            id = R.id.tv_type1;
            TextView firstTypeText = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeText == null) {
                break missingId;
            }

            id = R.id.tv_type2;
            TextView secondTypeText = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeText == null) {
                break missingId;
            }

            // The LinearLayout cast is evaluated only after every child was found, so a root of
            // another type shows up as ClassCastException only in that case.
            return new ItemRecommendBinding((LinearLayout) rootView, container, goodsImage,
                    moneyText, nameText, oldPriceText, firstTypeText, secondTypeText);
        }
        // Uses the stored id to build a readable resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
