/*
 * Binds the dialog_shaixuan layout, rooted at a RelativeLayout, to six typed views: a bottom
 * AutoConstraintLayout, an ImageView, a title RelativeLayout, a RecyclerView and two TextViews.
 * inflate feeds bind, which requires every id in a fixed order and throws NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;

/**
 * A view binding class for the {@code dialog_shaixuan} layout.
 */
public final class ShaixuanDialogBinding implements ViewBinding {
    /**
     * The root and rlTitle share the RelativeLayout type but are different views: rlTitle is found
     * among the root's descendants, and the root itself comes from the cast in bind.
     */
    private final RelativeLayout root;

    public final AutoConstraintLayout conBottom;

    public final ImageView imgCanal;

    public final RelativeLayout rlTitle;

    public final RecyclerView rvShaixuan;

    public final TextView tvComplete;

    public final TextView tvReset;

    private ShaixuanDialogBinding(RelativeLayout root, AutoConstraintLayout conBottom,
            ImageView imgCanal, RelativeLayout rlTitle, RecyclerView rvShaixuan,
            TextView tvComplete, TextView tvReset) {
        this.root = root;
        this.conBottom = conBottom;
        this.imgCanal = imgCanal;
        this.rlTitle = rlTitle;
        this.rvShaixuan = rvShaixuan;
        this.tvComplete = tvComplete;
        this.tvReset = tvReset;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching; the caller places getRoot() itself.
     */
    public static ShaixuanDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. Attaching is a separate addView, which needs a
     * non-null parent when attachToParent is true.
     */
    public static ShaixuanDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_shaixuan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShaixuanDialogBinding bind(View rootView) {
        int id;
        // Lookups run con_bottom, img_canal, rl_title, rv_shaixuan, tv_complete, tv_reset. If the
        // first three are found and rv_shaixuan is not, id equals R.id.rv_shaixuan at the break,
        // and the two TextView lookups are skipped.
        missingId:
        {
            id = R.id.con_bottom;
            AutoConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
            if (conBottom == null) {
                break missingId;
            }

            id = R.id.img_canal;
            ImageView imgCanal = ViewBindings.findChildViewById(rootView, id);
            if (imgCanal == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_shaixuan;
            RecyclerView rvShaixuan = ViewBindings.findChildViewById(rootView, id);
            if (rvShaixuan == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // All six views were found; the cast requires the layout's top element to be a
            // RelativeLayout.
            return new ShaixuanDialogBinding((RelativeLayout) rootView, conBottom, imgCanal,
                    rlTitle, rvShaixuan, tvComplete, tvReset);
        }
        // getResourceName gives the failing id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a returned binding never carries a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
