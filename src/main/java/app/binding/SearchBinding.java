/*
 * Binds the activity_search2 layout, rooted at a RelativeLayout, to fourteen typed descendants.
 * These include a RecyclerView, a ListView and two plain View fields. Inflation passes the tree to
 * bind, which checks the ids one by one, stops at the first that is absent, and only constructs
 * the binding when all are present. The fields are public and final, and each is non-null once
 * construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MaxHeightView;
import com.norvotia.mmm.widget.TitleBarLayout;

/**
 * A view binding class for the {@code activity_search2} layout.
 */
public final class SearchBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be that class.
     */
    private final RelativeLayout root;

    /**
     * conNull, imgNull, llNull and tvNull are four separately required views, bound from con_null,
     * img_null, ll_null and tv_null.
     */
    public final ConstraintLayout conNull;

    public final ConstraintLayout conType;

    public final ImageView imgDown;

    public final ImageView imgNull;

    public final LinearLayout llNull;

    public final ListView lvSort;

    public final MaxHeightView mhSort;

    /**
     * Typed TitleBarLayout here, as in the logistics binding, rather than the RelativeLayout bound
     * to rl_title in other layouts.
     */
    public final TitleBarLayout rlTitle;

    public final RecyclerView rvSearch;

    public final TextView tvNull;

    public final TextView tvRefine;

    public final TextView tvSort;

    /**
     * viewRvBg and viewSortBg are typed as plain View, so any widget class under view_rv_bg or
     * view_sort_bg satisfies the lookup.
     */
    public final View viewRvBg;

    public final View viewSortBg;

    private SearchBinding(RelativeLayout root, ConstraintLayout conNull, ConstraintLayout conType,
            ImageView imgDown, ImageView imgNull, LinearLayout llNull, ListView lvSort,
            MaxHeightView mhSort, TitleBarLayout rlTitle, RecyclerView rvSearch, TextView tvNull,
            TextView tvRefine, TextView tvSort, View viewRvBg, View viewSortBg) {
        this.root = root;
        this.conNull = conNull;
        this.conType = conType;
        this.imgDown = imgDown;
        this.imgNull = imgNull;
        this.llNull = llNull;
        this.lvSort = lvSort;
        this.mhSort = mhSort;
        this.rlTitle = rlTitle;
        this.rvSearch = rvSearch;
        this.tvNull = tvNull;
        this.tvRefine = tvRefine;
        this.tvSort = tvSort;
        this.viewRvBg = viewRvBg;
        this.viewSortBg = viewSortBg;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the caller must place getRoot() itself.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params. addView runs when attachToParent is true and
     * requires a non-null parent then.
     */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding bind(View rootView) {
        int id;
        // The labelled block ends at the first missing view. For example, if the first six views
        // are found and mh_sort is absent, id equals R.id.mh_sort at the break, and rl_title
        // through view_sort_bg are never looked up.
        missingId:
        {
            id = R.id.con_null;
            ConstraintLayout conNull = ViewBindings.findChildViewById(rootView, id);
            if (conNull == null) {
                break missingId;
            }

            id = R.id.con_type;
            ConstraintLayout conType = ViewBindings.findChildViewById(rootView, id);
            if (conType == null) {
                break missingId;
            }

            id = R.id.img_down;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.img_null;
            ImageView imgNull = ViewBindings.findChildViewById(rootView, id);
            if (imgNull == null) {
                break missingId;
            }

            id = R.id.ll_null;
            LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.lv_sort;
            ListView lvSort = ViewBindings.findChildViewById(rootView, id);
            if (lvSort == null) {
                break missingId;
            }

            id = R.id.mh_sort;
            // The generic lookup is an unchecked cast, so a different widget class under mh_sort
            // throws ClassCastException at this assignment rather than returning null.
            MaxHeightView mhSort = ViewBindings.findChildViewById(rootView, id);
            if (mhSort == null) {
                break missingId;
            }

            id = R.id.rl_title;
            TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.tv_refine;
            TextView tvRefine = ViewBindings.findChildViewById(rootView, id);
            if (tvRefine == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.view_rv_bg;
            View viewRvBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRvBg == null) {
                break missingId;
            }

            id = R.id.view_sort_bg;
            View viewSortBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSortBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The argument order must match the
            // constructor, because several parameters share a type and a swap would still compile.
            return new SearchBinding((RelativeLayout) rootView, conNull, conType, imgDown, imgNull,
                    llNull, lvSort, mhSort, rlTitle, rvSearch, tvNull, tvRefine, tvSort, viewRvBg,
                    viewSortBg);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException instead of producing a partly null
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
