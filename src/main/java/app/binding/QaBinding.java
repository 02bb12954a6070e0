/*
 * Binds activity_q_a: a LinearLayout root holding a TitleBarLayout and a RecyclerView. inflate
 * delegates to bind, which looks up rl_title before rv_qa, so a layout missing both reports
 * rl_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class QaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView qaList;

    @NonNull
    public final TitleBarLayout titleBar;

    /**
     * The constructor takes titleBar before qaList, matching the order bind finds them, although
     * the fields are declared the other way round.
     */
    private QaBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout titleBar,
            @NonNull RecyclerView qaList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.qaList = qaList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached by hand below, and only when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_q_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_title;
            // The title bar is found under the id rl_title. The generic lookup result is cast to
            // TitleBarLayout on assignment, so another view class at that id fails with
            // ClassCastException instead of reaching the message below.
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rv_qa;
            RecyclerView qaList = ViewBindings.findChildViewById(rootView, id);
            if (qaList == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new QaBinding((LinearLayout) rootView, titleBar, qaList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
