/*
 * Inflates one list-item layout whose root is a LinearLayout and keeps final, typed references to
 * seven of its child views so callers skip repeated lookups. Both paths, inflate and a direct
 * call, end in bind, which looks up every child by ID in a fixed order. bind either builds the
 * binding with all fields non-null or throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class FaqListRvItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the very view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout conLayout;

    public final ImageView imgMuch;

    public final LinearLayout contentLayout;

    public final TextView tvOne;

    public final TextView tvDes;

    public final TextView tvReadMore;

    public final TextView tvTitle;

    private FaqListRvItemBinding(LinearLayout rootView, ConstraintLayout conLayout,
            ImageView imgMuch, LinearLayout contentLayout, TextView tvOne, TextView tvDes,
            TextView tvReadMore, TextView tvTitle) {
        this.rootView = rootView;
        this.conLayout = conLayout;
        this.imgMuch = imgMuch;
        this.contentLayout = contentLayout;
        this.tvOne = tvOne;
        this.tvDes = tvDes;
        this.tvReadMore = tvReadMore;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FaqListRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the new root rather than
        // parent, which bind needs. parent still supplies layout params. The manual addView below
        // attaches only on request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faq_list_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FaqListRvItemBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID just
        // tried, which tells the code after the block which view was missing. Lookups after the
        // first miss never run.
        missingId: {
            id = R.id.con;
            ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
            if (conLayout == null) {
                break missingId;
            }

            id = R.id.img_much;
            ImageView imgMuch = ViewBindings.findChildViewById(rootView, id);
            if (imgMuch == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_read_more;
            TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FaqListRvItemBinding((LinearLayout) rootView, conLayout, imgMuch,
                    contentLayout, tvOne, tvDes, tvReadMore, tvTitle);
        }
        // For example, if con, img_much and ll_content are found but tv_1 is not, id holds tv_1's
        // ID here and the message ends with its resource name. getResourceName itself throws if
        // the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
