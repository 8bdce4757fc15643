package downloadservice;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import route.RouteDefinition;

/** The IOC table's factory for createSingleton(-258426948): the download API on the API host. */
public class DownloadApiServiceFactory extends Factory<DownloadApiService> {
    @Override
    public DownloadApiService newInstance() {
        return FactoryRegistry.create(new BaseNetworkConfig(RouteType.API, RouteDefinition.SCHEDULER) { }, DownloadApiService.class);
    }
}
