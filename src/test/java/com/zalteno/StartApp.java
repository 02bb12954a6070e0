/*
 * Launches the app with no intent extras, opens whatever the launcher started, and polls until the
 * home pager holds more than twenty texts before reading anything. Then it prints the tab labels
 * and at most thirty home texts, and draws the decor view into a bitmap saved as a file. The
 * native graphics mode and the fixed screen qualifier make the drawing render at a known size.
 */
package com.zalteno;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.ShopTestCase;

/**
 * The start as a device does it, for the README's start command (not part of the test run):
 * the shop server replacement, then the launcher, then the main screen, printed and drawn to
 * target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartApp extends ShopTestCase {

    @Test
    public void start() throws IOException {
        System.out.println("shop server replacement: " + server.baseUrl());
        // setup() drives the launcher through create, start and resume.
        Robolectric.buildActivity(UserGuidingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = open(nextStarted());
        View home = main.findViewById(R.id.view_pager);
        // Passes once the pager shows more than twenty texts, which is taken here as the sign that
        // the goods have loaded.
        waitFor("the home tab's goods", () -> texts(home).size() > 20);

        System.out.println("tabs: " + texts(main.findViewById(R.id.tab_layout)));
        List<String> items = texts(home);
        // Math.min keeps subList in range when fewer than thirty texts came back; with 25 texts
        // all 25 are printed.
        System.out.println("home tab, first items: " + items.subList(0, Math.min(30, items.size())));

        View root = main.getWindow().getDecorView();
        // createBitmap needs a non-zero width and height, so this relies on the window having been
        // laid out by the earlier setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target folder, so it must already exist;
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }
}
