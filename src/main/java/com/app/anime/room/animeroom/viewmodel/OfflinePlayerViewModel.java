package com.app.anime.room.animeroom.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Holds the player of a player screen, so it lives as long as the screen's view model and is
 * released with it.
 */
public class OfflinePlayerViewModel extends AndroidViewModel {

    private SimpleExoPlayer player;

    public OfflinePlayerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a player for a URL or a file path, prepared and set to play.
     */
    public SimpleExoPlayer createPlayer(String source) {
        player = new SimpleExoPlayer.Builder(getApplication()).build();
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getApplication()))
                .createMediaSource(MediaItem.fromUri(source)));
        player.prepare();
        player.setPlayWhenReady(true);
        return player;
    }

    /**
     * Prepares the player again, after the connection came back.
     */
    public void retry() {
        player.prepare();
    }

    @Override
    protected void onCleared() {
        if (player != null) {
            player.release();
        }
    }
}
