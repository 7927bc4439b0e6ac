/*
 * Robolectric tests that drive the app's movie and episode screens against the stub content server
 * on port 18089, plus one check on the local database. Before each test, the ad config is read
 * from the server's admob.json node into the static AppState.adConfig, and it is put back after
 * the test. Each test builds an activity, clicks views found by id or by their shown text, and
 * runs the main looper. Robolectric only records the activities the app starts, so next() takes
 * each recorded intent and the test builds the following screen from it by hand.
 */
package com.app.anime.room.animeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.activities.*;
import com.app.anime.room.animeroom.app.AppState;
import com.app.anime.room.animeroom.database.AppDatabase;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import app.model.AdConfig;
import app.model.Episode;
import app.model.Movie;
import app.ui.cartoons.CartoonSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * The stub server serves this video, and the tests check that the player's current media item
     * has exactly this URI.
     */
    static final String VIDEO = "http://localhost:18089/videos/movie1.mp4";
    /**
     * The report test checks that the server received id 1 and this name.
     */
    static final Movie MOVIE = new Movie(1, "The Cartographer of Clouds", "", VIDEO);
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * AppState.adConfig is static, so it outlives one test; the value seen before the test is kept
     * here so restoreAdConfig can put it back.
     */
    AdConfig saved;

    /** The ad config as the splash reads it from the server's admob node. */
    @Before
    public void readAdConfig() throws Exception {
        // TestServer.start creates and starts the server only when none exists, so calling it
        // before every test reuses one server for the whole run.
        TestServer.start();
        saved = AppState.adConfig;
        // ContentServer maps /admob.json to the top-level "admob" node of its data file, so this
        // is the same node the splash reads.
        try (Reader node = new InputStreamReader(new URL("http://localhost:18089/admob.json").openStream())) {
            AppState.adConfig = new Gson().fromJson(node, AdConfig.class);
        }
    }

    @After
    public void restoreAdConfig() {
        AppState.adConfig = saved;
    }

    @Test
    public void movieFromMoviesTabShowsDetailsAndPlays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial3 check ensures the JSON was parsed into a usable AdConfig before
        // MainActivity's flow depends on it.
        assertNotNull(AppState.adConfig.getInterstitial3());
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        Fragment movies = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartoonSearchFragment).findFirst().get();
        RecyclerView list = movies.getView().findViewById(R.id.recyclerView);
        // waitFor alternates looper runs and 20 ms sleeps up to 500 times, roughly ten seconds,
        // until the server's page has filled the list.
        TestServer.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // next() checks that the recorded intent targets MovieInformationActivity before it is
        // used to build that screen.
        MovieInformationActivity info = Robolectric.buildActivity(MovieInformationActivity.class,
                next(main, MovieInformationActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView story = info.findViewById(R.id.storyText);
        // The story's grandparent must have a nonzero height, which proves the details block was
        // laid out and not collapsed.
        assertTrue(((View) story.getParent().getParent()).getHeight() > 0);
        String shown = story.getText().toString();
        info.findViewById(R.id.moreButton).performClick();
        String full = story.getText().toString();
        // The full story has 528 characters; before the click the view showed exactly its first
        // 300, with no ellipsis added.
        assertEquals(528, full.length());
        assertTrue(full.startsWith("A young cartographer"));
        assertEquals(full.substring(0, 300), shown);
        assertEquals("لكل الاعمار", text(info, R.id.ageRateText));
        assertEquals("مكتمل", text(info, R.id.statusText));
        find(info.getWindow().getDecorView(), "مشاهدة").performClick();
        ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The quality dialog must offer 3 choices; picking position 1 (the second) must still hand
        // the player the movie with its single VIDEO URL.
        assertEquals(3, qualities.getAdapter().getCount());
        qualities.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Movie chosen = (Movie) next(info, ExoplayerMoviesActivity.class).getSerializableExtra("movie");
        assertEquals(VIDEO, chosen.getVideo());
    }

    @Test
    public void sameMovieIsAddedOnce() {
        AppDatabase db = new AppDatabase(app);
        assertNotEquals(-1, db.insertMovie(MOVIE));
        assertEquals(-1, db.insertMovie(MOVIE));
        assertEquals(1, db.getMovies().size());
    }

    @Test
    public void moviePlayerPlaysKeepsFavoriteDownloadsAndReturns() throws Exception {
        ExoplayerMoviesActivity player = connectedPlayer(ExoplayerMoviesActivity.class,
                new Intent(app, ExoplayerMoviesActivity.class).putExtra("movie", MOVIE), VIDEO);
        click(player, R.id.addFavoriteButton);
        assertEquals(View.VISIBLE, player.findViewById(R.id.removeFavoriteButton).getVisibility());
        // favorites() builds a fresh FavoriteMoviesActivity each time, so the row count reflects
        // what was stored, not a screen's cached list.
        assertEquals(1, favorites(FavoriteMoviesActivity.class).getChildCount());
        click(player, R.id.removeFavoriteButton);
        assertEquals(View.VISIBLE, player.findViewById(R.id.addFavoriteButton).getVisibility());
        assertEquals(0, favorites(FavoriteMoviesActivity.class).getChildCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        find(player.getWindow().getDecorView(), "تحميل").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDownloadManager records each enqueued request; the test expects exactly one, for
        // VIDEO, plus a downloads row titled with the movie's name.
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(VIDEO, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertEquals(MOVIE.getName(), new AppDatabase(app).getDownloads().get(0).getTitle());

        // Back must finish the player with RESULT_OK.
        player.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());
    }

    @Test
    public void reportReachesServerAndThanks() throws Exception {
        // Reports from earlier tests remain on the shared server, so the count is taken first and
        // the new report is read at index before.
        int before = TestServer.server.getReports().size();
        ExoplayerMoviesActivity player = Robolectric.buildActivity(ExoplayerMoviesActivity.class,
                new Intent(app, ExoplayerMoviesActivity.class).putExtra("movie", MOVIE)).setup().get();
        find(player.getWindow().getDecorView(), "ابلاغ").performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits until a dialog other than the question replaces it, which is the reply
        // shown after the server answers.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        List<JsonObject> reports = TestServer.server.getReports();
        assertEquals(before + 1, reports.size());
        JsonObject report = reports.get(before);
        assertEquals(1, report.get("id").getAsInt());
        assertEquals(MOVIE.getName(), report.get("name").getAsString());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("شكرا لك!"));
    }

    @Test
    public void episodeFavoriteReopensPlayer() throws Exception {
        String video = "http://localhost:18089/videos/ep1s.mp4";
        Episode episode = new Episode();
        episode.setVideo(video);
        Intent intent = new Intent(app, ExoplayerActivity.class).putExtra("episode", episode).putExtra("title", "الحلقة 1")
                .putExtra("thumb", "").putExtra("playlistTitle", "Season 1").putExtra("cartoonTitle", "c");
        click(connectedPlayer(ExoplayerActivity.class, intent, video), R.id.addFavoriteButton);
        RecyclerView rows = favorites(FavoriteEpisodeActivity.class);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // Clicking the favourite row must start ExoplayerActivity with an intent that plays the
        // same episode video again.
        connectedPlayer(ExoplayerActivity.class, next((Activity) rows.getContext(), ExoplayerActivity.class), video);
    }

    <T extends Activity> T connectedPlayer(Class<T> type, Intent intent, String video) {
        // The connectivity broadcast is delivered and the looper is run before the player's
        // current media item is checked.
        T player = Robolectric.buildActivity(type, intent).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        PlayerView view = player.findViewById(R.id.playerView);
        assertEquals(video, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        return player;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order. When nothing was started, the intent is null and the test stops with an
     * exception.
     */
    static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list the favourites screen shows, laid out. */
    RecyclerView favorites(Class<? extends Activity> type) {
        // Running the looper lets the list bind and lay out its rows before the first
        // RecyclerView, depth first, is returned. The result is null if the screen has none.
        Activity list = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return TestServer.find(list.getWindow().getDecorView(), RecyclerView.class::isInstance);
    }

    /**
     * The looper is run after the click so any posted work is done before the next assertion.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root showing text. */
    static <V extends View> V find(View root, String text) {
        // Only an exact match of the whole text counts. With no match this returns null, and the
        // caller's performClick then throws.
        return TestServer.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
