/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * is not served here. A container for one content view: pulling the content down past the header
 * height and releasing it starts a refresh, pulling it up at its end (when load-more is enabled)
 * starts a load-more. The layout stays in that state, with the ClassicsHeader or ClassicsFooter
 * showing, until finishRefresh or finishLoadMore is called.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How long the finished header or footer stays in view before it slides away. */
    private static final int FINISH_SHOW_MILLIS = 300;

    private final ClassicsHeader header;
    private final ClassicsFooter footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;

    /** Distance the content is moved: above 0 the header shows, below 0 the footer. */
    private int spinner;
    private float downY;
    /** 1 while the content is pulled down, -1 while it is pulled up, 0 when not dragging. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(50);
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        moveSpinner(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private void moveSpinner(int value) {
        spinner = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - headerHeight);
        footer.setTranslationY(value + footerHeight);
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }

    private void setState(RefreshState newState) {
        state = newState;
        header.onStateChanged(newState);
        footer.onStateChanged(newState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            startDragIfPulled(ev.getY());
        }
        return dragDirection != 0;
    }

    private void startDragIfPulled(float y) {
        if (state != RefreshState.None) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && !contentCanScroll(-1)) {
            dragDirection = 1;
            downY = y;
        } else if (dy < -touchSlop && enableLoadMore && !contentCanScroll(1)) {
            dragDirection = -1;
            downY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfPulled(ev.getY());
                }
                if (dragDirection != 0) {
                    // The content follows the finger at half speed, and only in the pull direction.
                    int distance = (int) ((ev.getY() - downY) / 2);
                    // The stub moves the content at half the finger's distance and sets no limit.
                    // The library damps the pull more the farther it goes and caps it at a maximum
                    // drag height.
                    distance = dragDirection > 0 ? Math.max(distance, 0) : Math.min(distance, 0);
                    moveSpinner(distance);
                    if (dragDirection > 0) {
                        setState(distance >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        setState(-distance >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        // The content jumps straight back to rest. The library animates the
                        // spinner back, and it also animates it open in startRefresh and
                        // startLoadMore.
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Shows the finished state for a moment, then moves the content back. */
    private void finish(RefreshState busy, RefreshState finished, int delayed) {
        postDelayed(() -> {
            if (state != busy) {
                return;
            }
            setState(finished);
            state = RefreshState.None;
            postDelayed(() -> {
                if (state == RefreshState.None && dragDirection == 0) {
                    moveSpinner(0);
                }
            }, FINISH_SHOW_MILLIS);
        }, Math.max(delayed, 0));
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        // The header is put fully open at once and onRefresh runs before autoRefresh returns. The
        // library first animates the header down and starts the refresh afterwards.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, delayed);
        return this;
    }

    public RefreshState getState() {
        return state;
    }
}
