package requestapi;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;

/** Headers and query params that a client adds to each request, worked out per request. */
public interface RequestInfoProvider {
    /** The names of the values that are signed. */
    Set<String> getKeys();

    Map<String, String> getHeaders(Request request);

    Map<String, String> getUrlParams(Request request);
}
