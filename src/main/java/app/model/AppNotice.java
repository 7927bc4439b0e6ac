/*
 * Carries a notice message parsed from JSON along with a redirect type, a package name, a URL and
 * an active flag, all read-only Strings filled by Gson.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppNotice implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("redirect_type")
    private String redirectType;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * is_active stays a String, holding whatever text the JSON sends rather than a boolean.
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;

    public String getIsActive() {
        return isActive;
    }

    public String getMessage() {
        return message;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getUrl() {
        return url;
    }
}
