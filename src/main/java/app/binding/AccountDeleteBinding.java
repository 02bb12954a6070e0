/*
 * Holds typed references to the root and six children of the activity_delete_account layout, so
 * callers reach them without repeated lookups. Callers get an instance either from inflate, which
 * builds the layout and passes its root to bind, or by calling bind on a view that is already
 * inflated. bind resolves the children by ID in a fixed order and builds the object only when all
 * six are found; otherwise it throws a NullPointerException naming the first ID it could not find.
 * Every field is final and is set once, by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.AutoConstraintLayout;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class AccountDeleteBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed AutoConstraintLayout because bind casts the inflated root
     * to that class.
     */
    @NonNull
    private final AutoConstraintLayout root;

    /**
     * Bound from R.id.cb, the first ID bind looks up.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TitleBarLayout rlTitle;

    /**
     * deleteText, saveText and tipText come from R.id.tv_delete, R.id.tv_save and R.id.tv_tip; the
     * field names differ from those IDs, so use the constructor assignments to map one to the
     * other.
     */
    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView tipText;

    private AccountDeleteBinding(@NonNull AutoConstraintLayout rootView,
            @NonNull AppCompatCheckBox cb, @NonNull LinearLayout llTop,
            @NonNull TitleBarLayout rlTitle, @NonNull TextView tvDelete, @NonNull TextView tvSave,
            @NonNull TextView tvTip) {
        this.root = rootView;
        this.checkBox = cb;
        this.llTop = llTop;
        this.rlTitle = rlTitle;
        this.deleteText = tvDelete;
        this.saveText = tvSave;
        this.tipText = tvTip;
    }

    @Override
    @NonNull
    public AutoConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no LayoutParams from a container and is
        // not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams from it; attachToRoot is false
        // so this call returns the layout's own root rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDeleteBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block.
        int id;
        // A failed lookup breaks out of this block with id still set to that lookup's ID, skipping
        // the return. For example, if R.id.cb is found but R.id.ll_top is not, id is R.id.ll_top
        // at the break and the exception names it.
        missingId: {
            id = R.id.cb;
            AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rl_title;
            TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not an AutoConstraintLayout.
            return new AccountDeleteBinding((AutoConstraintLayout) rootView, cb, llTop, rlTitle,
                    tvDelete, tvSave, tvTip);
        }
        // Turns the numeric ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
