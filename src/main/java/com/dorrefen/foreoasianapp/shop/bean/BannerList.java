/*
 * Holds one banner as Gson reads it from a banner list reply, each field filled from the JSON key
 * named in its SerializedName. Only getters are offered, so a banner does not change after
 * parsing. Every value is text, the flags included, so linkType and isShare are compared with
 * strings such as "1" and "0", not with numbers.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One banner. linkType "1" opens link as a web page (shared unless isShare is "0"), "2" opens the
 * series whose id is link, "3" opens an app page named by link.
 */
public class BannerList {

    @SerializedName("id")
    private String id;
    @SerializedName("bannerTitle")
    private String bannerTitle;
    @SerializedName("bannerImage")
    private String bannerImage;
    @SerializedName("linkType")
    private String linkType;
    @SerializedName("link")
    private String link;
    @SerializedName("isShare")
    private String isShare;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("shareDescription")
    private String shareDescription;
    @SerializedName("shareLink")
    private String shareLink;
    @SerializedName("shareSmallIcon")
    private String shareSmallIcon;

    /**
     * A key missing from the JSON leaves its field null, so any of these getters can return null.
     */
    public String getId() {
        return id;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareSmallIcon() {
        return shareSmallIcon;
    }
}
