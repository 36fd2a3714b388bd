package com.dorrefen.foreoasianapp.utils;

/**
 * The account of a third-party login (WeChat or Weibo) as the share SDK reports it: the platform
 * user id (openid or uid), the WeChat unionid, the nick name and the avatar url. It is passed to
 * the registration screen as JSON when no phone account is bound to it yet.
 */
public class UserInfo {

    private String userId;
    private String unionid;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
