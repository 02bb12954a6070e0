/*
 * Updates and looks up selection indices against a PickerImages set.
 */
package app.photopicker;

import app.photopicker.data.PickerImages;

public interface SelectionManager {
    void updateSelection(int currentItem, PickerImages images);
    int indexOfSelection(int position, PickerImages images);
}
