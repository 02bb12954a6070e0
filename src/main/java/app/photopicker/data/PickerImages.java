package app.photopicker.data;

/**
 * The images SelectionManager works on. Has no fields; only its type is used.
 */
public class PickerImages {
}
