package com.app.anime.room.animeroom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.ContentServer;

/**
 * The stub content server on the port the app's settings name, a wait that runs the main looper
 * while the app's network calls come back, and a search of a screen's views.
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

    /** The first view under root, depth first, that matches. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
