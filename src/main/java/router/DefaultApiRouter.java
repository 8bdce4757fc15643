package router;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;

import io.reactivex.Scheduler;

import login3.MerchantNetworkConfig;

/** Routes account calls through the signed client setup, with the common params and signature. */
public class DefaultApiRouter implements ApiRouter {
    @Override
    public BaseNetworkConfig getRoute(RouteType routeType, Scheduler scheduler) {
        return new MerchantNetworkConfig(routeType, scheduler);
    }
}
