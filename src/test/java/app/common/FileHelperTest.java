/*
 * Checks that FileHelper.getUriForFile turns a file in the external cache directory into a content
 * URI of the app's file provider, and that a null file throws NullPointerException.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Test
    public void cacheFileGetsContentUriOfTheAppFileProvider() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getExternalCacheDir(), "image.png");

        Uri uri = FileHelper.getUriForFile(context, file);

        assertEquals("content", uri.getScheme());
        assertEquals("com.heelscrush.pumps.fileprovider", uri.getAuthority());
        // Only the file name at the end is checked, since the rest of the path comes from the
        // provider's path mapping.
        assertTrue(uri.getPath().endsWith("/image.png"));
    }

    @Test(expected = NullPointerException.class)
    public void nullFileIsRefused() {
        FileHelper.getUriForFile(RuntimeEnvironment.getApplication(), null);
    }
}
