/*
 * Holds a movie's id, name, thumbnail and video address, plus details such as story, category,
 * ratings, view date and status, all parsed from JSON by Gson. The constructor sets only the first
 * four of these.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Movie implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("video")
    private String video;

    @Expose
    @SerializedName("story")
    private String story;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("world_rate")
    private String worldRate;

    @Expose
    @SerializedName("view_date")
    private String viewDate;

    /**
     * ageRate and status are Integer, like id, so they are null when the key is absent, and
     * unboxing them to int then throws NullPointerException.
     */
    @Expose
    @SerializedName("age_rate")
    private Integer ageRate;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * An object made here has story, category, worldRate, viewDate, ageRate and status all null.
     */
    public Movie(Integer id, String name, String thumb, String video) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.video = video;
    }

    public Integer getAgeRate() {
        return ageRate;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getStory() {
        return story;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getViewDate() {
        return viewDate;
    }

    public String getWorldRate() {
        return worldRate;
    }
}
