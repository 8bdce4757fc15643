/*
 * Network config shared by the login clients: it supplies an HTTP client from the parent's
 * builder, SignedParamsProvider for per-request parameters and signed header keys, and
 * CommonParamsAdder for the common parameter map. Route and scheduler go straight to the parent.
 */
package login3;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.retrofit.RetrofitConfig;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import servicefactory.RequestParamsProvider;

public class MerchantNetworkConfig extends BaseNetworkConfig {
    @Override
    public OkHttpClient createClient() {
        Object apply = PatchProxy.apply(this, MerchantNetworkConfig.class, "3");
        if (apply != PatchProxyResult.class) {
            return (OkHttpClient) apply;
        }
        // 60 is passed to the parent's builder, and BaseNetworkConfig decides what it sets.
        return newClientBuilder(60).build();
    }

    @Override
    public RequestParamsProvider createParamsProvider() {
        Object apply = PatchProxy.apply(this, MerchantNetworkConfig.class, "2");
        if (apply != PatchProxyResult.class) {
            return (RequestParamsProvider) apply;
        }
        // A new provider on each call; it holds no fields and reads the current user only when
        // asked for params.
        return new SignedParamsProvider();
    }

    @Override
    public RetrofitConfig.ParamsProcessor createParamsFactory() {
        Object apply = PatchProxy.apply(this, MerchantNetworkConfig.class, "1");
        if (apply != PatchProxyResult.class) {
            return (RetrofitConfig.ParamsProcessor) apply;
        }
        return new CommonParamsAdder();
    }

    public MerchantNetworkConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }
}
