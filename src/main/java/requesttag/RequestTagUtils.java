package requesttag;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/** Keeps named values in a request's tag, a map: read one, or set one on a copy of the request. */
public final class RequestTagUtils {
    private RequestTagUtils() {
    }

    public static Object getTag(Request request, String key) {
        Object tag = request == null ? null : request.tag();
        return tag instanceof Map ? ((Map<?, ?>) tag).get(key) : null;
    }

    public static Request setTag(Request request, String key, Object value) {
        Map<String, Object> tags = new HashMap<>();
        Object tag = request.tag();
        if (tag instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) tag).entrySet()) {
                tags.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        tags.put(key, value);
        return request.newBuilder().tag(tags).build();
    }
}
