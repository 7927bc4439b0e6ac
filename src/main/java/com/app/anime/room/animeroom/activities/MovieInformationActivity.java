/*
 * Shows the details of one movie passed in through the launching intent and leads into playback.
 * onCreate binds the layout, reads the movie, sets the toolbar title, fills the story, age and
 * status fields, and adds a banner ad. Every later method relies on binding and movie being set
 * there. Tapping watch opens a quality dialog. Any choice shows the progress layout, then goes
 * through loadInterstitialAd, which reaches openPlayer directly or through the ad's callbacks. Ad
 * unit ids come from the static AppState.adConfig, and each ad step checks it for null first.
 */
package com.app.anime.room.animeroom.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.app.AppState;
import app.databinding.MovieInformationBinding;
import app.model.Movie;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MovieInformationActivity extends AppCompatActivity {
    MovieInformationBinding binding;
    Movie movie;

    /**
     * A banner is created and sized, but it is added and requested only when both adConfig and its
     * banner id are non-null. Otherwise the view is dropped and nothing appears.
     */
    private void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        if (AppState.adConfig != null && AppState.adConfig.getBanner() != null) {
            adView.setAdUnitId(AppState.adConfig.getBanner());
            if (binding.adContainer != null) {
                binding.adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Without a config or id, the player opens at once. With an id, a failed load opens the
     * player, and a loaded ad is shown immediately. Closing it opens the player, so a finished or
     * failed ad still leads to the progress layout being hidden in openPlayer.
     */
    private void loadInterstitialAd() {
        if (AppState.adConfig != null && AppState.adConfig.getInterstitial3() != null) {
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppState.adConfig.getInterstitial3());
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openPlayer();
                }

                @Override
                public void onAdClosed() {
                    openPlayer();
                }
                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

            });

        } else {
            openPlayer();
        }
    }

    /**
     * Uses the fourth interstitial id and, unlike loadInterstitialAd, starts nothing afterwards.
     * Only a successful load has an effect, which is showing the ad.
     */
    private void showExitAd() {
        if (AppState.adConfig != null && AppState.adConfig.getInterstitial4() != null) {
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppState.adConfig.getInterstitial4());
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

            });

        }
    }

    /**
     * Every later step dereferences movie, so callers must put a Movie under "movie". A missing
     * extra leaves movie null.
     */
    private void readMovieFromIntent() {
        Intent i = getIntent();
        movie = (Movie) i.getSerializableExtra("movie");
    }

    /**
     * The title comes from movie, so readMovieFromIntent has to run before this.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar ab = getSupportActionBar();
        assert ab != null;
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(movie.getName());
    }

    /**
     * Request code 1 is passed, but onActivityResult only forwards to super, so the result is not
     * acted on. Hiding the progress layout here undoes the VISIBLE set in the quality dialog's
     * click handler.
     */
    private void openPlayer() {
        Intent iPlayer = new Intent(MovieInformationActivity.this, ExoplayerMoviesActivity.class);
        iPlayer.putExtra("movie", movie);
        startActivityForResult(iPlayer, 1);
        binding.progressLayout.setVisibility(View.GONE);
    }

    private void populateMovieDetails() {
        binding.setMovie(movie);
        // Only stories longer than 300 characters are cut. For example, a 450-character story
        // shows characters 0 to 299 and reveals moreButton. A null story takes the else branch and
        // sets null text.
        if (movie.getStory() != null && movie.getStory().length() > 300) {
            binding.storyText.setText(movie.getStory().substring(0, 300));
            binding.moreButton.setVisibility(View.VISIBLE);
        } else {
            binding.storyText.setText(movie.getStory());
            binding.moreButton.setVisibility(View.GONE);
        }
        // Codes 1 to 3 each map to a fixed label. Any other code leaves ageRateText as the layout
        // or binding left it.
        switch (movie.getAgeRate()) {
            case 1:
                binding.ageRateText.setText("لكل الاعمار");
                break;
            case 2:
                binding.ageRateText.setText("+13 سنة");
                break;
            case 3:
                binding.ageRateText.setText("+17 سنة");
                break;
        }
        // Only status codes 1 and 2 set a label. Other values keep the existing text.
        switch (movie.getStatus()) {
            case 1:
                binding.statusText.setText("مكتمل");
                break;
            case 2:
                binding.statusText.setText("مستمر");
                break;
        }
    }

    /**
     * Reverses the cut made in populateMovieDetails by restoring the full story and hiding the
     * button again.
     */
    public void moreButton(View view) {
        binding.moreButton.setVisibility(View.GONE);
        binding.storyText.setText(movie.getStory());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showExitAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before the following steps, all of which write to it.
        // readMovieFromIntent must precede setupToolbar and populateMovieDetails because both
        // dereference movie.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_information);
        readMovieFromIntent();
        setupToolbar();
        populateMovieDetails();
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, and the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only shows a wait message and does not change any state.
     */
    public void progressBar(View view) {
        Toast.makeText(this, "جاري التحميل من فضلك انتظر...", Toast.LENGTH_SHORT).show();
    }

    public void watchMovie(View view) {
        // All three entries lead to the same handler, and the item index it receives is not read.
        final CharSequence[] items = {"جود عالية 720", "جودة متوسطة 480", "جودة منخفضة 360"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("اختار جودة الحلقة");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                binding.progressLayout.setVisibility(View.VISIBLE);
                loadInterstitialAd();
            }
        });

        AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Run in the show listener because the dialog's window and decor view are in place
                // once it is shown. This mirrors the layout right to left.
                alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        });
        alert.show();
    }
}
