/*
 * OkHttp CookieJar that can also reload its cookies from storage and erase them all.
 */
package cookies;

import okhttp3.CookieJar;

public interface PersistentCookieJar extends CookieJar {
    void restore();

    void clearAll();
}
