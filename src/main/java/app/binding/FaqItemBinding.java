/*
 * Holds direct references to the title text, the "view all" text and the Scroll4Listview of the
 * activity_faq_rv_item layout, so callers read them as fields instead of searching the tree.
 * inflate builds the view tree and hands it to bind, which finds each child by id once and either
 * returns a binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.Scroll4Listview;

public final class FaqItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Scroll4Listview questionList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewAllText;

    private FaqItemBinding(@NonNull LinearLayout rootView, @NonNull Scroll4Listview lvQuestion,
            @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.questionList = lvQuestion;
        this.titleText = tvTitle;
        this.viewAllText = tvViewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; it is added by hand below, so bind sees the
        // same root either way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_faq_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found, and the exception names that first missing view.
        missingId: {
            id = R.id.lv_question;
            Scroll4Listview lvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new FaqItemBinding((LinearLayout) rootView, lvQuestion, tvTitle, tvViewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
