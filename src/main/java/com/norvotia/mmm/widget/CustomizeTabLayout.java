/*
 * Builds a row of tabs from a list of beans and highlights one of them. setTabDate rebuilds every
 * view and fills three lists that run in parallel, and updateTabs walks them to set icons, title
 * colours and the selected state. A tap only calls the listener with the tab's position, so the
 * highlight moves only when that listener, or other code, calls setCurrentTab.
 */
package com.norvotia.mmm.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.CustomiszeTabBean;

import java.util.ArrayList;
import java.util.List;

import app.common.Utils;

/**
 * The bottom tab bar: one tab per bean, each an icon over its title (and its second line, when the
 * bean has one), with a small red badge when the bean has a badge text. A tap on a tab is reported to the listener; the tab shown as current
 * changes only through setCurrentTab, so a screen can refuse a tab (one that needs a login) and
 * keep the current one.
 */
public class CustomizeTabLayout extends LinearLayout {
    /**
     * Index i in tabs, icons and titles, and child i of this layout, all belong to the same tab;
     * updateTabs depends on that alignment.
     */
    private final List<CustomiszeTabBean> tabs = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    /**
     * Kept across setTabDate calls, so rebuilding the tabs keeps the same tab highlighted while it
     * still exists.
     */
    private int currentTab = 0;
    private OnTabListener mListener;

    public CustomizeTabLayout(Context context) {
        this(context, null);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabDate(ArrayList<CustomiszeTabBean> tabBeans) {
        // Views and lists are cleared together, so a second call starts from nothing and the
        // indexes stay aligned.
        removeAllViews();
        tabs.clear();
        icons.clear();
        titles.clear();
        tabs.addAll(tabBeans);
        Context context = getContext();
        int iconSize = Utils.dpToPx(context, 24);
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            CustomiszeTabBean bean = tabs.get(i);

            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);

            FrameLayout iconFrame = new FrameLayout(context);
            ImageView icon = new ImageView(context);
            // The icon sits in a FrameLayout so that a badge can overlay its top-end corner
            // without moving the icon.
            iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
            if (!TextUtils.isEmpty(bean.getBadgeText())) {
                iconFrame.addView(createBadge(context, bean.getBadgeText()),
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(context);
            title.setText(bean.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (!TextUtils.isEmpty(bean.getSubText())) {
                TextView subText = new TextView(context);
                subText.setText(bean.getSubText());
                subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                // The second line always uses the normal colour; it is not stored in any list, so
                // updateTabs never recolours it.
                subText.setTextColor(bean.getNormalColor());
                subText.setSingleLine(true);
                tab.addView(subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }

            tab.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            });
            icons.add(icon);
            titles.add(title);
            // A width of 0 with weight 1 splits the row evenly: four tabs in a 360px row get 90px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // If the new list is shorter, the highlight falls back to the first tab: currentTab 4 with
        // three tabs becomes 0. With an empty list, currentTab becomes 0 and nothing is drawn.
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    private static TextView createBadge(Context context, String text) {
        TextView badge = new TextView(context);
        badge.setText(text);
        badge.setTextColor(context.getColor(R.color.white));
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        int padding = Utils.dpToPx(context, 3);
        badge.setPadding(padding, 0, padding, 0);
        badge.setMinWidth(Utils.dpToPx(context, 14));
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getColor(R.color.color_D9121F));
        // A 7dp corner radius on a badge at least 14dp wide rounds its ends; longer text stretches
        // it into a pill.
        background.setCornerRadius(Utils.dpToPx(context, 7));
        badge.setBackground(background);
        return badge;
    }

    /**
     * There is no range check and the listener is not called; a position outside the tabs leaves
     * every tab unselected.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void setmListener(OnTabListener listener) {
        this.mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            CustomiszeTabBean bean = tabs.get(i);
            boolean selected = i == currentTab;
            icons.get(i).setImageResource(selected ? bean.getIconSelected() : bean.getIcon());
            titles.get(i).setTextColor(selected ? bean.getSelectedColor() : bean.getNormalColor());
            // Marking the tab view itself as selected lets state-based backgrounds on the tab
            // follow the highlight too.
            getChildAt(i).setSelected(selected);
        }
    }

    public interface OnTabListener {
        void onTabSelected(int postion);
    }
}
