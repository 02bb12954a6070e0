/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.widget.TabView), which is not served
 * here. One tab of the strip: a title that turns bold and dark while the tab is checked.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements Checkable {

    private final TextView titleView;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setChecked(false);
    }

    public TabView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setTextColor(checked ? Color.BLACK : Color.GRAY);
        titleView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        setBackgroundColor(checked ? Color.WHITE : 0xFFF5F5F5);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
