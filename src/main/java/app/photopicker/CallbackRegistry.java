/*
 * Associates a PickerEntry with an integer request code.
 */
package app.photopicker;

import app.photopicker.data.PickerEntry;

public interface CallbackRegistry {
    void registerCallback(int requestCode, PickerEntry entry);
}
