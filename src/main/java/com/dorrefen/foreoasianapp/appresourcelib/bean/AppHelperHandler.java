package com.dorrefen.foreoasianapp.appresourcelib.bean;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorrefen.common.model.ThemeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the app tells this library about itself: which app it is, the signed-in user, the theme,
 * and the app's own screens and services the library hands over to.
 */
public interface AppHelperHandler {

    AppResourceType getAppResourceType();

    @Nullable
    AppResourceUserProvider getAppResourceUserProvider();

    /**
     * Logs an analytics event by name with its parameters; null when the app logs nothing.
     */
    @Nullable
    Function2<String, Bundle, Unit> getLogHandler();

    @Nullable
    LoginSocialProvider getLoginSocialProvider();

    @Nullable
    ShopModuleHandler getShopModuleHandler();

    @Nullable
    AppResourceSplashPageHandler getAppResourceSplashPageHandler();

    String getConfigTestActivityClassName();

    ThemeStyle getThemeStyle();

    void startSalesforceChat(FragmentActivity activity, String content, boolean fromAiChat);

    @Nullable
    String getDorrefenSource();

    @Nullable
    LoginModuleHandler getLoginModuleHandler();
}
