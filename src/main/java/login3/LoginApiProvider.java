/*
 * Lazily builds and caches the Retrofit login service clients in static fields, one per getter,
 * each created by FactoryRegistry from a network config that fixes route, base URL, client and
 * parameters. Getters lock on the class object, so concurrent first calls create each client at
 * most once and later calls return the cached one. For the account, LBS and second SyvoRa clients,
 * isUseNewHost picks between the merchant route and an older config when the client is first
 * built; the choice stays with the cached client, so a later switch change does not affect a
 * client already built.
 */
package login3;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import apiconfig.ApiNetworkConfig;

import route.RouteDefinition;

import network.FactoryRegistry;

public class LoginApiProvider {
    /**
     * Boxed so that null can mean the switch has not been read yet.
     */
    public static Boolean useNewHost;
    public static AppAuthLoginApi appAuthLoginApi;
    /**
     * Both syvoRaApi and lbsApi hold AccountLoginApi clients; with the new host on they are
     * separate instances built from the same merchant config.
     */
    public static AccountLoginApi syvoRaApi;
    public static AccountLoginApi lbsApi;
    public static SyvoRaLoginApi syvoRaApi2;
    public static BidLoginApi bidLoginApi;
    public static BidPageApi bidPageApi;
    /**
     * Fully qualified because this LoginApi type lives in another package and is not imported.
     */
    public static loginapi.LoginApi sApi;

    /** The merchant login service (login config, user check), built once on the merchant route. */
    public static loginapi.LoginApi getApi() {
        synchronized (LoginApiProvider.class) {
            // The patch hook runs inside the lock; any value other than the sentinel is returned
            // without creating or caching a client.
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "3");
            if (apply != PatchProxyResult.class) {
                return (loginapi.LoginApi) apply;
            }
            if (sApi == null) {
                sApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), loginapi.LoginApi.class);
            }
            return sApi;
        }
    }

    /**
     * Always builds on the merchant route, whatever isUseNewHost returns.
     */
    public static synchronized AppAuthLoginApi getAppAuthLoginApi() {
        synchronized (LoginApiProvider.class) {
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "4");
            if (apply != PatchProxyResult.class) {
                return (AppAuthLoginApi) apply;
            } else if (appAuthLoginApi == null) {
                appAuthLoginApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), AppAuthLoginApi.class);
            }
            return appAuthLoginApi;
        }
    }

    /**
     * Like getAppAuthLoginApi, this ignores the new-host switch.
     */
    public static synchronized BidLoginApi getBidLoginApi() {
        synchronized (LoginApiProvider.class) {
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BidLoginApi) apply;
            } else if (bidLoginApi == null) {
                bidLoginApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), BidLoginApi.class);
            }
            return bidLoginApi;
        }
    }

    // Read once from the switch config, then cached for the process lifetime.
    public static boolean isUseNewHost() {
        Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Not locked here, but every getter in this class calls it from inside its class lock.
        if (useNewHost == null) {
            useNewHost = Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("isSyvoRaMerchantUseNewHost", true));
        }
        return useNewHost.booleanValue();
    }

    public static AccountLoginApi getAccountApi() {
        synchronized (LoginApiProvider.class) {
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "5");
            if (apply != PatchProxyResult.class) {
                return (AccountLoginApi) apply;
            }
            if (syvoRaApi == null) {
                // Old path: LbsNetworkConfig on the API route, whose getBaseUrl override supplies
                // the host.
                if (isUseNewHost()) {
                    syvoRaApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), AccountLoginApi.class);
                } else {
                    syvoRaApi = FactoryRegistry.create(new LbsNetworkConfig(RouteType.API, RouteDefinition.DEFAULT), AccountLoginApi.class);
                }
            }
            return syvoRaApi;
        }
    }

    public static AccountLoginApi getLbsApi() {
        synchronized (LoginApiProvider.class) {
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "6");
            if (apply != PatchProxyResult.class) {
                return (AccountLoginApi) apply;
            }
            if (lbsApi == null) {
                // The old path here differs from getAccountApi: it uses the plain
                // MerchantNetworkConfig on the LBS route rather than LbsNetworkConfig.
                if (isUseNewHost()) {
                    lbsApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), AccountLoginApi.class);
                } else {
                    lbsApi = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.LBS, RouteDefinition.DEFAULT), AccountLoginApi.class);
                }
            }
            return lbsApi;
        }
    }

    public static SyvoRaLoginApi getSyvoRaApi() {
        synchronized (LoginApiProvider.class) {
            Object apply = PatchProxy.apply((Object) null, LoginApiProvider.class, "7");
            if (apply != PatchProxyResult.class) {
                return (SyvoRaLoginApi) apply;
            }
            // syvoRaApi2 holds the SyvoRaLoginApi client, while syvoRaApi holds an
            // AccountLoginApi.
            if (syvoRaApi2 == null) {
                if (isUseNewHost()) {
                    syvoRaApi2 = FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), SyvoRaLoginApi.class);
                } else {
                    // The old path uses ApiNetworkConfig on the API route instead of a merchant
                    // config.
                    syvoRaApi2 = FactoryRegistry.create(new ApiNetworkConfig(RouteType.API, RouteDefinition.DEFAULT), SyvoRaLoginApi.class);
                }
            }
            return syvoRaApi2;
        }
    }
}
