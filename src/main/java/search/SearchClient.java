/*
 * Network settings for the search API. It supplies an OkHttp client, adds session data through
 * SessionHeaders and SearchRequestParams, and chooses the base URL. Debug, non-production builds
 * with a non-empty search_test_idc value send requests to that host over plain HTTP; every other
 * build uses the parent's base URL.
 */
package search;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.velbeno.retrofit.RetrofitConfig;

import env.EnvConfig;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import requestapi.RequestInfoProvider;

import util.StringUtils;

public class SearchClient extends BaseNetworkConfig {
    public SearchClient(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }

    @Override
    public OkHttpClient createClient() {
        // Passes 10 to the inherited client builder and adds nothing else.
        return this.newClientBuilder(10).build();
    }

    @Override
    public RequestInfoProvider createRequestInfoProvider() {
        return new SessionHeaders();
    }

    @Override
    public RetrofitConfig.Params createParams() {
        return new SearchRequestParams();
    }

    // Test builds may send search requests to a configured test server.
    @Override
    public String getBaseUrl() {
        return EnvConfig.isDebug() && !EnvConfig.isProduction() && !StringUtils.isEmpty(EnvConfig.getString("search_test_idc")) ? "http://" + EnvConfig.getString("search_test_idc") + (route.mNeedRest ? "/rest/" : "/") : super.getBaseUrl();
    }
}
