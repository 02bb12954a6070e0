/*
 * Binds activity_withdraw_method_list_header, a ConstraintLayout root whose only required child is
 * the view with id view_bg, exposed as bgText. bind throws a NullPointerException naming view_bg
 * when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class WithdrawMethodHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although its id is view_bg, this field is a TextView, so the layout must put a TextView or a
     * subclass at that id.
     */
    @NonNull
    public final TextView bgText;

    private WithdrawMethodHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bgText) {
        this.rootView = rootView;
        this.bgText = bgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The header is added to parent below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_withdraw_method_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawMethodHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_bg;
            // The generic lookup is cast to TextView on assignment. A different view class at
            // view_bg throws ClassCastException here rather than the NullPointerException below.
            TextView bgText = ViewBindings.findChildViewById(rootView, id);
            if (bgText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new WithdrawMethodHeaderBinding((ConstraintLayout) rootView, bgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
