package com.dorrefen.foreoasianapp.bean;

import java.io.Serializable;

/**
 * What to share of a web page: title, description, link and thumbnail. shareType "miniProgram"
 * shares the link as a WeChat mini program. Serializable because it is passed to X5WebViewActivity
 * in an intent.
 */
public class ShareEntity implements Serializable {

    private String shareTitle;
    private String shareDescription;
    private String shareLink;
    private String shareSmallIcon;
    private String shareType;

    public ShareEntity(String shareTitle, String shareDescription, String shareLink, String shareSmallIcon) {
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareLink = shareLink;
        this.shareSmallIcon = shareSmallIcon;
    }

    public ShareEntity(String shareTitle, String shareDescription, String shareLink, String shareSmallIcon, String shareType) {
        this(shareTitle, shareDescription, shareLink, shareSmallIcon);
        this.shareType = shareType;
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

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareSmallIcon() {
        return shareSmallIcon;
    }

    public String getShareType() {
        return shareType;
    }
}
