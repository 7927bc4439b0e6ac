package com.app.anime.room.animeroom.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.anime.room.animeroom.R;

import app.model.AdConfig;

/**
 * App-wide state: the ad configuration the splash reads, and small helpers the screens share.
 */
public class AppState {

    /**
     * Null until the splash has read it, or when the node holds nothing.
     */
    public static AdConfig adConfig;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "مشاركة التطبيق"));
    }
}
