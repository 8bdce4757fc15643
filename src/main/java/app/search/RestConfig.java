package app.search;

/**
 * Whether the API paths sit under /rest/ on a server. The routes here (RouteType) serve them from
 * the host's root, so a test server given by search_test_idc is read the same way.
 */
public final class RestConfig {
    public static boolean mNeedRest;

    private RestConfig() {
    }
}
