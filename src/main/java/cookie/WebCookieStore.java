package cookie;

import com.kuaishou.webkit.CookieManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The web core's cookie jar and the cookies kept in memory beside it, by domain. */
public final class WebCookieStore {

    private final Map<String, String> cookieCache = new ConcurrentHashMap<>();

    public CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    public Map<String, String> getCookieCache() {
        return cookieCache;
    }
}
