/*
 * Binds the activity_brand_classify_rv_item layout, whose root is a CardView, to three typed child
 * views. inflate needs a parent and inflates without attaching. It adds the view only on request,
 * then calls bind, which throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

/**
 * A view binding class for the {@code activity_brand_classify_rv_item} layout.
 */
public final class BrandClassifyItemBinding implements ViewBinding {
    private final CardView root;

    /**
     * Looked up by R.id.con; the field name does not follow the id.
     */
    public final AutoConstraintLayout container;

    public final ImageView imgGoods;

    public final TextView tvName;

    private BrandClassifyItemBinding(CardView root, AutoConstraintLayout container,
            ImageView imgGoods, TextView tvName) {
        this.root = root;
        this.container = container;
        this.imgGoods = imgGoods;
        this.tvName = tvName;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists. Even with attachToParent false, parent still shapes
     * the layout params of the inflated root.
     */
    public static BrandClassifyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brand_classify_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrandClassifyItemBinding bind(View rootView) {
        int id;
        // Lookups run con, img_goods, tv_name. If con and img_goods are found but tv_name is not,
        // id equals R.id.tv_name when the block breaks.
        missingId:
        {
            id = R.id.con;
            AutoConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img_goods;
            ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the item layout's top element is a CardView.
            return new BrandClassifyItemBinding((CardView) rootView, container, imgGoods, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
