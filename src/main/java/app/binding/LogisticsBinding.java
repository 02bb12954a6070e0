/*
 * Binds the activity_logistics layout to a title bar and a RecyclerView under a LinearLayout root.
 * Inflation feeds bind, which requires both ids and throws NullPointerException naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

/**
 * A view binding class for the {@code activity_logistics} layout.
 */
public final class LogisticsBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Typed TitleBarLayout, while the same rl_title id is bound as RelativeLayout in other layouts
     * here; each binding follows its own layout's widget class.
     */
    public final TitleBarLayout rlTitle;

    public final RecyclerView rvLogistic;

    private LogisticsBinding(LinearLayout root, TitleBarLayout rlTitle, RecyclerView rvLogistic) {
        this.root = root;
        this.rlTitle = rlTitle;
        this.rvLogistic = rvLogistic;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LogisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks rl_title before rv_logistic, so if both were missing the message would name only
     * rl_title.
     */
    public static LogisticsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rl_title;
            TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_logistic;
            RecyclerView rvLogistic = ViewBindings.findChildViewById(rootView, id);
            if (rvLogistic == null) {
                break missingId;
            }

            // Both views were found; the cast requires a LinearLayout root.
            return new LogisticsBinding((LinearLayout) rootView, rlTitle, rvLogistic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the failing id goes into the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
