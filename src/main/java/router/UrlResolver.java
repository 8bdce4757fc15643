package router;

import com.kwai.framework.model.router.RouteType;

/** The full URL of an API path on a server route. */
public final class UrlResolver {
    private UrlResolver() {
    }

    public static String resolve(String path, RouteType routeType) {
        return routeType.getBaseUrl() + path;
    }
}
