/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.VerticalTabLayout), which is not
 * served here. A scrolling column of TabViews with one tab selected: tapping a tab (or
 * setTabSelected) selects it and tells the listeners, which hear onTabReselected instead when the
 * tab was already selected. The first tab added is selected without telling the listeners.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(TabView tab) {
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> setTabSelected(tabStrip.indexOfChild(v)));
        if (selectedPosition < 0) {
            selectedPosition = 0;
            tab.setChecked(true);
        }
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) tabStrip.getChildAt(position);
        if (position == selectedPosition) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < tabStrip.getChildCount()) {
            ((TabView) tabStrip.getChildAt(selectedPosition)).setChecked(false);
        }
        selectedPosition = position;
        tab.setChecked(true);
        smoothScrollTo(0, tab.getTop());
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
