package cookie;

import com.kwai.framework.model.user.QCurrentUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's shared cookies by name. Each read puts the current session's tokens in ("token" and
 * "kuaishou.api_st", when the user has them); readers copy the map before changing it.
 */
public final class CookieRepository {
    public static final Companion Companion = new Companion();

    private static final CookieRepository INSTANCE = new CookieRepository();

    private final Map<String, String> cookies = new ConcurrentHashMap<>();

    private CookieRepository() {
    }

    public Map<String, String> getCookies() {
        QCurrentUser user = QCurrentUser.me();
        putIfSet("token", user.getToken());
        putIfSet("kuaishou.api_st", user.getApiServiceToken());
        return cookies;
    }

    private void putIfSet(String name, String value) {
        if (value != null && !value.isEmpty()) {
            cookies.put(name, value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public CookieRepository get() {
            return INSTANCE;
        }
    }
}
