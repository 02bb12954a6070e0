/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: told the
 * picked position of each level and the confirm button when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
