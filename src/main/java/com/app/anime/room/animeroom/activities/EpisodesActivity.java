/*
 * Reads the Cartoon and Playlist from the extras, binds the shared episodes list to the layout
 * once, and then fetches pages from CartoonViewModel off the main thread. Each page is appended to
 * that list in place, and the adapter is notified. The fields page, loading and lastPageReached
 * hold the paging state; loadMoreEpisodes reads them, and loadEpisodes and its callbacks change
 * them. playEpisode marks an episode seen, redraws its row and opens ExoplayerActivity.
 */
package com.app.anime.room.animeroom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.database.AppDatabase;

import app.binding2.ImageBindings;
import app.databinding.DetailsBaseBinding;
import app.model.Cartoon;
import app.model.Episode;
import app.model.Playlist;
import app.viewmodel.CartoonViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the episodes of the Playlist passed under the "playlist" extra. The list adapter
 * asks for the next page when its last row is bound.
 */
public class EpisodesActivity extends AppCompatActivity {

    DetailsBaseBinding binding;
    CartoonViewModel viewModel;
    AppDatabase seenEpisodes;
    Cartoon cartoon;
    Playlist playlist;
    /**
     * The list adapter is built once from this list, so it is only ever filled in place.
     */
    private final List<Episode> episodes = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The next page to request; it starts at 1 and goes up by one for each non-empty page.
     */
    private int page = 1;
    /**
     * True while a request is in flight, so binding the last row again does not send a duplicate
     * request.
     */
    private boolean loading = false;
    /**
     * Set by the first empty page; after that, loadMoreEpisodes sends nothing more.
     */
    private boolean lastPageReached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_episodes);

        // The list adapter reads the anime name, key and type from here when it is built.
        loadExtras();
        // Runs after loadExtras because the title comes from the playlist.
        setupToolbar();
        loadBackdrop();
        seenEpisodes = new AppDatabase(this);
        bindEpisodes();
        // The view model must exist before loadEpisodes calls it; the first request asks for page
        // 1.
        initViewModel();
        loadEpisodes();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        cartoon = (Cartoon) intent.getSerializableExtra("cartoon");
        playlist = (Playlist) intent.getSerializableExtra("playlist");
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(playlist.getTitle());
    }

    private void loadBackdrop() {
        // The field is null when the layout in use has no view with that id, and the backdrop is
        // then skipped.
        if (binding.backdropImage != null) {
            ImageBindings.loadImage(binding.backdropImage, playlist.getThumb());
        }
    }

    /**
     * Bindings run at once so the list adapter exists before a page can arrive.
     */
    private void bindEpisodes() {
        binding.setItems(episodes);
        binding.executePendingBindings();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CartoonViewModel.class);
    }

    public void loadMoreEpisodes() {
        if (!loading && !lastPageReached) {
            loadEpisodes();
        }
    }

    /**
     * page advances only when a page arrives, so a failed request is asked again next time. An
     * empty page ends the paging.
     */
    private void loadEpisodes() {
        loading = true;
        // Both callbacks run on the main thread because of observeOn, so they can touch views and
        // the list directly.
        DisposableSingleObserver<List<Episode>> observer = new DisposableSingleObserver<List<Episode>>() {
            @Override
            public void onSuccess(List<Episode> result) {
                loading = false;
                binding.loadingView.setVisibility(View.GONE);
                if (result.isEmpty()) {
                    lastPageReached = true;
                    return;
                }
                int start = episodes.size();
                episodes.addAll(result);
                // Into an empty list a full refresh is sent; otherwise only the new rows are
                // announced. For example, 20 rows held and 20 arriving gives
                // notifyItemRangeInserted(20, 20).
                if (start == 0) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    binding.recyclerView.getAdapter().notifyItemRangeInserted(start, result.size());
                }
                page++;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                binding.loadingView.setVisibility(View.GONE);
            }
        };
        viewModel.getPlaylistEpisodes(playlist.getId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Kept so that onDestroy can cancel a request still running; its callbacks then never
        // reach the destroyed views.
        disposables.add(observer);
    }

    public String getAnimeName() {
        return cartoon.getTitle();
    }

    public String getAnimeKey() {
        // The key is the playlist's id, not the cartoon's; for example, id 42 gives "42".
        return String.valueOf(playlist.getId());
    }

    public String getAnimeType() {
        return String.valueOf(cartoon.getType());
    }

    public void playEpisode(int position, Episode episode, String poster, String animeName, String animeKey, String animeType) {
        // The mark is stored before the row is redrawn, so notifyItemChanged shows the episode as
        // seen; position must be the row's current adapter index.
        seenEpisodes.markSeen(episode.getId());
        binding.recyclerView.getAdapter().notifyItemChanged(position);

        Intent intent = new Intent(this, ExoplayerActivity.class);
        // ExoplayerActivity reads these five extras under the same keys; poster becomes "thumb",
        // which is saved with a favourite.
        intent.putExtra("episode", episode);
        intent.putExtra("title", episode.getTitle());
        intent.putExtra("thumb", poster);
        intent.putExtra("playlistTitle", playlist.getTitle());
        intent.putExtra("cartoonTitle", animeName);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
