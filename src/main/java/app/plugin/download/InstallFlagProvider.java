/*
 * Function0 supplier of a boolean flag. It returns the patch hook's value when the hook gives one,
 * and otherwise WebUrlUtils.isAvailable on the application context from AppEnvironment. The
 * singleton INSTANCE holds no state, so every invoke computes the value again.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;
import kotlin.jvm.functions.Function0;
import util.WebUrlUtils;

public final class InstallFlagProvider implements Function0<Boolean> {
    public static final InstallFlagProvider INSTANCE = new InstallFlagProvider();

    @Override
    public final Boolean invoke() {
        PluginManager manager = PluginManager.instance;
        Object result = PatchProxy.applyWithListener(null, PluginManager.class, "17");
        boolean flag;
        if (result != PatchProxyResult.class) {
            flag = (Boolean) result;
        } else {
            flag = WebUrlUtils.isAvailable(AppEnvironment.get().getContext());
            PatchProxy.onMethodExit(PluginManager.class, "17");
        }
        return flag;
    }
}
