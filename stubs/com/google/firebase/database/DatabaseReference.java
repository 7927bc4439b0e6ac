// Stand-in for the Firebase Realtime Database reference: fetches <url>/<path>.json over HTTP.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * child here joins any name unchecked, whereas the real client throws DatabaseException for '.',
 * '#', '$', '[' or ']'. Each read also makes its own HTTP request on a new thread instead of using
 * a shared connection.
 */
public class DatabaseReference {
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference child(String node) {
        return new DatabaseReference(url, path.isEmpty() ? node : path + "/" + node);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                DataSnapshot snapshot = new DataSnapshot(read());
                main.post(() -> listener.onDataChange(snapshot));
            } catch (IOException | RuntimeException e) {
                DatabaseError error = new DatabaseError(e.getMessage() != null ? e.getMessage() : e.toString());
                main.post(() -> listener.onCancelled(error));
            }
        }, "firebase-read").start();
    }

    private JsonElement read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + path + ".json").openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } finally {
            connection.disconnect();
        }
    }
}
