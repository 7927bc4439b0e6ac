/*
 * Plays one movie passed in the launching intent as a serializable "movie" extra, full screen with
 * the screen kept on, and offers favorite, download, share and report actions from layout buttons.
 * The player is not built in onCreate: a connectivity receiver registered there creates it through
 * OfflinePlayerViewModel on the first connected broadcast, and asks the view model to retry on
 * later ones. onStart and onStop then toggle playWhenReady on whatever player exists. Favorite
 * state and saved download names go through AppDatabase. Reports go through CartoonViewModel as an
 * RxJava Single whose observer is tracked in a CompositeDisposable; onDestroy disposes it and
 * unregisters the receiver.
 */
package com.app.anime.room.animeroom.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.app.AppState;

import app.databinding.ExoplayerMoviesBinding;
import app.model.Movie;
import app.model.SimpleItem;
import app.viewmodel.CartoonViewModel;
import com.app.anime.room.animeroom.database.AppDatabase;
import com.app.anime.room.animeroom.viewmodel.OfflinePlayerViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class ExoplayerMoviesActivity extends AppCompatActivity {
    /**
     * Null until the network receiver first sees a connection and calls initPlayer, which is why
     * onStart and onStop check it before use.
     */
    SimpleExoPlayer player;

    private final String TAG = ExoplayerMoviesActivity.class.getSimpleName();
    /**
     * Holds the report observer so onDestroy can drop a pending request before its callback would
     * show a dialog on a finished activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set from the intent in loadMovie; every action reads its id, name or video URL, so a missing
     * extra makes those calls throw.
     */
    Movie movie;

    ExoplayerMoviesBinding binding;

    private OfflinePlayerViewModel playerViewModel;

    AppDatabase favorites;

    IntentFilter intentFilter;

    CartoonViewModel reportViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The no-title feature is requested before setContentView below, since window features
        // must be set before content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer_movies);

        // Order matters: the database and the movie must exist before updateFavoriteIcon reads the
        // movie id, and the filter must be built before the receiver is registered with it.
        initFavorites();
        loadMovie();
        updateFullScreenIcon();
        updateFavoriteIcon(movie.getId());
        initIntentFilter();
        initReportViewModel();
        registerReceiver(networkReceiver, intentFilter);
        // Toggles orientation once at start, so a launch in portrait switches to landscape; the
        // view argument is unused, so null is accepted.
        fullScreen(null);
    }

    /**
     * Shows exactly one of the two favorite buttons, the remove one when the movie id is already
     * stored.
     */
    private void updateFavoriteIcon(int movieId) {
        if (favorites.isMovieFavorite(movieId)) {
            binding.removeFavoriteButton.setVisibility(View.VISIBLE);
            binding.addFavoriteButton.setVisibility(View.GONE);
        } else {
            binding.removeFavoriteButton.setVisibility(View.GONE);
            binding.addFavoriteButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadMovie() {
        Intent intent = getIntent();
        movie = (Movie) intent.getSerializableExtra("movie");
    }

    private void initIntentFilter() {
        intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Picks the icon from the current orientation, the enter icon in portrait and the exit icon
     * otherwise; onConfigurationChanged calls it again to keep the icon in step after rotation.
     */
    private void updateFullScreenIcon() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.open_full_screen));
        } else {
            binding.fullScreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.exit_full_screen));
        }
    }

    private void initReportViewModel() {
        reportViewModel = ViewModelProviders.of(this).get(CartoonViewModel.class);
    }

    private void initFavorites() {
        favorites = new AppDatabase(this);
    }

    /**
     * Called only from the network receiver; builds the player from the movie's video URL through
     * the view model and attaches it to the player view. The listener below only logs, apart from
     * the spinner handling.
     */
    private void initPlayer() {
        playerViewModel = ViewModelProviders.of(this).get(OfflinePlayerViewModel.class);

        player = playerViewModel.createPlayer(movie.getVideo());
        binding.playerView.setPlayer(player);

        player.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(TAG, "onLoadingChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged");
                // The spinner hides once playback is wanted and ready, and shows while playback is
                // wanted but buffering or idle; when playWhenReady is false its visibility is left
                // as it was.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    binding.progressBar.setVisibility(View.GONE);
                } else if (playWhenReady) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d(TAG, "onRepeatModeChanged");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d(TAG, "onShuffleModeEnabledChanged");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "onPlayerError");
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
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                Log.d(TAG, "onPlaybackParametersChanged");
            }

            @Override
            public void onSeekProcessed() {
                Log.d(TAG, "onSeekProcessed");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(TAG, "onPositionDiscontinuity");
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending report work and removes the receiver registered in onCreate, pairing that
        // registration.
        disposables.dispose();
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Layout click handler that flips between portrait and landscape based on the current
     * orientation and sets the matching icon at once rather than waiting for the configuration
     * change.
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

    @Override
    public void onBackPressed() {
        // Back does not call super; it finishes with RESULT_OK so the caller gets a result when
        // the user leaves this way.
        finishWithResult();
    }

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreenIcon();
    }

    //show dialog message
    private void showReportThanks() {
        //creating alert
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shown after a report attempt; the dialog is cancelable, and its positive button closes
        // it and also finishes the activity.
        builder.setMessage("شكرا لك! تم الابلاغ عن الفيلم سيتم حل المشكلة قريبا! يمكنك مشاهدة باقي الافلام حتي يتم حل المشكلة");
        builder.setCancelable(true);
        //setting button for yes
        builder.setPositiveButton("حسنا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        //show alert
        builder.create().show();
    }

    /**
     * Runs only once write permission is held. The video URL is trimmed so stray spaces do not
     * reach the parsed Uri, and the file gets a random UUID name, a 36-character id plus .mp4, so
     * two downloads of the same movie never share a file.
     */
    private void downloadMovie() {
        Uri uri = Uri.parse(movie.getVideo().trim());

        DownloadManager.Request request = new DownloadManager.Request(uri);

        //random file name
        String fileName = UUID.randomUUID().toString();

        //set params
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(movie.getName())
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        fileName + ".mp4")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The system DownloadManager does the transfer over Wi-Fi or mobile data but not while
        // roaming, into the public Downloads folder, with a notification kept after completion.
        final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(this, "يتم تحميل الفيلم الان...", Toast.LENGTH_SHORT).show();

        // Stores the generated file name against the movie name so the file can be found later; it
        // is saved right after enqueue, before the download has finished.
        favorites.saveDownload(movie.getName(), fileName + ".mp4");
    }

    private void sendReport() {
        // The report item is built from the movie id, name and video URL.
        SimpleItem item = new SimpleItem(movie.getId(), movie.getName(), movie.getVideo(), "فيلم", "فيلم");
        // Success and error both lead to the same dialog, so the user sees one outcome whether or
        // not the request went through.
        DisposableSingleObserver<String> observer = new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                showReportThanks();
            }

            @Override
            public void onError(Throwable e) {
                //if error we show thanks too
                showReportThanks();
            }
        };
        // The request runs on the IO scheduler and its result arrives on the main thread, since
        // the callback shows a dialog.
        reportViewModel.report(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Tracked so onDestroy disposes it if the request is still running.
        disposables.add(observer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Request code 1 is the one download uses; the write permission is rechecked directly
        // instead of reading grantResults, and other codes are ignored.
        switch (requestCode) {
            case 1:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show();
                } else {
                    downloadMovie();
                }

                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes playback when visible; before the first connection there is no player yet.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses rather than releases, so onStart resumes the same player.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void addFavorite(View view) {
        // Buttons swap only when the insert does not return -1; on -1 the add button stays
        // visible.
        if (favorites.insertMovie(movie) != -1) {
            binding.removeFavoriteButton.setVisibility(View.VISIBLE);
            binding.addFavoriteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation first; on yes it downloads right away if write permission is held,
     * otherwise requests write and read storage with code 1 and lets onRequestPermissionsResult
     * continue.
     */
    public void download(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("هل تريد تحميل هذا الفيلم لمشاهدته لاحقا؟");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "نعم",
                (dialog, id) -> {
                    //cancel dialog
                    dialog.cancel();
                    //check permission then download
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);
                    } else {
                        downloadMovie();
                    }
                });

        builder.setNegativeButton("لا", (dialog, id) -> dialog.cancel());

        builder.create().show();
    }

    public void removeFavorite(View view) {
        // Buttons are swapped without checking the outcome of the delete.
        favorites.removeMovie(movie.getId());
        binding.removeFavoriteButton.setVisibility(View.GONE);
        binding.addFavoriteButton.setVisibility(View.VISIBLE);
    }

    public void share(View view) {
        AppState.shareApp(this);
    }

    //broadcast receiver for network connection changes
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is created at field initialization, so it exists when onCreate
            // registers it. Each broadcast reads the active network, and a null network or one not
            // connected counts as offline.
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            //if connected
            if (isConnected) {
                //hide message
                binding.noConnectionLayout.setVisibility(View.GONE);
                // The first connected broadcast builds the player; later ones, such as a reconnect
                // after a drop, ask the view model to retry with the existing player.
                if (player == null) {
                    //init player
                    initPlayer();
                } else {
                    playerViewModel.retry();
                }
            } else {
                //show message of no connection
                binding.noConnectionLayout.setVisibility(View.VISIBLE);
                // Offline shows the no-connection layout and a long toast; any existing player is
                // left untouched.
                Toast.makeText(context, "هناك مشكلة في الاتصال بالانترنت !", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Confirms before sending; yes starts sendReport, whose result dialog can finish this
     * activity, and no only closes the dialog.
     */
    public void report(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("هل هناك مشكلة في الفيديو وتريد الابلاغ عنها؟");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "نعم",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //send report
                        sendReport();
                    }
                });

        builder.setNegativeButton(
                "لا",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        builder.create().show();
    }
}
