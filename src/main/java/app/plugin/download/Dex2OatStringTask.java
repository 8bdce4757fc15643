/*
 * Reports a dex2oat result for one plugin together with an extra string, choosing the report by
 * the plugin state from PluginModule. run() replays the seven captured values and sends either a
 * plain result report or a versioned status report through ResourceManager; in state 1 it also
 * applies the feature named by extra. Any Throwable from these calls is swallowed, and
 * PatchProxy.onMethodExit is called after the work whenever the body runs.
 */
package app.plugin.download;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.repository.model.PluginInfo;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;

public final class Dex2OatStringTask implements Runnable {
    public final String pluginId;
    public final ResourceManager manager;
    public final boolean isForce;
    public final int errorCode;
    public final String source;
    public final long spentMs;
    /**
     * extra goes into the status report and, in state 1 only, is also the feature argument to
     * applyFeature.
     */
    public final String extra;

    public Dex2OatStringTask(String pluginId, ResourceManager manager, boolean isForce, int errorCode, String source, long spentMs, String extra) {
        this.pluginId = pluginId;
        this.manager = manager;
        this.isForce = isForce;
        this.errorCode = errorCode;
        this.source = source;
        this.spentMs = spentMs;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final String pluginId = this.pluginId;
        final ResourceManager manager = this.manager;
        final boolean isForce = this.isForce;
        final int errorCode = this.errorCode;
        final String source = this.source;
        final long spentMs = this.spentMs;
        final String extra = this.extra;
        
        // The body runs unless PatchProxy supports key "30" and applyVoid reports that it handled
        // the call.
        if (!PatchProxy.isSupport2(ResourceManager.class, "30") || !PatchProxy.applyVoid(new Object[]{pluginId, manager, Boolean.valueOf(isForce), Integer.valueOf(errorCode), source, Long.valueOf(spentMs), extra}, null, ResourceManager.class, "30")) {
            try {
                String pluginVersion = "";
                switch (PluginModule.instance.getState(pluginId)) {
                    // State 0 reports without a version or extra.
                    case 0:
                        manager.reportDex2OatResult(pluginId, isForce, errorCode, source, spentMs);
                        break;
                    // State 1 sends the status report first, then applies the feature with the
                    // marker featureApplied unless PatchProxy handles key "10"; because of this
                    // order the status is sent even if applying throws.
                    case 1:
                        Plugin plugin = Dva.instance().getPlugin(pluginId);
                        PluginInfo pluginInfo = plugin != null ? plugin.getPluginInfo() : null;
                        if (pluginInfo != null) {
                            // Version 12 becomes "12"; without a plugin or plugin info the version
                            // stays empty.
                            pluginVersion = Integer.valueOf(pluginInfo.version).toString();
                            if (pluginVersion == null) {
                                pluginVersion = "";
                            }
                        }
                        manager.reportDex2OatStatus(pluginId, pluginVersion, spentMs, isForce, errorCode, source, extra);
                        if (!PatchProxy.applyVoidTwoRefs(pluginId, extra, manager, ResourceManager.class, "10")) {
                            manager.applyFeature(pluginId, extra, "featureApplied");
                        }
                        break;
                    // State 2 sends the same status report but applies nothing, and any other
                    // state reports nothing.
                    case 2:
                        Plugin pluginForError = Dva.instance().getPlugin(pluginId);
                        PluginInfo pluginInfoForError = pluginForError != null ? pluginForError.getPluginInfo() : null;
                        if (pluginInfoForError != null) {
                            pluginVersion = Integer.valueOf(pluginInfoForError.version).toString();
                            if (pluginVersion == null) {
                                pluginVersion = "";
                            }
                        }
                        manager.reportDex2OatStatus(pluginId, pluginVersion, spentMs, isForce, errorCode, source, extra);
                        break;
                }
            } catch (Throwable ignored) {
                // Unused
            }
            PatchProxy.onMethodExit(ResourceManager.class, "30");
        }
    }
}
