package app.photopicker;

import java.util.ArrayList;

/**
 * Holds the paths of the selected images.
 */

public class SelectedImages {
    /**
     * A single static list shared by the whole process. ArrayList is not synchronized, so touch it
     * from one thread.
     */
    public static  ArrayList<String> selectedPaths = new ArrayList<String>();
}
