/*
 * Shows the playlists of one cartoon and opens the episodes screen for a tapped playlist. onCreate
 * reads the cartoon from the intent, titles the toolbar with it and binds the shared playlist
 * list. It then asks the view model for that cartoon's playlists on an IO thread, and the result
 * is appended to the list and the loading view hidden on the main thread. The pending request sits
 * in a CompositeDisposable that onDestroy disposes, so a late answer no longer reaches the views.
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

import app.databinding.ActivityPlayListsBinding;
import app.model.Cartoon;
import app.model.Playlist;
import app.viewmodel.CartoonViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the playlists of the Cartoon passed under the "cartoon" extra.
 */
public class PlayListsActivity extends AppCompatActivity {

    ActivityPlayListsBinding binding;
    CartoonViewModel viewModel;
    Cartoon cartoon;
    /**
     * The list adapter is built once from this list, so it is only ever filled in place.
     */
    private final List<Playlist> playlists = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_lists);

        // The order matters: the cartoon must be read before the toolbar uses its title and the
        // request uses its id, and the list must be bound before the request can answer.
        loadCartoon();
        setupToolbar();
        bindPlaylists();
        initViewModel();
        loadPlaylists();
    }

    private void loadCartoon() {
        // No null check follows, so an intent without a "cartoon" extra makes setupToolbar fail on
        // getTitle.
        cartoon = (Cartoon) getIntent().getSerializableExtra("cartoon");
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(cartoon.getTitle());
    }

    /**
     * Bindings run at once so the list adapter exists before a result can arrive.
     */
    private void bindPlaylists() {
        binding.setPlaylists(playlists);
        binding.executePendingBindings();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CartoonViewModel.class);
    }

    private void loadPlaylists() {
        DisposableSingleObserver<List<Playlist>> observer = new DisposableSingleObserver<List<Playlist>>() {
            @Override
            public void onSuccess(List<Playlist> result) {
                // Runs on the main thread because of observeOn; the data is added in place because
                // the adapter holds this very list.
                playlists.addAll(result);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides the loading view; the list stays empty and nothing
                // retries.
                binding.loadingView.setVisibility(View.GONE);
            }
        };
        viewModel.getPlaylists(cartoon.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Tracked so onDestroy can cancel it; otherwise a response arriving after destruction
        // would still touch the binding of a finished screen.
        disposables.add(observer);
    }

    public void openPlaylist(Playlist playlist) {
        Intent intent = new Intent(this, EpisodesActivity.class);
        // EpisodesActivity receives both the cartoon and the chosen playlist, which the flow test
        // checks by id.
        intent.putExtra("cartoon", cartoon);
        intent.putExtra("playlist", playlist);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to whichever screen started it; the item still
            // goes on to super afterwards.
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
