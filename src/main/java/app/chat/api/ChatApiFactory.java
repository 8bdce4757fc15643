/*
 * Factory that builds the ChatApi Retrofit client through FactoryRegistry, bound to the API route.
 */
package app.chat.api;

import route.RouteDefinition;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import apiconfig.ApiNetworkConfig;

import network.FactoryRegistry;

public class ChatApiFactory extends Factory {
    @Override
    public Object newInstance() {
        // Any result other than the PatchProxyResult.class marker replaces the normal body and is
        // returned as the ChatApi.
        Object result = PatchProxy.apply(this, ChatApiFactory.class, "1");
        return result != PatchProxyResult.class
                ? (ChatApi) result
                :
                        FactoryRegistry.create(
                                new ApiNetworkConfig(RouteType.API, RouteDefinition.API_ROUTE),
                                ChatApi.class);
    }
}
