/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind), which is not served
 * here: told the new index whenever the wheel settles on another item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
