/*
 * Holds one schedule entry, made of a name, an image address and a day number. Gson reads it from
 * JSON, and episodeDateListBinding shows it in a list.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DaySchedule implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("day")
    private int day;

    public int getDay() {
        return day;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
