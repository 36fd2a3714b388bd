/*
 * OkHttp cookie jar that keeps cookies in a CookieStore for lookups and mirrors the persistent
 * ones to a CookiePersistence. The constructor and restore() fill the store from
 * persistence.loadAll(). Responses add every cookie to the store but save only persistent ones.
 * Requests sweep expired cookies out of both before returning the cookies that match the URL. Each
 * public method synchronizes on the jar, so two jar calls never change the store at once.
 */
package cookies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence.CookiePersistence;

import cookiestore.CookieStore;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieJarImpl implements PersistentCookieJar {

    private CookieStore cookieStore;
    private CookiePersistence persistence;

    public PersistentCookieJarImpl(CookieStore cookieStore, CookiePersistence persistence) {
        this.cookieStore = cookieStore;
        this.persistence = persistence;
        this.cookieStore.addAll(persistence.loadAll());
    }

    @Override
    synchronized public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.addAll(cookies);
        // Session cookies are kept in memory only, so restore() or a new jar drops them.
        persistence.saveAll(persistentOnly(cookies));
    }

    private static List<Cookie> persistentOnly(List<Cookie> cookies) {
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        return persistentCookies;
    }

    @Override
    synchronized public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> removedExpiredCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();

        // Removing through the iterator drops expired cookies during the loop. This relies on the
        // store's iterator supporting remove().
        for (Iterator<Cookie> it = cookieStore.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                removedExpiredCookies.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                validCookies.add(cookie);
            }
        }
        // Expired cookies are deleted from persistence in one batch after the loop, even when the
        // list is empty.
        persistence.removeAll(removedExpiredCookies);

        return validCookies;
    }

    private static boolean isExpired(Cookie cookie) {
        // Strict less-than means a cookie whose expiresAt equals the current millisecond still
        // counts as valid.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    synchronized public void restore() {
        cookieStore.clear();
        cookieStore.addAll(persistence.loadAll());
    }

    @Override
    synchronized public void clearAll() {
        cookieStore.clear();
        persistence.clearAll();
    }
}
