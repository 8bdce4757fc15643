package resolver;

import java.util.HashMap;
import java.util.Map;

import router.RouteEntry;

/**
 * The pages that route keys (parser.UriRouteParser) lead to. A key with no registered page resolves
 * to null, and the caller then starts nothing.
 */
public final class RubasRouteResolver {

    public static final Map<String, RouteEntry> pageMap = new HashMap<>();

    private RubasRouteResolver() {
    }

    public static RouteEntry resolve(String routeKey) {
        return routeKey == null ? null : pageMap.get(routeKey);
    }
}
