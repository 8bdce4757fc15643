/*
 * Reports a dex2oat flag outcome for one plugin, choosing the report by the plugin state that
 * PluginModule returns. It captures seven values at construction and replays them in run(), which
 * calls one of two ResourceManager report methods and swallows any Throwable they raise. The body
 * runs only when PatchProxy does not take over the call, and PatchProxy.onMethodExit is then
 * called once after the work.
 */
package app.plugin.download;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.repository.model.PluginInfo;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;

public final class Dex2OatFlagTask implements Runnable {
    public final String pluginId;
    public final ResourceManager manager;
    public final boolean isForce;
    public final int errorCode;
    public final String source;
    public final long spentMs;
    public final boolean flag;

    public Dex2OatFlagTask(String pluginId, ResourceManager manager, boolean isForce, int errorCode, String source, long spentMs, boolean flag) {
        this.pluginId = pluginId;
        this.manager = manager;
        this.isForce = isForce;
        this.errorCode = errorCode;
        this.source = source;
        this.spentMs = spentMs;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final String pluginId = this.pluginId;
        final ResourceManager manager = this.manager;
        final boolean isForce = this.isForce;
        final int errorCode = this.errorCode;
        final String source = this.source;
        final long spentMs = this.spentMs;
        final boolean flag = this.flag;
        
        // The body is skipped only when PatchProxy both supports key "26" and applyVoid returns
        // true; otherwise it runs and ends with onMethodExit.
        if (!PatchProxy.isSupport2(ResourceManager.class, "26") || !PatchProxy.applyVoid(new Object[]{pluginId, manager, Boolean.valueOf(isForce), Integer.valueOf(errorCode), source, Long.valueOf(spentMs), Boolean.valueOf(flag)}, null, ResourceManager.class, "26")) {
            try {
                String pluginVersion = "";
                // State 0 sends the flag without a version, states 1 and 2 look up the installed
                // plugin first, and any other state sends nothing.
                switch (PluginModule.instance.getState(pluginId)) {
                    case 0:
                        manager.reportDex2OatFlag(pluginId, isForce, errorCode, source, spentMs, flag);
                        break;
                    case 1:
                    case 2:
                        Plugin plugin = Dva.instance().getPlugin(pluginId);
                        PluginInfo pluginInfo = plugin != null ? plugin.getPluginInfo() : null;
                        if (pluginInfo != null) {
                            // The version number becomes its decimal text, so 37 gives "37"; the
                            // version stays empty when the plugin or its info is not found.
                            pluginVersion = Integer.valueOf(pluginInfo.version).toString();
                            if (pluginVersion == null) {
                                pluginVersion = "";
                            }
                        }
                        manager.reportDex2OatFlagStatus(pluginId, pluginVersion, spentMs, isForce, errorCode, source, flag);
                        break;
                }
            } catch (Throwable ignored) {
                // Unused
            }
            PatchProxy.onMethodExit(ResourceManager.class, "26");
        }
    }
}
