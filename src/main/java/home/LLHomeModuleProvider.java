/*
 * Startup service for the home module that always reports itself ready and supplies two init
 * modules: LLKrnPreRequestInitModule as the startup config and LLHomeInitModule as the launch
 * config. Each call builds a new module unless PatchProxy returns a replacement.
 */
package home;

import com.kwai.framework.init.InitModule;
import com.kwai.llmerchant.home.init.LLHomeInitModule;
import com.kwai.llmerchant.home.init.LLKrnPreRequestInitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class LLHomeModuleProvider implements app.lbs.StartupService {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public InitModule getStartupConfig() {
        Object result = PatchProxy.apply(this, LLHomeModuleProvider.class, "3");
        if (result != PatchProxyResult.class) {
            return (InitModule) result;
        }

        return new LLKrnPreRequestInitModule();
    }

    @Override
    public InitModule getLaunchConfig() {
        Object result = PatchProxy.apply(this, LLHomeModuleProvider.class, "2");
        if (result != PatchProxyResult.class) {
            return (InitModule) result;
        }

        return new LLHomeInitModule();
    }
}
