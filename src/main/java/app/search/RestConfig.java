package app.search;

import com.kwai.framework.model.router.RouteType;

/**
 * Whether the search API paths sit under /rest/ on a server: as on their route (SearchApiFactory builds
 * SearchHttpConfig for RouteType.API), so a test server given by search_test_idc is read the same way.
 */
public final class RestConfig {
    public static boolean mNeedRest = RouteType.API.mNeedRest;

    private RestConfig() {
    }
}
