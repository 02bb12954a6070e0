/*
 * Serializable listener for picker events: path select and unselect, single pick, camera file, and
 * preview position with selection state.
 */
package app.photopicker;

import java.io.File;
import java.io.Serializable;

public interface PickerCallback extends Serializable {
    void onImageSelected(String path);
    void onImageUnselected(String path);
    void onSingleImageSelected(String path);
    void onCameraShot(File image);
    void onPreviewChanged(int currentItem, int itemsCount, boolean itemSelected);
}
