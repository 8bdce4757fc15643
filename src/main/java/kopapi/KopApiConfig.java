package kopapi;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;

import route.RouteDefinition;

/** The network config of the offline bundle cache's requests: the API route, answered on the async scheduler. */
public class KopApiConfig extends BaseNetworkConfig {
    public KopApiConfig() {
        super(RouteType.API, RouteDefinition.ASYNC);
    }
}
