/*
 * Holds an episode's id, title, thumbnail and video address, plus nested Cartoon and Playlist
 * objects that Gson parses from JSON objects under the cartoon and playlist keys.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Episode implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("video")
    private String video;

    @Expose
    @SerializedName("cartoon")
    private Cartoon cartoon;

    @Expose
    @SerializedName("playlist")
    private Playlist playlist;

    public Cartoon getCartoon() {
        return cartoon;
    }

    /**
     * setVideo is the only setter, so the video address is the one field code can change after
     * parsing.
     */
    public void setVideo(String video) {
        this.video = video;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public int getId() {
        return id;
    }
}
