/*
 * Robolectric tests of the downloads screen over real files in the public Downloads directory.
 * open records each name with saveDownload, creates a matching empty file, then launches
 * DownloadsActivity and returns its list. The tests check that deleting a row removes its file,
 * its record and its row while leaving the others, and that tapping a row plays the file by its
 * full path.
 */
package com.app.anime.room.animeroom;

import static com.app.anime.room.animeroom.CartoonFlowTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.activities.DownloadsActivity;
import com.app.anime.room.animeroom.activities.OfflineExoplayerActivity;
import com.app.anime.room.animeroom.database.AppDatabase;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private final AppDatabase db = new AppDatabase(CartoonFlowTest.main());

    private RecyclerView open(String... names) throws Exception {
        dir.mkdirs();
        for (String name : names) {
            db.saveDownload("title " + name, name);
            // createNewFile returns false when the file already exists, so a leftover file from an
            // earlier run fails the test here rather than later.
            assertTrue(new File(dir, name).createNewFile());
        }
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get().findViewById(R.id.recyclerView);
    }

    @Test
    public void deleteRemovesThatFileItsRecordAndItsRow() throws Exception {
        RecyclerView list = open("ep1.mp4", "ep2.mp4");
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        // Deleting asks for confirmation first; the positive button carries out the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper before the file, the store and the list are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "ep1.mp4").exists());
        assertTrue(new File(dir, "ep2.mp4").exists());
        assertEquals(1, db.getDownloads().size());
        assertEquals("ep2.mp4", db.getDownloads().get(0).getPath());
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's first child is expected to show the download's title, so the remaining row is
        // the one for ep2.
        assertEquals("title ep2.mp4", ((TextView) ((LinearLayout) row(list, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void rowPlaysStoredFileFromDownloadsDirectory() throws Exception {
        RecyclerView list = open("ep1.mp4");
        row(list, 0).performClick();
        // The list's context is the downloads activity, whose next started intent opens the
        // offline player.
        OfflineExoplayerActivity player = CartoonFlowTest.next((android.app.Activity) list.getContext(),
                OfflineExoplayerActivity.class);
        PlayerView view = player.findViewById(R.id.playerView);
        // Only the file name is stored, so a player URI equal to the full path shows the screen
        // joins that name with the Downloads directory.
        assertEquals(new File(dir, "ep1.mp4").getPath(),
                view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
