/*
 * Network config used for the profile API. It passes the route type and scheduler to the base
 * config, adds a NetworkTraceInterceptor, and builds its OkHttp client from the base class's
 * newClientBuilder.
 */
package app.profile;

import com.kwai.components.social.util.network.NetworkTraceInterceptor;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ProfileNetworkConfig extends BaseNetworkConfig {
    public ProfileNetworkConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }

    @Override
    public Interceptor createInterceptor() {
        Object apply = PatchProxy.apply(this, ProfileNetworkConfig.class, "2");
        // Each call creates a new NetworkTraceInterceptor unless PatchProxy supplies one.
        return apply != PatchProxyResult.class ? (Interceptor) apply : new NetworkTraceInterceptor();
    }

    @Override
    public OkHttpClient createClient() {
        Object apply = PatchProxy.apply(this, ProfileNetworkConfig.class, "1");
        // A client supplied by PatchProxy replaces the built one, and newClientBuilder is then not
        // called.
        if (apply != PatchProxyResult.class) {
            return (OkHttpClient) apply;
        }
        return newClientBuilder(10).build();
    }
}
