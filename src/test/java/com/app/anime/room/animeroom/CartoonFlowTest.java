/*
 * Robolectric tests that walk the cartoon screens against TestServer. One goes from the cartoon
 * list to details, favourites, playlists and episodes; the other goes from an episode row through
 * the quality dialog to the player. Each step takes the intent the previous activity started and
 * builds the next activity from it with next, so started intents are consumed in order. row idles
 * the main looper briefly before fetching a view holder, and shown waits for an exact item count,
 * so assertions do not run ahead of asynchronous loads.
 */
package com.app.anime.room.animeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.activities.*;
import com.app.anime.room.animeroom.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.model.Cartoon;
import app.model.Episode;
import app.model.Playlist;
import app.ui.cartoons.CartoonListFragment;

@RunWith(RobolectricTestRunner.class)
public class CartoonFlowTest {

    @Test
    public void favouriteCartoonOpensItsPlaylistsAndEpisodes() throws Exception {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartoonListFragment).findFirst().get();
        RecyclerView cartoons = tab.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> cartoons.getChildCount() > 0);
        row(cartoons, 0).performClick();
        InformationActivity info = next(main, InformationActivity.class);
        View add = info.findViewById(R.id.addFavoriteButton);
        View remove = info.findViewById(R.id.removeFavoriteButton);
        add.performClick();
        // Adding a favourite swaps the two buttons, hiding add and showing remove.
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(View.VISIBLE, remove.getVisibility());

        // Menu item id 1 is expected to open the favourite cartoons screen, whose list must then
        // hold the one cartoon just added.
        shadowOf(main).clickMenuItem(1);
        FavoriteCartoonsActivity favorites = next(main, FavoriteCartoonsActivity.class);
        RecyclerView favoriteList = TestServer.<RecyclerView>find(favorites.getWindow().getDecorView(), RecyclerView.class::isInstance);
        assertEquals(1, favoriteList.getAdapter().getItemCount());
        row(favoriteList, 0).performClick();
        // A favourite row leads on to its playlists and then to the first playlist's ten episodes.
        shown(openFirstPlaylist(next(favorites, PlayListsActivity.class)), 10);

        // The details screen is still alive, so removing from it changes the same store the
        // favourites screen reads when it is launched again, which then shows no rows.
        remove.performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        shadowOf(main).clickMenuItem(1);
        favorites = next(main, FavoriteCartoonsActivity.class);
        assertEquals(0, TestServer.<RecyclerView>find(favorites.getWindow().getDecorView(), RecyclerView.class::isInstance).getAdapter().getItemCount());
    }

    @Test
    public void lastRowLoadsNextPageAndEachTapPlaysTheQualityPickedAndMarksSeen() throws Exception {
        TestServer.start();
        Intent intent = new Intent(main(), PlayListsActivity.class)
                .putExtra("cartoon", new Cartoon(1, "Sky Lantern Knights", "", 8));
        EpisodesActivity episodes = openFirstPlaylist(
                Robolectric.buildActivity(PlayListsActivity.class, intent).setup().get());
        RecyclerView list = shown(episodes, 10);
        // Scrolling to the tenth row makes the list bind its last row, which loads the next page
        // and grows the list from 10 to 12.
        list.scrollToPosition(9);
        shown(episodes, 12);
        assertEquals(R.drawable.ic_not_seen, seenIcon(list, 9));

        // A tap opens a dialog of qualities instead of playing at once.
        row(list, 9).performClick();
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(qualities.getItemAtPosition(1).toString().contains("480"));
        // Choosing position 1, the 480 entry, starts the player with an episode whose video URL
        // ends in "m.mp4", and marks that episode seen both in the store and on its row.
        qualities.performItemClick(null, 1, 1);
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals(ExoplayerActivity.class.getName(), play.getComponent().getClassName());
        Episode episode = (Episode) play.getSerializableExtra("episode");
        assertTrue(episode.getVideo(), episode.getVideo().endsWith("m.mp4"));
        assertTrue(new AppDatabase(main()).isSeen(episode.getId()));
        assertEquals(R.drawable.ic_seen_icon, seenIcon(list, 9));

        // A second tap on the same row picking position 0 gives a URL ending in "ep10s.mp4", so
        // the position picked each time decides the video.
        row(list, 9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        episode = (Episode) shadowOf(episodes).getNextStartedActivity().getSerializableExtra("episode");
        assertTrue(episode.getVideo(), episode.getVideo().endsWith("ep10s.mp4"));
    }

    static android.app.Application main() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }


    static View row(RecyclerView list, int position) {
        // 50 ms of idle time lets pending posts and layout run; without it
        // findViewHolderForAdapterPosition can return null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int seenIcon(RecyclerView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.seenIcon);
        // The shadow records which drawable resource the icon came from, so the test compares
        // resource ids rather than images.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    static RecyclerView shown(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for an exact count, so the 10 and 12 checks also catch a list that grows too far.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static EpisodesActivity openFirstPlaylist(PlayListsActivity playLists) throws Exception {
        // The cartoon with id 1 is expected to have two playlists, the first titled "Season 1".
        View season = row(shown(playLists, 2), 0);
        assertEquals("Season 1", ((TextView) season.findViewById(R.id.title)).getText().toString());
        season.performClick();
        EpisodesActivity episodes = next(playLists, EpisodesActivity.class);
        // The episodes screen must receive the same cartoon and playlist that the tapped row held,
        // each with id 1.
        assertEquals(1, ((Cartoon) episodes.getIntent().getSerializableExtra("cartoon")).getId().intValue());
        assertEquals(1, ((Playlist) episodes.getIntent().getSerializableExtra("playlist")).getId());
        return episodes;
    }
}
