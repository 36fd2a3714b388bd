/*
 * Tests PersistentCookieJarImpl built from a MemoryCookieStore over a SharedPrefsCookiePersistor.
 * Each newJar() starts with an empty memory store but the same application preferences. A second
 * jar therefore shows what was persisted: cookies with an expiry survive, while session cookies,
 * replaced names, expired cookies and anything removed by clearAll do not.
 */
package cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import cookiestore.MemoryCookieStore;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The cookie jar as HttpBase builds it: a memory store over the preferences persistor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersistentCookieJarImplTest {

    /**
     * The cookies below use domain app.example, so they match this host.
     */
    private final HttpUrl url = HttpUrl.get("https://app.example/api/login");

    private PersistentCookieJarImpl newJar() {
        Context context = RuntimeEnvironment.getApplication();
        return new PersistentCookieJarImpl(new MemoryCookieStore(), new SharedPrefsCookiePersistor(context));
    }

    private Cookie cookie(String name, String value, long expiresAt) {
        Cookie.Builder b = new Cookie.Builder().name(name).value(value).domain("app.example").path("/");
        // With no expiresAt, OkHttp builds a session cookie (persistent() is false), which is what
        // an expiresAt of 0 stands for here.
        if (expiresAt != 0) {
            b.expiresAt(expiresAt);
        }
        return b.build();
    }

    @Test
    public void persistentCookiesOutliveTheJarAndSessionCookiesDoNot() {
        // 86 400 000 ms is one day ahead.
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        newJar().saveFromResponse(url, Arrays.asList(cookie("token", "abc", tomorrow), cookie("session", "s1", 0)));

        // A fresh jar has an empty memory store, so whatever comes back here came from the
        // preferences.
        List<Cookie> restored = newJar().loadForRequest(url);

        assertEquals(1, restored.size());
        assertEquals("token", restored.get(0).name());
        assertEquals("abc", restored.get(0).value());
    }

    @Test
    public void aNewerCookieOfTheSameNameReplacesTheOlder() {
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        PersistentCookieJarImpl jar = newJar();
        jar.saveFromResponse(url, Arrays.asList(cookie("token", "old", tomorrow)));
        jar.saveFromResponse(url, Arrays.asList(cookie("token", "new", tomorrow)));

        List<Cookie> cookies = jar.loadForRequest(url);

        assertEquals(1, cookies.size());
        assertEquals("new", cookies.get(0).value());
    }

    @Test
    public void expiredCookiesAreDroppedAndOtherHostsGetNone() {
        PersistentCookieJarImpl jar = newJar();
        // Already one second past its expiry when saved.
        jar.saveFromResponse(url, Arrays.asList(cookie("gone", "x", System.currentTimeMillis() - 1000)));

        assertTrue(jar.loadForRequest(url).isEmpty());
        jar.saveFromResponse(url, Arrays.asList(cookie("token", "abc", System.currentTimeMillis() + 60_000)));
        // other.example does not match the cookie domain app.example.
        assertTrue(jar.loadForRequest(HttpUrl.get("https://other.example/")).isEmpty());

        jar.clearAll();
        // A new jar sees nothing, so clearAll also emptied the persisted preferences.
        assertTrue(newJar().loadForRequest(url).isEmpty());
    }
}
