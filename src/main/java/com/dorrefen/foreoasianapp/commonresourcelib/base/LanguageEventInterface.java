package com.dorrefen.foreoasianapp.commonresourcelib.base;

/**
 * Texts of the current app language, supplied by the host app.
 */
public interface LanguageEventInterface {

    String getLanguageCode();

    /**
     * The text stored under stringKey in the current language.
     */
    String getText(String stringKey);
}
