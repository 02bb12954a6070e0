package com.norvotia.mmm.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * The last row of a paged list, which tells how loading the next page goes: nothing while the
 * list is idle (Normal), a spinner with "Loading…" while a page is on its way (Loading), and a
 * "no more" line once the last page is in (TheEnd). LoadingFooterHelper puts it under a list and
 * changes its state.
 */
public class LoadingFooter extends LinearLayout {

    public enum LoadingState {
        /** Idle: the row is empty, one pixel high so that scrolling to the end of the list reaches it. */
        Normal,
        /** The next page is loading. */
        Loading,
        /** The list has no more pages. */
        TheEnd
    }

    private LoadingState state = LoadingState.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setMinimumHeight(1);
        int padding = Utils.dpToPx(context, 12);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = Utils.dpToPx(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.topMargin = padding;
        progressParams.bottomMargin = padding;
        progressParams.rightMargin = Utils.dpToPx(context, 8);
        addView(progressBar, progressParams);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(context.getColor(R.color.color_999999));
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setState(LoadingState.Normal);
    }

    public LoadingState getState() {
        return state;
    }

    public void setState(LoadingState state) {
        this.state = state;
        switch (state) {
            case Loading:
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.loading_footer_loading);
                break;
            case TheEnd:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.loading_footer_the_end);
                break;
            default:
                // With both children gone the row measures to no height.
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
        }
    }
}
