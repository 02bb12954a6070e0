/*
 * Binds activity_withdraw_method_list: a LinearLayout root holding one RecyclerView with id rv,
 * exposed as recyclerView. The one-argument inflate gives a tree with no parent. Both overloads
 * end in bind, which throws if rv is absent.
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

public final class WithdrawMethodListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private WithdrawMethodListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.recyclerView = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawMethodListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no parent and no layout parameters built from
        // its XML attributes during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawMethodListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below, never in the inflater, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_withdraw_method_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawMethodListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is a single required id, so a failure always reports rv.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new WithdrawMethodListBinding((LinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
