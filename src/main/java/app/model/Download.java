/*
 * Records a download by id, title and path, created either empty or from all three values.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Download implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("path")
    private String path;

    /**
     * This constructor leaves id at 0 and title and path null. With no setters, only reflection of
     * the kind Gson uses can fill them afterwards.
     */
    public Download() {

    }

    public Download(int id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
