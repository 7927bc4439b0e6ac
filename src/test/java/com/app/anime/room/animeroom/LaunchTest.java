/*
 * Checks that the launcher entry is the splash screen, that the splash loads the ad configuration
 * into AppState, and that it then starts MainActivity.
 */
package com.app.anime.room.animeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.app.anime.room.animeroom.activities.MainActivity;
import com.app.anime.room.animeroom.activities.SplashScreenActivity;
import com.app.anime.room.animeroom.app.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReadsAdConfigAndOpensMain() throws Exception {
        TestServer.start();
        // Cleared first, so the final check shows that this launch filled it rather than an
        // earlier test.
        AppState.adConfig = null;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.anime.room.animeroom");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The splash moves on asynchronously, so the test waits until it has started something;
        // peek leaves the intent for the next line to take.
        TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AppState.adConfig.getBanner());
    }
}
