/*
 * Follows a first start under Robolectric. The package's launch intent must point at Home, Home
 * must finish at once and start SplashActivity, and the splash must show its preview picture and
 * its start text. The test waits for Glide, prints the texts on screen, and saves a PNG only in
 * the NATIVE graphics mode.
 */
package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.SplashActivity;
import com.ios.iphone.ios13.launcherios14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app as its host does; the README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensHomeThenSplashOnFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Reading the launch intent from the PackageManager checks the manifest's launcher entry
        // rather than naming Home directly.
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        // setup runs the activity through create to resume; by then Home has already called finish
        // and leaves the splash as its next started activity.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        View screen = splash.getWindow().getDecorView();
        // Glide decodes the page's picture on its own threads and sets it on the main looper.
        ImageView page = screen.findViewById(R.id.activity_splash_item_ivPreview);
        // Up to 200 rounds of 10 ms, about 2 seconds in all. Each round idles the main looper so
        // that Glide's posted result is applied before the check.
        for (int i = 0; i < 200 && page.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page.getDrawable());
        assertTrue(TestHelper.texts(screen).contains(app.getString(R.string.splash_start)));
        System.out.println("First screen (" + splash.getClass().getSimpleName() + ") shows: " + TestHelper.texts(screen));
        // The screenshot is taken only when the run sets robolectric.graphicsMode to NATIVE; other
        // runs skip it.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/screen.png");
        }
    }
}
