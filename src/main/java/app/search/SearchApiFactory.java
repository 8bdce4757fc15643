/*
 * Creates the SearchApi implementation through FactoryRegistry, configured by a SearchHttpConfig
 * on the API route with RouteDefinition.SCHEDULER. A PatchProxy hook can return an instance first.
 */
package app.search;

import route.RouteDefinition;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

public class SearchApiFactory extends Factory<SearchApi> {

  @Override
  public SearchApi newInstance() {
    Object result = PatchProxy.apply(this, SearchApiFactory.class, "1");
    if (result != PatchProxyResult.class) {
      return (SearchApi) result;
    }
    // Builds a fresh SearchHttpConfig on every call of newInstance.
    return FactoryRegistry.create(new SearchHttpConfig(RouteType.API, RouteDefinition.SCHEDULER), SearchApi.class);
  }
}
