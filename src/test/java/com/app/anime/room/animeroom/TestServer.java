package com.app.anime.room.animeroom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/**
 * The stub content server on the port the app's settings name, and a wait that runs the main
 * looper while the app's network calls come back.
 */
public final class TestServer {
    public static ContentServer server;

    public static ContentServer start() throws Exception {
        if (server == null) {
            server = new ContentServer("stubs/content.json", 18089);
            server.start();
        }
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
