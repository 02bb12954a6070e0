/*
 * Inflates a list-item layout rooted in a ConstraintLayout and exposes one ImageView and three
 * TextViews as final typed fields. inflate passes the new view to bind. bind looks up the four
 * children by ID and either returns a binding with none of them null or throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class WithdrawDetailRvItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView imgContent;

    public final TextView tvCenter;

    public final TextView tvKey;

    public final TextView tvValue;

    private WithdrawDetailRvItemBinding(ConstraintLayout rootView, ImageView imgContent,
            TextView tvCenter, TextView tvKey, TextView tvValue) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.tvCenter = tvCenter;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WithdrawDetailRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the call returns the inflated view, not parent, for bind to use. The
        // manual addView attaches only when requested, so parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_withdraw_detail_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WithdrawDetailRvItemBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // Breaking out of this labelled block keeps id at the ID that just failed, and the error
        // path after the block uses it; the remaining lookups are skipped.
        missingId: {
            id = R.id.img_content;
            ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_key;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Only reached when all four lookups succeed; a rootView that is not a
            // ConstraintLayout throws ClassCastException here.
            return new WithdrawDetailRvItemBinding((ConstraintLayout) rootView, imgContent, tvCenter,
                    tvKey, tvValue);
        }
        // For example, if img_content and tv_center exist but tv_key does not, id holds tv_key's
        // ID, the message names it, and tv_value is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
