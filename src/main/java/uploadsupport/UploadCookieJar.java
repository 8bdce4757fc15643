/*
 * An in-memory OkHttp cookie jar. saveFromResponse stores cookies per request host, and
 * loadForRequest returns the stored cookies of the request's host that match its URL. Both methods
 * lock on the jar, so the map and its lists change only under that lock.
 */
package uploadsupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Keeps the cookies an upload server sets, per host, for the requests of one upload client. */
public final class UploadCookieJar implements CookieJar {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        List<Cookie> saved = cookies.get(url.host());
        if (saved == null) {
            saved = new ArrayList<>();
            cookies.put(url.host(), saved);
        }
        for (Cookie cookie : list) {
            // A stored cookie with the same name, domain and path is replaced. Scanning backwards
            // lets remove(i) run without skipping the next entry.
            for (int i = saved.size() - 1; i >= 0; i--) {
                Cookie old = saved.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    saved.remove(i);
                }
            }
            // An expired cookie is not stored. A cookie resent with a past expiry therefore
            // deletes the stored copy: it is removed above and nothing is added.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                saved.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> saved = cookies.get(url.host());
        List<Cookie> result = new ArrayList<>();
        if (saved != null) {
            for (Cookie cookie : saved) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
