package apiconfig;

import com.kwai.framework.model.router.RouteType;
import io.reactivex.Scheduler;
import login3.MerchantNetworkConfig;

/**
 * Client config for the general API route (what the route service -1961311520 gives). Its calls go
 * to the same account services as the merchant clients (login3.LoginApiProvider sends one API
 * through either), so it carries the same common params and signature.
 */
public class ApiNetworkConfig extends MerchantNetworkConfig {
    public ApiNetworkConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }
}
