/*
 * A single test follows the app's real start. The splash is built from the package's launch
 * intent, and the looper runs until the splash records a started activity. MainActivity is then
 * built from that intent, and the test waits until a RecyclerView with rows appears. Each
 * screenshot draws the window's decor view into an ARGB bitmap, which shows real pixels because
 * NATIVE graphics mode renders for real.
 */
package com.app.anime.room.animeroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.activities.MainActivity;
import com.app.anime.room.animeroom.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app (mvn -B -Pstart test; not part of the test suite): the stub content server, then
 * the manifest's launcher activity, followed to the main screen as a user would wait for it. Each
 * screen reached is saved as a PNG under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        // The launch intent comes from the package manager, the same one a launcher would use.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        screenshot(splash, "1-splash");
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // can still take it.
        TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        // The RecyclerView may not exist yet, so a null result counts as not ready. The wait ends
        // only when the list has at least one child.
        TestServer.waitFor(() -> {
            RecyclerView shown = TestServer.find(main.getWindow().getDecorView(), RecyclerView.class::isInstance);
            return shown != null && shown.getChildCount() > 0;
        });
        screenshot(main, "2-main");
    }


    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the screen the qualifiers set: 360x640 dp at xhdpi,
        // which is density 2.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The directory is relative to the working directory; mkdirs does nothing when it already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshots/" + name + ".png");
    }
}
