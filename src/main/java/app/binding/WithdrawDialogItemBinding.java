/*
 * Binds a row of activity_withdraw_dialog_rv_item: four ImageViews, three TextViews and a
 * background View under a ConstraintLayout root. inflate creates the row and passes it to bind.
 * bind looks up each id once, from img_delete through view_bg, and throws on the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

public final class WithdrawDialogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final TextView tvDefault;

    /**
     * tvDescription is the view with id tv_des; the other fields keep their id names.
     */
    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    /**
     * viewBg is a plain View, so the lookup accepts any view class at view_bg.
     */
    @NonNull
    public final View viewBg;

    /**
     * The four ImageView parameters share a type, so the call in bind must keep them in id order.
     * Otherwise the wrong image would land in each field without any compile error; the same holds
     * for the three TextViews.
     */
    private WithdrawDialogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
            @NonNull ImageView imgLogo, @NonNull ImageView imgRight,
            @NonNull TextView tvDefault, @NonNull TextView tvDes, @NonNull TextView tvName,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.imgLogo = imgLogo;
        this.imgRight = imgRight;
        this.tvDefault = tvDefault;
        this.tvDescription = tvDes;
        this.tvName = tvName;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater leaves the row unattached; it is added below only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw_dialog_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawDialogItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If img_logo and tv_name were both absent, the block
        // would break at img_logo and the message would name it.
        missingId: {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new WithdrawDialogItemBinding((ConstraintLayout) rootView, imgDelete, imgEdit,
                    imgLogo, imgRight, tvDefault, tvDes, tvName, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
