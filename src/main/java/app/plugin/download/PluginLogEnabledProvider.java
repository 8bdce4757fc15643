/*
 * Supplies the value for PluginLogger.logEnabled, which decides whether every plugin log event is
 * sent. Without a patch hook result, it asks the slot "67" hook on PluginModule. If that also
 * gives nothing, it reads the boolean preference "enableTestPluginLog" from PluginPrefs, which
 * defaults to false. Because logEnabled is a Kotlin lazy, the value is computed on first access
 * and then reused.
 */
package app.plugin.download;

import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import pluginconfig.PluginPrefs;

public final class PluginLogEnabledProvider implements Function0<Boolean> {
    public static final PluginLogEnabledProvider INSTANCE = new PluginLogEnabledProvider();

    @Override
    public final Boolean invoke() {
        Lazy<Boolean> logEnabled = PluginLogger.logEnabled;
        Object result = PatchProxy.applyWithListener(null, PluginLogger.class, "4");
        boolean enabled;
        if (result != PatchProxyResult.class) {
            enabled = (Boolean) result;
        } else {
            PluginModule module = PluginModule.instance;
            Object testResult = PatchProxy.apply(module, PluginModule.class, "67");
            enabled = testResult != PatchProxyResult.class ? ((Boolean) testResult).booleanValue()
                    : PluginPrefs.preferences.getBoolean("enableTestPluginLog", false);
            PatchProxy.onMethodExit(PluginLogger.class, "4");
        }
        return enabled;
    }
}
