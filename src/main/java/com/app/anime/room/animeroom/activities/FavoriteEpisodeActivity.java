/*
 * Lists the favorite episodes stored in AppDatabase as FavoriteItem entries, bound to the layout
 * once in onCreate after the toolbar and an optional banner ad are set up. Up in the action bar
 * finishes the activity.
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

import app.databinding.FavoriteEpisodesBinding;
import com.app.anime.room.animeroom.database.AppDatabase;
import app.model.FavoriteItem;

import java.util.List;

public class FavoriteEpisodeActivity extends AppCompatActivity {
    FavoriteEpisodesBinding binding;
    AppDatabase favorites;
    List<FavoriteItem> episodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_episodes);

        setupToolbar();
        initAdView();
        loadFavorites();
    }

    /**
     * A banner is shown only if AppState has an ad config with a banner id and the binding exposes
     * the ad container; if either is missing, the created AdView is never attached or loaded.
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
        // Installing the toolbar first is what makes getSupportActionBar non-null for the next two
        // calls.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("الحلقات المفضلة");
    }

    private void loadFavorites() {
        favorites = new AppDatabase(this);
        // The episodes are fetched a single time; later changes to favorites appear only on a new
        // creation of this screen.
        episodes = favorites.getEpisodes();
        binding.setEpisodes(episodes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity; the call to super happens for all items.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
