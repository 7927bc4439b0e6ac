/*
 * Lists the cartoons saved as favorites in AppDatabase under a toolbar with an up button and an
 * optional banner ad. The list is read once in onCreate and handed to the layout through data
 * binding, and up finishes the activity.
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

import app.databinding.FavoriteCartoonsBinding;
import com.app.anime.room.animeroom.database.AppDatabase;
import app.model.Cartoon;

import java.util.List;

public class FavoriteCartoonsActivity extends AppCompatActivity {

    FavoriteCartoonsBinding binding;
    AppDatabase favorites;
    List<Cartoon> cartoons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_cartoons);

        setupToolbar();
        initAdView();
        loadFavorites();
    }

    /**
     * The AdView is always created, but it is attached and loaded only when AppState holds an ad
     * config with a non-null banner id and the layout has the ad container; otherwise no ad
     * appears.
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
        // The toolbar must be installed as the action bar before getSupportActionBar is used, or
        // that call returns null.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("الانيميات المفضلة");
    }

    private void loadFavorites() {
        favorites = new AppDatabase(this);
        // Read once at creation, so favorites changed elsewhere show only when this activity is
        // created again.
        cartoons = favorites.getCartoons();
        binding.setCartoons(cartoons);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
