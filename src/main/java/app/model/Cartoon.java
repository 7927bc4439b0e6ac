/*
 * Describes a cartoon by id, title, thumbnail address and numeric type, built either by Gson from
 * JSON or through the constructor.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cartoon implements Serializable {

    /**
     * id is an Integer, so a missing key leaves it null, while type is an int that defaults to 0.
     * Unboxing a null id throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("type")
    private int type;

    public Cartoon(Integer id, String title, String thumb, int type) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.type = type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

}
