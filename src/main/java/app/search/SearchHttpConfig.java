/*
 * Holds the network settings for search requests: the base URL and the HTTP client. getBaseUrl
 * switches to a test IDC host only in debug mode, off the online server, with search_test_idc set;
 * otherwise it keeps the parent's URL. Both overrides ask PatchProxy first.
 */
package app.search;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import util.StringUtils;

import env.EnvConfig;

public class SearchHttpConfig extends BaseNetworkConfig {

  @Override
  public String getBaseUrl() {
    Object result = PatchProxy.apply(this, SearchHttpConfig.class, "1");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    if (EnvConfig.isDebugMode() && !EnvConfig.isUsingOnlineServer()
        && !StringUtils.isEmpty(EnvConfig.getString("search_test_idc"))) {
      return "http://" + EnvConfig.getString("search_test_idc") + (RestConfig.mNeedRest ? "/rest/" : "/");
    } else {
      return super.getBaseUrl();
    }
  }

  /**
   * Only forwards the route type and scheduler to BaseNetworkConfig.
   */
  public SearchHttpConfig(RouteType routeType, Scheduler scheduler) {
    super(routeType, scheduler);
  }

  @Override
  public OkHttpClient createClient() {
    Object result = PatchProxy.apply(this, SearchHttpConfig.class, "2");
    if (result != PatchProxyResult.class) {
      return (OkHttpClient) result;
    }
    // Builds the client from the parent's newClientBuilder with the argument 10.
    return newClientBuilder(10).build();
  }
}
