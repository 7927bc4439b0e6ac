/*
 * Holds ad unit identifiers parsed from JSON: an app id, a banner, four interstitial slots and a
 * rewarded video. There are no setters and no constructor, so Gson fills the fields by reflection,
 * and a key missing from the JSON leaves its getter returning null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfig implements Serializable {

    @Expose
    @SerializedName("app_id")
    private String appId;

    @Expose
    @SerializedName("banner")
    private String banner;

    @Expose
    @SerializedName("interstitial")
    private String interstitial;

    @Expose
    @SerializedName("interstitial2")
    private String interstitial2;

    @Expose
    @SerializedName("interstitial3")
    private String interstitial3;

    @Expose
    @SerializedName("interstitial4")
    private String interstitial4;

    @Expose
    @SerializedName("rewarded_video")
    private String rewardedVideo;

    public String getAppId() {
        return appId;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getInterstitial2() {
        return interstitial2;
    }

    public String getInterstitial3() {
        return interstitial3;
    }

    public String getInterstitial4() {
        return interstitial4;
    }

    public String getRewardedVideo() {
        return rewardedVideo;
    }
}
