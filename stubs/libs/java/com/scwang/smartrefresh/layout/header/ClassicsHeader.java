/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader),
 * which is not served here. The header that SmartRefreshLayout shows above its content: a title
 * for the current state and, after the first finished refresh, the last update time. The texts
 * are static so that an app can set them once for its language.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {

    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing…";
    public static String REFRESH_HEADER_LOADING = "Loading…";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refreshed";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    /** A SimpleDateFormat pattern for the last update line. */
    public static String REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

    private final TextView titleText;
    private final TextView updateText;
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(Color.DKGRAY);
        updateText = new TextView(context);
        updateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        updateText.setTextColor(Color.GRAY);
        updateText.setVisibility(View.GONE);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(updateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setText(REFRESH_HEADER_PULLING);
    }

    /** Shows the title of the given state; a finished refresh also records the update time. */
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                titleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case RefreshFinish:
                titleText.setText(REFRESH_HEADER_FINISH);
                lastUpdate = new Date();
                break;
            default:
                return;
        }
        if (lastUpdate != null) {
            updateText.setText(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(lastUpdate));
            updateText.setVisibility(View.VISIBLE);
        }
    }

    public CharSequence getTitle() {
        return titleText.getText();
    }
}
