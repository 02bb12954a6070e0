/*
 * Binds the activity_policy_terms layout, whose LinearLayout root holds one required ListView with
 * id lv_about, exposed as aboutList. Both inflate overloads end in bind, which throws if that list
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class PolicyTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView aboutList;

    private PolicyTermsBinding(@NonNull LinearLayout rootView, @NonNull ListView aboutList) {
        this.rootView = rootView;
        this.aboutList = aboutList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; it is attached below only on request, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_policy_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyTermsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single view there is one way out of the block: either lv_about is found and a
            // binding is returned, or id still holds lv_about for the message below.
            id = R.id.lv_about;
            ListView aboutList = ViewBindings.findChildViewById(rootView, id);
            if (aboutList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new PolicyTermsBinding((LinearLayout) rootView, aboutList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
