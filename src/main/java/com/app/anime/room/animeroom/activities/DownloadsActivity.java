/*
 * Shows the download list once. onCreate sets the layout, wires the included toolbar with an up
 * arrow, and binds the list read from AppDatabase.
 */
package com.app.anime.room.animeroom.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.database.AppDatabase;

import app.databinding.ContentListBaseBinding;

/**
 * Lists the saved downloads. A row plays its file offline and its delete button removes it.
 */
public class DownloadsActivity extends AppCompatActivity {

    ContentListBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloads);

        setupToolbar();
        // The list is read only here, so it changes on screen only when the activity is created
        // again.
        loadDownloads();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("التنزيلات");
    }

    private void loadDownloads() {
        binding.setItems(new AppDatabase(this).getDownloads());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen, but the item still reaches super, and super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
