package com.dorrefen.foreoasianapp.commonresourcelib.base;

/**
 * The signed-in user, supplied by the host app.
 */
public interface CommonUserInterface {

    String getUserid();

    String getAccessToken();

    boolean isLogin();

    /**
     * Class name of the host app's login screen.
     */
    String getLoginActivityClassName();
}
