package shadow;

import app.shareapi.ShareImageApi;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import route.RouteDefinition;

/**
 * The IOC table's factory for createSingleton(1794286572) (com.kwai.asuka.ioc.IOCProviderImpl): the
 * share-image API on the API host, which ShareBitmapFactory asks for the QR code of a share.
 */
public class ShadowHost extends Factory<ShareImageApi> {
    @Override
    public ShareImageApi newInstance() {
        return FactoryRegistry.create(new BaseNetworkConfig(RouteType.API, RouteDefinition.SCHEDULER) { }, ShareImageApi.class);
    }
}
