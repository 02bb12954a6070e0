/*
 * Keeps a row of tabs in step with a ViewPager2 through one page-change callback. While pages
 * move, it records the page and the fraction towards the next one, scrolls the row and redraws;
 * when a page is selected, it restyles the tab texts. setViewPager builds the tabs and registers
 * that callback, onMeasure chooses equal shares or natural widths, and onDraw paints the line from
 * the recorded page and fraction.
 */
package com.norvotia.mmm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * A row of text tabs over a ViewPager2, with a line under the current one that follows the pages
 * as they move. Tapping a tab shows its page. Tabs share the width equally while they fit, and the
 * row scrolls sideways when they do not.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {
    /** No tab text is bold. */
    public static final int TEXT_BOLD_NONE = 0;
    /** Only the current tab's text is bold. */
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    /** Every tab's text is bold. */
    public static final int TEXT_BOLD_BOTH = 2;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager2 viewPager;
    /**
     * Index of the left-hand page while pages move, read by scrollToCurrentTab and onDraw together
     * with currentOffset, the fraction (0 up to below 1) of the way to the next page.
     */
    private int currentTab;
    private float currentOffset;
    private int textBold = TEXT_BOLD_NONE;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left-hand page during a swipe: going from page 2 to 3 gives position
            // 2 with the offset rising towards 1.
            currentTab = position;
            currentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Text styles change only when a page is settled on, while the line moves with every
            // scrolled frame.
            updateTabStyles(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        // As a ViewGroup this view skips onDraw unless this flag is cleared; without it, the line
        // under the tab would never show.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = Utils.dpToPx(context, 2);
        tabPadding = Utils.dpToPx(context, 12);
        selectedColor = context.getColor(R.color.color_323232);
        normalColor = context.getColor(R.color.color_999999);
        indicatorPaint.setColor(selectedColor);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one tab per title, tied to the pager: the pager's adapter must already be set, with
     * one page per title.
     */
    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(v -> {
                // Uses the field at tap time, which is the pager the row is tied to. Tapping the
                // current tab does nothing.
                if (this.viewPager.getCurrentItem() != position) {
                    this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // State comes from the pager's current item before the callback is registered, so the
        // first draw puts the line under that tab.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        updateTabStyles(currentTab);
        invalidate();
    }

    /**
     * TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH.
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        // Restyles at once. A value other than the three constants makes no text bold.
        updateTabStyles(currentTab);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs that do not fit side by side keep their own width and the row scrolls.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
            // Each pass starts again from equal shares, because an earlier pass may have switched
            // the tabs to their own widths, and the titles or the width may have changed since.
            params.width = 0;
            params.weight = 1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int needed = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            needed += tab.getMeasuredWidth();
        }
        // For example, with 1000 pixels available, tabs needing 300, 350 and 400 add up to 1050,
        // so they switch to wrap_content and the row scrolls. At 300 each they would fit and share
        // the 1000 equally.
        if (needed > available) {
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0;
            }
            // Measured again so the container takes the new widths.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? selectedColor : normalColor);
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && isSelected);
            tab.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        // getChildAt gives null for an index past the last tab, for example before any tabs are
        // set.
        if (tab == null) {
            return;
        }
        // Keeps the current tab roughly in the middle of the row.
        int target = (int) (tab.getLeft() + currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // For example, a tab at 600 that is 200 wide, with offset 0.5 in a row 1000 wide, gives
        // 600 + 100 - 400 = 300. A negative target is clamped to 0 here, and
        // HorizontalScrollView.scrollTo keeps a target past the end within the scroll range.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The canvas is already shifted by the scroll, so tab positions plus the container's left
        // edge place the line.
        float left = tabsContainer.getLeft() + tab.getLeft();
        float right = tabsContainer.getLeft() + tab.getRight();
        // Between two pages, the line slides towards the next tab.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            // For example, tab 0 spanning 0 to 300 and tab 1 spanning 300 to 700 at offset 0.5
            // give a line from 150 to 500, before the inset below.
            left += currentOffset * (next.getLeft() - tab.getLeft());
            right += currentOffset * (next.getRight() - tab.getRight());
        }
        int bottom = getHeight() - getPaddingBottom();
        // The line is inset by tabPadding at both ends, so it spans the text area rather than the
        // whole tab. It sits on the bottom padding edge and is indicatorHeight high.
        canvas.drawRect(left + tabPadding, bottom - indicatorHeight, right - tabPadding, bottom, indicatorPaint);
    }
}
