/*
 * Binds the dialog_home layout, whose root is a RelativeLayout, to five typed child fields. The
 * inflate overloads inflate it and call bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first absent id, or builds the binding when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Instances exist only when all five children were found, because bind is the sole caller of the
 * private constructor.
 */
public final class DialogHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView dialogList;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Private so access goes through getRoot. It is the bound view cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImage;

    /**
     * closeImage is declared last among the fields but comes first as a parameter. The argument
     * order in bind follows this list, not the declarations.
     */
    private DialogHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView dialogList,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.dialogList = dialogList;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the dialog root, not parent, is returned. parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The id is written before each search, so after a break it names the child that was
        // missing.
        missingId: {
            id = R.id.img_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // The field for this id is contentLayout. Only the id ties it to the XML.
            id = R.id.ll;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rv_dialog;
            RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
            if (dialogList == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all lookups, so a root of another type fails with
            // ClassCastException only when every child exists.
            return new DialogHomeBinding((RelativeLayout) rootView, closeImage, contentLayout,
                    dialogList, contentText, titleText);
        }
        // Builds the message from the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
