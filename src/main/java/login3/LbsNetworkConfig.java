/*
 * Merchant network config that keeps the parent's client and parameter setup and changes only the
 * base URL.
 */
package login3;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import config.EnvConfig;

import env.AppEnvironment;

import io.reactivex.Scheduler;

public class LbsNetworkConfig extends MerchantNetworkConfig {
    // Test builds with staging enabled talk to the staging host.
    @Override
    public String getBaseUrl() {
        Object apply = PatchProxy.apply(this, LbsNetworkConfig.class, "1");
        // Any result from the patch hook other than the PatchProxyResult.class sentinel is
        // returned in place of the computed URL.
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return (AppEnvironment.isTestEnv() && EnvConfig.isStaging()) ? "https://id-syvora.staging.example" : "https://lbs.example";
    }

    public LbsNetworkConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }
}
