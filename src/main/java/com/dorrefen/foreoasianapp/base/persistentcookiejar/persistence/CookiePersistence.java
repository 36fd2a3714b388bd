package com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Implements this interface if you want to persist cookies between app restarts.
 */
public interface CookiePersistence {
    /**
     * @return All persisted cookies
     */
    List<Cookie> loadAll();

    /**
     * Persist all cookies
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * Remove certain cookies from persistence
     */
    void removeAll(Collection<Cookie> cookies);
    /**
     * Removes every persisted cookie, whether or not it was passed to saveAll or removeAll.
     */
    void clearAll();
}
