/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind), which is not served
 * here: an item that tells the wheel the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
