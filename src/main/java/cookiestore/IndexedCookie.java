/*
 * Wraps a Cookie so hash-based sets treat two cookies as one entry when name, domain, path, secure
 * and hostOnly all match. Value and expiry are ignored, so a cookie that differs only in those
 * compares equal to the old one.
 */
package cookiestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IndexedCookie {
	
	/**
	 * Wraps each cookie in iteration order. Duplicates are kept here and merge only once added to
	 * a set.
	 */
	static List<IndexedCookie> wrapAll(Collection<Cookie> cookies) {
        List<IndexedCookie> result = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            result.add(new IndexedCookie(cookie));
        }
        return result;
    }
	
	private Cookie cookie;
	
	IndexedCookie(Cookie cookie) {
		this.cookie = cookie;
	}
	
	Cookie getCookie() {
		return cookie;
	}

	@Override
	public boolean equals(Object o) {
        if (!(o instanceof IndexedCookie)) {
            return false;
        }
        IndexedCookie rhs = (IndexedCookie) o;
        // Both sides are compared on the same five fields that hashCode uses, so equal wrappers
        // always hash alike.
        return rhs.cookie.name().equals(cookie.name())
                && rhs.cookie.domain().equals(cookie.domain())
                && rhs.cookie.path().equals(cookie.path())
                && rhs.cookie.secure() == cookie.secure()
                && rhs.cookie.hostOnly() == cookie.hostOnly();
    }
	
	@Override
	public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // 0 stands for true and 1 for false. The choice only has to agree with equals, which
        // compares the same flags.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
	
}
