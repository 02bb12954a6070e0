/*
 * Binds the activity_brand_classify layout to typed references for eight required child views.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each id in a fixed
 * order and passes the views, with the root, to the private constructor. The fields are final and
 * set once, and getRoot returns the LinearLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.NoScrollViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * A view binding class for the {@code activity_brand_classify} layout.
 */
public final class BrandClassifyBinding implements ViewBinding {
    /**
     * bind casts rootView to LinearLayout, so the layout's top element must be one or construction
     * throws ClassCastException.
     */
    private final LinearLayout root;

    public final ImageView imgLeft;

    public final ImageView imgRight;

    public final RelativeLayout rlTitle;

    public final VerticalTabLayout tbLeft;

    public final SlidingTabLayout tbXilie;

    public final TextView tvRight;

    public final TextView tvTitle;

    public final NoScrollViewPager vpBrand;

    private BrandClassifyBinding(LinearLayout root, ImageView imgLeft, ImageView imgRight,
            RelativeLayout rlTitle, VerticalTabLayout tbLeft, SlidingTabLayout tbXilie,
            TextView tvRight, TextView tvTitle, NoScrollViewPager vpBrand) {
        this.root = root;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.rlTitle = rlTitle;
        this.tbLeft = tbLeft;
        this.tbXilie = tbXilie;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.vpBrand = vpBrand;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the view is not attached and gets no parent layout params; the caller
     * must place getRoot() itself.
     */
    public static BrandClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater, because attachToRoot is always false.
     * Attaching happens afterwards through addView, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static BrandClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brand_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrandClassifyBinding bind(View rootView) {
        int id;
        // The labelled block serves as a jump target: any failed lookup breaks out with id still
        // holding the id not found, skipping the return. For example, if img_left is found but
        // img_right is not, id equals R.id.img_right at the break, and the message names
        // img_right.
        missingId:
        {
            id = R.id.img_left;
            // findChildViewById searches the root's children and their descendants and returns
            // null when nothing matches.
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tb_left;
            VerticalTabLayout tbLeft = ViewBindings.findChildViewById(rootView, id);
            if (tbLeft == null) {
                break missingId;
            }

            id = R.id.tb_xilie;
            SlidingTabLayout tbXilie = ViewBindings.findChildViewById(rootView, id);
            if (tbXilie == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_brand;
            NoScrollViewPager vpBrand = ViewBindings.findChildViewById(rootView, id);
            if (vpBrand == null) {
                break missingId;
            }

            return new BrandClassifyBinding((LinearLayout) rootView, imgLeft, imgRight, rlTitle,
                    tbLeft, tbXilie, tvRight, tvTitle, vpBrand);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws instead of yielding a binding with null fields, so every field of
        // a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
