/*
 * Wraps the activity_faq_detail layout, a ScrollView root with three required children, in one
 * object that has a typed field for each child. inflate builds the view tree and then calls bind,
 * while bind can also be used alone on an existing root. If any child is missing, bind throws a
 * NullPointerException naming the first missing ID, in lookup order, instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class FaqDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ScrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * titleBar is bound from R.id.rl_title and faqDesText from R.id.tv_faq_des; only tvFaqTitle
     * keeps its ID's spelling.
     */
    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView faqDesText;

    @NonNull
    public final TextView tvFaqTitle;

    private FaqDetailBinding(@NonNull ScrollView rootView, @NonNull TitleBarLayout rlTitle,
            @NonNull TextView tvFaqDes, @NonNull TextView tvFaqTitle) {
        this.root = rootView;
        this.titleBar = rlTitle;
        this.faqDesText = tvFaqDes;
        this.tvFaqTitle = tvFaqTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so the returned view is the
        // layout root; attaching, if any, follows as a separate step.
        View root = inflater.inflate(R.layout.activity_faq_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block.
        int id;
        // The break leaves id holding the ID whose lookup failed. For example, with rl_title
        // present and tv_faq_des absent, the message names tv_faq_des, even if tv_faq_title is
        // also missing.
        missingId: {
            id = R.id.rl_title;
            TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_faq_des;
            TextView tvFaqDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqDes == null) {
                break missingId;
            }

            id = R.id.tv_faq_title;
            TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqTitle == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a ScrollView.
            return new FaqDetailBinding((ScrollView) rootView, rlTitle, tvFaqDes, tvFaqTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
