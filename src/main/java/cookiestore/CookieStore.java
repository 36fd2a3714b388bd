/*
 * Iterable collection of OkHttp cookies that can be bulk-added to and emptied.
 */
package cookiestore;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieStore extends Iterable<Cookie> {
    void addAll(Collection<Cookie> cookies);
    void clear();
}
