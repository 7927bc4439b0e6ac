/*
 * Robolectric tests that the splash screen shows an error and starts no other screen when it
 * cannot continue: once with no active network, and once with its database read pointed at an
 * address where nothing answers.
 */
package com.app.anime.room.animeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.anime.room.animeroom.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineShowsNoticeAndOpensNothing() throws Exception {
        TestServer.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The sleep and the looper run give work started by the splash time to post its snackbar
        // before the text is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        TextView notice = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("الانترنت غير متاح", notice.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedReadShowsToastAndOpensNothing() throws Exception {
        // The FirebaseDatabase stub reads this property for its base URL; nothing listens on port
        // 1, so the read ends in onCancelled. The property is cleared in finally so later tests
        // use the default server.
        System.setProperty("firebase.database.url", "http://localhost:1");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            String text = ShadowToast.getTextOfLatestToast();
            // The toast must carry text after "Failed", so the error's message was appended. The
            // text is also passed as the assertion message so a failure shows it.
            assertTrue(text, text.startsWith("Failed") && text.length() > "Failed".length());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.clearProperty("firebase.database.url");
        }
    }
}
