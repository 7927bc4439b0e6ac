/*
 * Holds the same six detail fields as Movie under the same JSON keys: story, category, world_rate,
 * view_date, age_rate and status. It has no id, name or video field, and no constructor or
 * setters, so only Gson fills it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatchHistory implements Serializable {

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
     * ageRate and status are Integer and stay null when their keys are absent from the JSON.
     */
    @Expose
    @SerializedName("age_rate")
    private Integer ageRate;


    @Expose
    @SerializedName("status")
    private Integer status;



    public Integer getAgeRate() {
        return ageRate;
    }

    public String getCategory() {
        return category;
    }

    public String getStory() {
        return story;
    }

    public String getViewDate() {
        return viewDate;
    }

    public String getWorldRate() {
        return worldRate;
    }

    public Integer getStatus() {
        return status;
    }
}
