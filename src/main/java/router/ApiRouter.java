package router;

import com.kwai.framework.model.router.RouteType;

import io.reactivex.Scheduler;

import com.kwai.framework.network.BaseNetworkConfig;

/** Hands out the client setup of a server route (service id -1961311520). */
public interface ApiRouter {
    BaseNetworkConfig getRoute(RouteType routeType, Scheduler scheduler);
}
