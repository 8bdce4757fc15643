package app.switchconfig2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.d_2;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;
import envconfig.EnvConfig;
import io.reactivex.Scheduler;

/**
 * Router request whose host depends on the build.
 */
public class SyvoRaRequest extends d_2 {
   public SyvoRaRequest(RouteType type, Scheduler scheduler) {
      super(type, scheduler);
   }

   @Override
   public String e() {
      Object patchResult = PatchProxy.apply(this, SyvoRaRequest.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return (String)patchResult;
      } else {
         // Staging host only when this is a test build and staging is switched on; every other
         // case uses the production host.
         return AppEnvironment.isTestBuild() && EnvConfig.useStaging()
                 ? "https://staging.host.example"
                 : "https://api.host.example";

      }
   }
}
