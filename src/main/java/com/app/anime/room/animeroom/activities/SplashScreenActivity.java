/*
 * Splash screen that loads the ad configuration before entering the app. With a network available,
 * it reads the Firebase node named by R.string.node_admob once. It stores the result in the static
 * AppState.adConfig, then starts MainActivity and finishes. When offline or on a cancelled read,
 * it stays on this screen and only shows a message.
 */
package com.app.anime.room.animeroom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.app.AppState;
import app.databinding.SimpleBaseBinding;
import app.model.AdConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreenActivity extends AppCompatActivity {
    DatabaseReference reference;

    private void fetchAdConfig() {
        // A single-value listener is delivered once and then removed, so later changes to the node
        // are not picked up here.
        reference = FirebaseDatabase.getInstance().getReference().child(getString(R.string.node_admob));
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the node has no data, which leaves adConfig null. The
                // ad code in other activities checks for that before using it.
                AppState.adConfig = dataSnapshot.getValue(AdConfig.class);
                Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only a toast is shown, and the screen stays on the splash without starting
                // MainActivity.
                Toast.makeText(SplashScreenActivity.this, "Failed" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        // This thread is never started; the config is fetched directly below.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(0L);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    fetchAdConfig();
                }
            }
        };
        // fetchAdConfig is not called again anywhere in this class when offline, so the app stays
        // on the splash.
        if (AppState.isNetworkAvailable(this)) {
            fetchAdConfig();
        } else {
            final Snackbar snack = Snackbar.make(findViewById(android.R.id.content),"الانترنت غير متاح", Snackbar.LENGTH_LONG);
            // The handler is empty. Tapping the action only dismisses the snackbar.
            snack.setAction("اغلاق", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            snack.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snack.show();
        }
    }

}
