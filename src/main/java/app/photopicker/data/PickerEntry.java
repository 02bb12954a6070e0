package app.photopicker.data;

/**
 * An entry registered with CallbackRegistry for a request code. Has no fields; only its type is
 * used.
 */
public class PickerEntry {
}
