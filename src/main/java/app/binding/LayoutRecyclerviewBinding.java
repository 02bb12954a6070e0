/*
 * Binds layout_recyclerview, whose root is itself a RecyclerView, so there are no children to look
 * up. bind only checks for null and casts. inflate inflates without attaching, optionally adds the
 * root to parent, and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

/**
 * recyclerView and the private rootView always hold the same object.
 */
public final class LayoutRecyclerviewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RecyclerView rootView;

    /**
     * bind passes the same cast view for both arguments.
     */
    private LayoutRecyclerviewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. Attachment stays false during
     * inflation, so the RecyclerView root itself is returned.
     */
    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this explicit check is what stops a null root from being
        // stored. The exception message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException, since no id lookup
        // is involved.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new LayoutRecyclerviewBinding((RecyclerView) rootView, recyclerView);
    }
}
