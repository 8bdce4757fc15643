/*
 * Supplies plugin settings as a no-argument Kotlin function. Unless PatchProxy returns a value,
 * each call builds a fresh PluginSettings.
 */
package app.plugin.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import pluginconfig.PluginSettings;

public final class ConfigSupplier implements Function0 {
    /**
     * One shared instance suffices because the class keeps no state.
     */
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object invoke() {
        Object applyWithListener = PatchProxy.applyWithListener(null, TaskStore.class, "21");
        PluginSettings pluginSettings;
        if (applyWithListener != PatchProxyResult.class) {
            pluginSettings = (PluginSettings) applyWithListener;
        } else {
            pluginSettings = new PluginSettings();
            PatchProxy.onMethodExit(TaskStore.class, "21");
        }
        return pluginSettings;
    }
}
