/*
 * Binds the activity_score_rv_item_header_rv_item layout, whose root is an AutoConstraintLayout,
 * to typed fields. bind casts the root, then looks up the two children and throws a
 * NullPointerException naming the first missing id. inflate inflates without attaching, optionally
 * adds the root to parent, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;
import com.norvotia.mmm.widget.SimpleRatingBar;

/**
 * The root is exposed twice: privately through getRoot and publicly as rootLayout.
 */
public final class ItemScoreHeaderBinding implements ViewBinding {
    @NonNull
    private final AutoConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    /**
     * Always the same object as rootView, since bind passes one cast view for both.
     */
    @NonNull
    public final AutoConstraintLayout rootLayout;

    @NonNull
    public final SimpleRatingBar starRating;

    private ItemScoreHeaderBinding(@NonNull AutoConstraintLayout rootView,
            @NonNull AutoConstraintLayout rootLayout, @NonNull SimpleRatingBar starRating,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.starRating = starRating;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public AutoConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_score_rv_item_header_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be an AutoConstraintLayout containing srb_star and tv_content.
     */
    @NonNull
    public static ItemScoreHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The root is cast before any lookup and has no id to report. A root of the wrong type
            // therefore fails with ClassCastException before any missing child can be named.
            AutoConstraintLayout rootLayout = (AutoConstraintLayout) rootView;

            // From here on, the id is written before each search so that a break leaves it
            // pointing at the missing child.
            id = R.id.srb_star;
            SimpleRatingBar starRating = ViewBindings.findChildViewById(rootView, id);
            if (starRating == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // rootView is cast again for the constructor's first argument, so rootLayout and
            // rootView end up as one instance.
            return new ItemScoreHeaderBinding((AutoConstraintLayout) rootView, rootLayout,
                    starRating, contentText);
        }
        // Builds the message from the resource name of the failed id, either srb_star or
        // tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
