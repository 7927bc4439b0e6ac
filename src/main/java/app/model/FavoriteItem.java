/*
 * Holds a saved favorite: its id, title, playlist and cartoon titles, and image and video
 * addresses, built by the full constructor or by Gson. Its JSON keys are the camelCase field
 * names, unlike the snake_case keys of AdConfig or Movie.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteItem implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("playlistTitle")
    private String playlistTitle;
    @Expose
    @SerializedName("cartoonTitle")
    private String cartoonTitle;
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * Gson can use this no-argument constructor. It leaves id at 0 and every String null until the
     * JSON fills them.
     */
    public FavoriteItem(){}

    public FavoriteItem(int id, String title, String playlistTitle, String cartoonTitle, String imgUrl, String videoUrl) {
        this.id = id;
        this.title = title;
        this.playlistTitle = playlistTitle;
        this.cartoonTitle =cartoonTitle;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    public String getCartoonTitle() {
        return cartoonTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getId() {
        return id;
    }
}
