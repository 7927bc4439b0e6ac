/*
 * Shows one Cartoon. onCreate reads it from the intent, binds it to the layout and puts its title
 * on the toolbar. It then sets the favourite buttons from AppDatabase, keyed by the cartoon id.
 * The add and remove handlers change the stored favourite and read it back, and showPlaylists
 * forwards the same Cartoon to PlayListsActivity under the "cartoon" key.
 */
package com.app.anime.room.animeroom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.database.AppDatabase;

import app.databinding.ActivityInformationBinding;
import app.model.Cartoon;

/**
 * Shows the Cartoon passed under the "cartoon" extra, keeps it in the favourite cartoons and opens
 * its playlists.
 */
public class InformationActivity extends AppCompatActivity {

    ActivityInformationBinding binding;
    AppDatabase favorites;
    Cartoon cartoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);

        // loadCartoon must run first, because setupToolbar and updateFavoriteIcon both read
        // cartoon.
        loadCartoon();
        setupToolbar();
        initFavorites();
        updateFavoriteIcon();
    }

    private void loadCartoon() {
        cartoon = (Cartoon) getIntent().getSerializableExtra("cartoon");
        binding.setInformation(cartoon);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(cartoon.getTitle());
    }

    private void initFavorites() {
        favorites = new AppDatabase(this);
    }

    private void updateFavoriteIcon() {
        // Exactly one of the two buttons is visible, chosen from the stored state.
        if (favorites.isCartoonFavorite(cartoon.getId())) {
            binding.removeFavoriteButton.setVisibility(View.VISIBLE);
            binding.addFavoriteButton.setVisibility(View.GONE);
        } else {
            binding.removeFavoriteButton.setVisibility(View.GONE);
            binding.addFavoriteButton.setVisibility(View.VISIBLE);
        }
    }

    public void addFavorite(View view) {
        favorites.insertCartoon(cartoon);
        // Reading the state back after the insert keeps the buttons matching what was stored
        // rather than just toggling them.
        updateFavoriteIcon();
    }

    public void removeFavorite(View view) {
        favorites.removeCartoon(cartoon.getId());
        updateFavoriteIcon();
    }

    public void showPlaylists(View view) {
        Intent intent = new Intent(this, PlayListsActivity.class);
        intent.putExtra("cartoon", cartoon);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen, but the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
