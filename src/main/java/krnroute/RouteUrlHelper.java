package krnroute;

import android.net.Uri;

import com.kwai.framework.model.router.RouteType;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * KRN request URLs name their server route as their host, e.g. "https://API/rest/n/feed": the route
 * name maps to the route's base URL.
 */
public final class RouteUrlHelper {
    public static final Map<String, String> urlMap = new HashMap<>();

    static {
        for (RouteType type : RouteType.values()) {
            urlMap.put(type.name(), type.getBaseUrl());
        }
    }

    private RouteUrlHelper() {
    }

    /** The route name of a URL (its host), or null. */
    public static String parseRouteName(String url) {
        return Uri.parse(url).getHost();
    }

    /** The URL on its route's server: the route's current base URL and the URL's path and query. */
    public static String resolve(String url) {
        Uri uri = Uri.parse(url);
        RouteType type = RouteType.nameOf(uri.getHost());
        if (type == null) {
            return url;
        }
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        // As Retrofit reads paths: "/rest/n/feed" from the route's host, "n/feed" under its base URL.
        return HttpUrl.get(type.getBaseUrl()).resolve(path + query).toString();
    }
}
