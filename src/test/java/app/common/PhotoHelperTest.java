/*
 * Builds a picture that cannot be compressed under the given limit and checks that
 * PhotoHelper.compressBitmap returns it at its full 800 by 800 size.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoHelperTest {

    @Test
    public void aPictureStillOverTheLimitAtTheLowestQualityComesBackAtThatQuality() {
        int[] pixels = new int[800 * 800];
        Random random = new Random(7);
        // Opaque random colours from a fixed seed (7) give the same picture on every run, and
        // noise barely shrinks, so a limit of 1 is out of reach.
        for (int k = 0; k < pixels.length; k++) pixels[k] = 0xFF000000 | random.nextInt(0x1000000);
        Bitmap noise = Bitmap.createBitmap(pixels, 800, 800, Bitmap.Config.ARGB_8888);

        Bitmap compressed = PhotoHelper.compressBitmap(noise, 1);

        assertEquals(800, compressed.getWidth());
        assertEquals(800, compressed.getHeight());
    }
}
