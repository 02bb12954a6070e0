/*
 * Binds the activity_search_type_header layout, a RelativeLayout root holding one required
 * ImageView. inflate builds the tree, and bind looks up img_type, constructing the binding only
 * when it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the {@code activity_search_type_header} layout.
 */
public final class SearchTypeHeaderBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one.
     */
    private final RelativeLayout root;

    public final ImageView imgType;

    private SearchTypeHeaderBinding(RelativeLayout root, ImageView imgType) {
        this.root = root;
        this.imgType = imgType;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static SearchTypeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; when attachToParent is true, parent must be non-null for
     * addView.
     */
    public static SearchTypeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_type_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchTypeHeaderBinding bind(View rootView) {
        int id;
        // With a single lookup, a failure always reports img_type.
        missingId:
        {
            id = R.id.img_type;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            // The cast runs only after img_type was found.
            return new SearchTypeHeaderBinding((RelativeLayout) rootView, imgType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
