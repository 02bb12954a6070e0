package com.norvotia.mmm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.heelscrush.pumps.R;

/**
 * One input row of a form (email, password, code, name): an edit field that takes the whole row.
 * <p>
 * The layout's android:hint and android:inputType go to the field, so a password row set to
 * textPassword hides what is typed. getContent gives the text as typed, setContent replaces it.
 */
public class MyIEView extends LinearLayout {
    private EditText etContent;

    public MyIEView(Context context) {
        this(context, null);
    }

    public MyIEView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIEView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        etContent = new AppCompatEditText(context);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etContent.setTextColor(context.getColor(R.color.color_323232));
        etContent.setHintTextColor(context.getColor(R.color.color_999999));
        etContent.setSingleLine(true);
        etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        if (attrs != null) {
            // Sorted ascending, as obtainStyledAttributes requires.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
            etContent.setHint(a.getText(0));
            if (a.hasValue(1)) {
                etContent.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
            }
            a.recycle();
        }
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setContent(String content) {
        etContent.setText(content);
        // The cursor goes after the text, ready to continue typing.
        etContent.setSelection(etContent.getText().length());
    }

    public EditText getEditText() {
        return etContent;
    }
}
