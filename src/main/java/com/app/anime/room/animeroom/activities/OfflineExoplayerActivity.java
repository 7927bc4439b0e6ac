/*
 * Plays a file stored under the public Downloads directory. onCreate sets keep-screen-on and
 * fullscreen window flags, then binds the layout and calls readDownloadFromIntent. That method
 * reads the Download and immediately calls initPlayer. initPlayer gets the player from
 * OfflinePlayerViewModel, attaches it to the player view, and registers a listener that toggles
 * the loading spinner. The fullscreen button flips the requested orientation. updateFullScreenIcon
 * keeps the button's icon matched to the current orientation, both at start and on configuration
 * changes.
 */
package com.app.anime.room.animeroom.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.anime.room.animeroom.R;
import app.databinding.OfflineExoplayerBinding;
import app.model.Download;
import com.app.anime.room.animeroom.viewmodel.OfflinePlayerViewModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.File;

public class OfflineExoplayerActivity extends AppCompatActivity {
    /**
     * Log tag for every listener callback below.
     */
    private final String TAG = OfflineExoplayerActivity.class.getSimpleName();
    OfflineExoplayerBinding binding;
    Download download;
    SimpleExoPlayer player;
    private OfflinePlayerViewModel viewModel;

    /**
     * initPlayer reads download.getPath(), so a Download must be present under "download" before
     * it is called.
     */
    private void readDownloadFromIntent() {
        Intent i = getIntent();
        download = (Download) i.getSerializableExtra("download");
        initPlayer();
    }

    /**
     * Portrait shows the open icon, and any other orientation shows the exit icon.
     */
    private void updateFullScreenIcon() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.open_full_screen));
        } else {
            binding.fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.exit_full_screen));

        }
    }

    private void initPlayer() {
        // ViewModelProviders.of(this) scopes the view model to this activity, and createPlayer
        // builds the player from a file path. For example, a download path "ep1.mp4" becomes the
        // Downloads directory path plus a separator plus "ep1.mp4".
        viewModel = ViewModelProviders.of(this).get(OfflinePlayerViewModel.class);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + download.getPath();
        player = viewModel.createPlayer(path);
        binding.playerView.setPlayer(player);
        // Most callbacks only log. onPlayerStateChanged is the only one that changes the UI.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(TAG, "onPositionDiscontinuity");
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Log.d(TAG, "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d(TAG, "onTracksChanged");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(TAG, "onLoadingChanged");
            }

            // When playWhenReady is false, neither branch runs, so the spinner keeps whatever
            // visibility it had.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged");
                // While playback is wanted, show the spinner until the player is ready.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    binding.progressBar.setVisibility(View.GONE);
                } else
                    if (playWhenReady) binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d(TAG, "onShuffleModeEnabledChanged");
            }

            @Override
            public void onSeekProcessed() {
                Log.d(TAG, "onSeekProcessed");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "onPlayerError");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d(TAG, "onRepeatModeChanged");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                Log.d(TAG, "onPlaybackParametersChanged");
            }
        });
    }

    /**
     * The icon is set right away for the orientation being requested. onConfigurationChanged sets
     * it again from the actual orientation when that change reaches the activity.
     */
    public void fullScreen(View view) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.exit_full_screen));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.open_full_screen));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreenIcon();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added. So these window calls come before the binding.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_exoplayer);
        readDownloadFromIntent();
        // Sets the initial icon, since onConfigurationChanged only runs on later changes.
        updateFullScreenIcon();

    }
}
