package route;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import io.reactivex.Scheduler;

/** The network config of a server route, for building its API clients (IOC singleton -1961311520). */
public interface RouteManager {
    BaseNetworkConfig getRouter(RouteType routeType, Scheduler scheduler);
}
