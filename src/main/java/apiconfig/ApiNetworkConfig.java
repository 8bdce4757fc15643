package apiconfig;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import io.reactivex.Scheduler;

/** Client config for the general API route, with the default client and params. */
public class ApiNetworkConfig extends BaseNetworkConfig {
    public ApiNetworkConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }
}
