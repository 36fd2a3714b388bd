/*
 * Stores OkHttp cookies in a private SharedPreferences file named "CookiePersistence", one string
 * entry per cookie. saveAll encodes each cookie with SerializableCookie under a key built by
 * cookieKey, removeAll deletes entries by the same key, and loadAll decodes every entry in the
 * file back into a cookie. All writes go through commit, so they finish before the method returns.
 */
package com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor implements CookiePersistence {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public List<Cookie> loadAll() {
        // Every value in the preferences file must be a String made by SerializableCookie.encode,
        // because each entry is cast to String and decoded with no type check.
        List<Cookie> cookies = new ArrayList<>(prefs.getAll().size());
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String serializedCookie = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(serializedCookie);
            cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // Cookies with equal keys overwrite each other, so among duplicates the last cookie in
            // the collection is the one kept.
            editor.putString(cookieKey(cookie), new SerializableCookie().encode(cookie));
        }
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(cookieKey(cookie));
        }
        editor.commit();
    }

    private static String cookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
