package headers;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import requestapi.RequestInfoProvider;

/** Base request-info provider: no signed keys, headers or query params until a subclass adds them. */
public abstract class KrnHub implements RequestInfoProvider {
    @Override
    public Set<String> getKeys() {
        return Collections.emptySet();
    }

    @Override
    public Map<String, String> getHeaders(Request request) {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getUrlParams(Request request) {
        return Collections.emptyMap();
    }
}
