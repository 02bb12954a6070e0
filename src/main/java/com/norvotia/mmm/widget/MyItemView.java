package com.norvotia.mmm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.heelscrush.pumps.R;

/**
 * A menu row of the "My" page: the item name at the start and a forward arrow at the end. The name
 * comes from android:text in the layout, or from setItemName where the row shows a current value.
 */
public class MyItemView extends TextView {

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.right, 0);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPaddingRelative(padding, 0, padding, 0);
    }

    public void setItemName(String name) {
        setText(name);
    }
}
