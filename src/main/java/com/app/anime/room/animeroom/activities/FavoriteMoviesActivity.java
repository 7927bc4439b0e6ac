/*
 * Shows the movies saved as favorites in AppDatabase, fetched once in onCreate and passed to the
 * layout's data binding, under a toolbar with an up button and an optional banner ad. Up finishes
 * the activity.
 */
package com.app.anime.room.animeroom.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.app.AppState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.databinding.FavoriteMoviesBinding;
import com.app.anime.room.animeroom.database.AppDatabase;
import app.model.Movie;

import java.util.List;

public class FavoriteMoviesActivity extends AppCompatActivity {

    FavoriteMoviesBinding binding;
    AppDatabase favorites;
    List<Movie> movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_movies);

        setupToolbar();
        initAdView();
        loadFavorites();
    }

    /**
     * The AdView goes into the layout and loads an ad only when AppState carries an ad config with
     * a non-null banner id and the ad container exists; otherwise nothing is shown.
     */
    private void initAdView() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        if (AppState.adConfig != null && AppState.adConfig.getBanner() != null) {
            adView.setAdUnitId(AppState.adConfig.getBanner());

            LinearLayout linearLayout = binding.adContainer;
            if (linearLayout != null) {
                linearLayout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
            }
        }
    }

    private void setupToolbar() {
        // setSupportActionBar has to run first, because getSupportActionBar returns null until a
        // toolbar is installed.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("الافلام المفضلة");
    }

    private void loadFavorites() {
        favorites = new AppDatabase(this);
        // Fetched only at creation, so a movie added or removed elsewhere appears here only after
        // the activity is created again.
        movies = favorites.getMovies();
        binding.setMovies(movies);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, while super is still called for every selected item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
