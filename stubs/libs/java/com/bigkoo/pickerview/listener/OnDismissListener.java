/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: told when a
 * picker closes, whether confirmed or cancelled; the argument is the picker.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
