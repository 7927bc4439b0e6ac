/*
 * Keeps favourite cartoons, episodes and movies, downloads, and seen episode ids in one SQLite
 * file at version 1, each in its own table created in onCreate. Each getter reads every row of its
 * table into model objects by column position. The favourite checks go through exists and the
 * removals through delete, and both bind the value as a ? argument. insertCartoon, insertEpisode
 * and insertMovie return SQLite's row id, which is -1 when the primary key is already present,
 * because plain insert reports the conflict instead of replacing. markSeen alone ignores
 * conflicts, so marking an episode twice is harmless.
 */
package com.app.anime.room.animeroom.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Cartoon;
import app.model.Download;
import app.model.FavoriteItem;
import app.model.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store: favourite cartoons, episodes and movies, downloads, and the ids of seen
 * episodes. A favourite episode is keyed by its video, the one value every screen that opens the
 * player carries.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String NAME = "anime_room.db";

    public AppDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type is stored so a favourite cartoon can be rebuilt with the same four values the
        // Cartoon constructor takes.
        db.execSQL("CREATE TABLE cartoons (id INTEGER PRIMARY KEY, title TEXT, thumb TEXT, type INTEGER)");
        // The video URL is the primary key, so the same episode cannot be stored twice, while id
        // is an ordinary column.
        db.execSQL("CREATE TABLE episodes (video TEXT PRIMARY KEY, id INTEGER, title TEXT, playlist_title TEXT,"
                + " cartoon_title TEXT, thumb TEXT)");
        db.execSQL("CREATE TABLE movies (id INTEGER PRIMARY KEY, name TEXT, thumb TEXT, video TEXT)");
        // Ids here are generated by SQLite, so saving the same file name twice makes two rows.
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, path TEXT)");
        // One column only: the presence of a row means that episode was seen.
        db.execSQL("CREATE TABLE seen (id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Cartoon> getCartoons() {
        List<Cartoon> cartoons = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws; an empty table gives
        // an empty list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, title, thumb, type FROM cartoons", null)) {
            while (c.moveToNext()) {
                // Column indexes follow the SELECT order: id, title, thumb, type.
                cartoons.add(new Cartoon(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3)));
            }
        }
        return cartoons;
    }

    public boolean isCartoonFavorite(int id) {
        return exists("cartoons", "id", String.valueOf(id));
    }

    public long insertCartoon(Cartoon cartoon) {
        ContentValues values = new ContentValues();
        values.put("id", cartoon.getId());
        values.put("title", cartoon.getTitle());
        values.put("thumb", cartoon.getThumb());
        values.put("type", cartoon.getType());
        return getWritableDatabase().insert("cartoons", null, values);
    }

    public void removeCartoon(int id) {
        delete("cartoons", "id", String.valueOf(id));
    }

    public List<FavoriteItem> getEpisodes() {
        List<FavoriteItem> episodes = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id, title, playlist_title, cartoon_title, thumb, video FROM episodes", null)) {
            while (c.moveToNext()) {
                episodes.add(new FavoriteItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return episodes;
    }

    public boolean isEpisodeFavorite(String videoUrl) {
        return exists("episodes", "video", videoUrl);
    }

    public long insertEpisode(FavoriteItem item) {
        ContentValues values = new ContentValues();
        // The key column; isEpisodeFavorite and removeEpisode look rows up by this same URL.
        values.put("video", item.getVideoUrl());
        values.put("id", item.getId());
        values.put("title", item.getTitle());
        values.put("playlist_title", item.getPlaylistTitle());
        values.put("cartoon_title", item.getCartoonTitle());
        values.put("thumb", item.getImgUrl());
        return getWritableDatabase().insert("episodes", null, values);
    }

    public void removeEpisode(String videoUrl) {
        delete("episodes", "video", videoUrl);
    }

    public List<Movie> getMovies() {
        List<Movie> movies = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, thumb, video FROM movies", null)) {
            while (c.moveToNext()) {
                movies.add(new Movie(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return movies;
    }

    public boolean isMovieFavorite(int id) {
        return exists("movies", "id", String.valueOf(id));
    }

    /**
     * Returns the new row id, or -1 when the movie is already a favourite.
     */
    public long insertMovie(Movie movie) {
        ContentValues values = new ContentValues();
        values.put("id", movie.getId());
        values.put("name", movie.getName());
        values.put("thumb", movie.getThumb());
        values.put("video", movie.getVideo());
        return getWritableDatabase().insert("movies", null, values);
    }

    public void removeMovie(int id) {
        delete("movies", "id", String.valueOf(id));
    }

    public List<Download> getDownloads() {
        List<Download> downloads = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, title, path FROM downloads", null)) {
            while (c.moveToNext()) {
                downloads.add(new Download(c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return downloads;
    }

    /**
     * fileName is the file's name inside the public Downloads directory.
     */
    public void saveDownload(String title, String fileName) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("path", fileName);
        getWritableDatabase().insert("downloads", null, values);
    }

    public void deleteDownload(int id) {
        delete("downloads", "id", String.valueOf(id));
    }

    public boolean isSeen(int episodeId) {
        return exists("seen", "id", String.valueOf(episodeId));
    }

    public void markSeen(int episodeId) {
        ContentValues values = new ContentValues();
        values.put("id", episodeId);
        // CONFLICT_IGNORE keeps the existing row when the id is already present, so repeated calls
        // leave one row and raise no error.
        getWritableDatabase().insertWithOnConflict("seen", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private boolean exists(String table, String column, String value) {
        // queryNumEntries counts the matching rows. The column name is joined into the WHERE text
        // while the value is bound to the ?, so exists("seen", "id", "24") counts seen rows with
        // id 24 and answers true for any count above zero.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, column + " = ?", new String[]{value}) > 0;
    }

    private void delete(String table, String column, String value) {
        // Removes every row matching the value; all callers pass a primary key column, so that is
        // at most one row.
        getWritableDatabase().delete(table, column + " = ?", new String[]{value});
    }
}
