/*
 * Keeps cookies in memory in a HashSet of IndexedCookie, so adding a cookie with the same name,
 * domain, path, secure and hostOnly replaces the earlier one.
 */
package cookiestore;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

public class MemoryCookieStore implements CookieStore {
	
	private Set<IndexedCookie> cookies = new HashSet<>();
	
	@Override
	public void addAll(Collection<Cookie> cookies) {
		// Remove-then-add is needed because HashSet.add keeps an existing equal element, which
		// would leave the old value and expiry in place.
		for (IndexedCookie cookie : IndexedCookie.wrapAll(cookies)) {
			this.cookies.remove(cookie);		// quick way to remove the matched cookie
			this.cookies.add(cookie);
		}
	}
	
	@Override
	public void clear() {
		cookies.clear();
	}

	@Override
	public Iterator<Cookie> iterator() {
		return new CookieIterator();
	}
	
	private class CookieIterator implements Iterator<Cookie> {
		
		/**
		 * Built per iterator() call over the live set, so changing the store outside this iterator
		 * mid-loop can make it throw ConcurrentModificationException.
		 */
		private Iterator<IndexedCookie> delegate = cookies.iterator();

		@Override
		public boolean hasNext() {
			return delegate.hasNext();
		}

		@Override
		public Cookie next() {
			return nextCookie();
		}
		
		public Cookie nextCookie() {
			return delegate.next().getCookie();
		}

		@Override
		public void remove() {
			// Removes from the backing set, which PersistentCookieJarImpl uses to drop expired
			// cookies.
			delegate.remove();
		}
		
	}

}
