/*
 * Holds a playlist's id, title and thumbnail address, filled by Gson from JSON either on its own
 * or nested inside an Episode under the playlist key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Playlist implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
