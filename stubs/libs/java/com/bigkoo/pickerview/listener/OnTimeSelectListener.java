/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: told the
 * picked date and the confirm button when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
