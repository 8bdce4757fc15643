package poiroute;

import com.kwai.framework.network.BaseNetworkConfig;

/** The API route that POI requests go through; set when the POI init module runs. */
public final class PoiRouteRegistry {
    public static BaseNetworkConfig route;

    private PoiRouteRegistry() {
    }
}
