/*
 * Network config whose base URL depends on the build. It uses the staging host only when this is a
 * test build and the staging environment is selected, and the production host otherwise; a
 * PatchProxy result overrides both.
 */
package app.switchconfig2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;
import config.EnvConfig;
import io.reactivex.Scheduler;

public class SyvoRaRequest extends BaseNetworkConfig {
   public SyvoRaRequest(RouteType type, Scheduler scheduler) {
      super(type, scheduler);
   }

   @Override
   public String getBaseUrl() {
      Object patchResult = PatchProxy.apply(this, SyvoRaRequest.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return (String)patchResult;
      } else {
         return AppEnvironment.isTestBuild() && EnvConfig.isStaging()
                 ? "https://staging.host.example"
                 : "https://api.host.example";

      }
   }
}
