package urlparams;

import java.util.HashMap;
import java.util.Map;

import login3.SignedParamsProvider;

/**
 * The common params the app's requests carry (user, device, service token), as pages read them
 * through the tool bridge. Each read is a new map.
 */
public final class UrlParamStore {
    public static final Companion Companion = new Companion();
    private static final UrlParamStore INSTANCE = new UrlParamStore();

    public Map<String, String> getParams() {
        return new HashMap<>(new SignedParamsProvider().getCommonParams(null));
    }

    public static final class Companion {
        public UrlParamStore getInstance() {
            return INSTANCE;
        }
    }
}
