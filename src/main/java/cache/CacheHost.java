package cache;

import apiconfig.ApiNetworkConfig;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import io.reactivex.Scheduler;
import route.RouteManager;

/** The route manager of the IOC table (singleton -1961311520): the API config of each route. */
public class CacheHost implements RouteManager {
    @Override
    public BaseNetworkConfig getRouter(RouteType routeType, Scheduler scheduler) {
        return new ApiNetworkConfig(routeType, scheduler);
    }
}
