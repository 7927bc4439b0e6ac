/*
 * Plays one episode. onCreate reads the episode and its display strings from the intent, sets
 * window flags and icons, registers a connectivity receiver and then flips the orientation. Once
 * the player exists, onStart and onStop resume and pause it. The favourite buttons add or remove
 * the episode in AppDatabase, keyed by its video. After each change the stored state is read again
 * to choose which button to show.
 */
package com.app.anime.room.animeroom.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.app.AppState;
import com.app.anime.room.animeroom.database.AppDatabase;
import com.app.anime.room.animeroom.viewmodel.OfflinePlayerViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.databinding.ExoplayerMoviesBinding;
import app.model.Episode;
import app.model.FavoriteItem;

/**
 * Plays the Episode passed under the "episode" extra. The player is built only once the network
 * receiver reports a connection, so player stays null until then.
 */
public class ExoplayerActivity extends AppCompatActivity {

    ExoplayerMoviesBinding binding;
    SimpleExoPlayer player;
    private OfflinePlayerViewModel playerViewModel;
    AppDatabase favorites;

    Episode episode;
    String title;
    String thumb;
    String playlistTitle;
    String cartoonTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must come before setContentView below, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer);

        favorites = new AppDatabase(this);
        loadEpisode();
        updateFullScreenIcon();
        updateFavoriteIcon();
        // The receiver field is assigned when the activity is constructed, before onCreate, so it
        // is non-null here; onDestroy unregisters the same instance.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Flips the current orientation, so starting in portrait requests landscape.
        fullScreen(null);
    }

    private void loadEpisode() {
        Intent intent = getIntent();
        episode = (Episode) intent.getSerializableExtra("episode");
        title = intent.getStringExtra("title");
        thumb = intent.getStringExtra("thumb");
        playlistTitle = intent.getStringExtra("playlistTitle");
        cartoonTitle = intent.getStringExtra("cartoonTitle");
    }

    private void updateFavoriteIcon() {
        // Favourites are looked up by the episode's video rather than its id, so episodes sharing
        // one video share the state.
        if (favorites.isEpisodeFavorite(episode.getVideo())) {
            binding.removeFavoriteButton.setVisibility(View.VISIBLE);
            binding.addFavoriteButton.setVisibility(View.GONE);
        } else {
            binding.removeFavoriteButton.setVisibility(View.GONE);
            binding.addFavoriteButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateFullScreenIcon() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.open_full_screen));
        } else {
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.exit_full_screen));
        }
    }

    private void initPlayer() {
        playerViewModel = ViewModelProviders.of(this).get(OfflinePlayerViewModel.class);

        player = playerViewModel.createPlayer(episode.getVideo());
        binding.playerView.setPlayer(player);

        // While playWhenReady is set, the bar shows in every state but READY: BUFFERING shows it
        // and READY hides it. While paused, the bar is left as it was.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    binding.progressBar.setVisibility(View.GONE);
                } else if (playWhenReady) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The view argument is not read, which lets onCreate call this with null. The icon is set at
     * once, so it already matches before the new orientation arrives.
     */
    public void fullScreen(View view) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.exit_full_screen));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.open_full_screen));
        }
    }

    /**
     * Android calls this instead of recreating the activity only when the activity handles the
     * change itself, and the icon is then brought in step with the real orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreenIcon();
    }

    public void addFavorite(View view) {
        // The buttons are chosen again from the database after the insert rather than toggled, so
        // they show what was really stored.
        favorites.insertEpisode(new FavoriteItem(episode.getId(), title, playlistTitle, cartoonTitle, thumb, episode.getVideo()));
        updateFavoriteIcon();
    }

    public void removeFavorite(View view) {
        favorites.removeEpisode(episode.getVideo());
        updateFavoriteIcon();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with an empty intent and finishes directly, without calling
        // super.onBackPressed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // player stays null until the first connected broadcast, hence the checks here and in
        // onStop.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * The first connected broadcast builds the player; later ones retry it.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every disconnected broadcast shows the no-connection layout and a long toast again.
            if (AppState.isNetworkAvailable(context)) {
                binding.noConnectionLayout.setVisibility(View.GONE);
                if (player == null) {
                    initPlayer();
                } else {
                    // Uses the same playerViewModel that the first call to initPlayer stored.
                    playerViewModel.retry();
                }
            } else {
                binding.noConnectionLayout.setVisibility(View.VISIBLE);
                Toast.makeText(context, "هناك مشكلة في الاتصال بالانترنت !", Toast.LENGTH_LONG).show();
            }
        }
    };
}
