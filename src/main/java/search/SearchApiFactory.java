/*
 * Builds the SearchApi implementation through FactoryRegistry, using a new SearchClient for the
 * API route and RouteDefinition's scheduler on each call.
 */
package search;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import route.RouteDefinition;

public class SearchApiFactory extends Factory {

    @Override
    public Object newInstance() {
        return FactoryRegistry.create(new SearchClient(RouteType.API, RouteDefinition.scheduler), SearchApi.class);
    }
}
