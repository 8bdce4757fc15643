/*
 * Resolves a plugin version to a version code and submits a task carrying that code, the plugin id
 * and a tag to the manager's dispatch hub, unless PluginGuard reports a block.
 */
package app.plugin.download;

import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;

import guard.PluginGuard;

public final class PluginInstallTask implements Runnable {
    public final String pluginId;
    public final String version;
    public final ResourceManager manager;
    public final String tag;

    public PluginInstallTask(String pluginId, String version, ResourceManager manager, String tag) {
        this.pluginId = pluginId;
        this.version = version;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final void run() {
        final String pluginId = this.pluginId;
        final String version = this.version;
        final ResourceManager manager = this.manager;
        final String tag = this.tag;
        
        if (!PatchProxy.applyVoidFourRefsWithListener(pluginId, version, manager, tag, null, ResourceManager.class, "29")) {
            try {
                // A block exits early and calls onMethodExit itself, because the return skips the
                // call after the try.
                if (PluginGuard.isBlocked()) {
                    PatchProxy.onMethodExit(ResourceManager.class, "29");
                    return;
                }
                Number versionCode = PluginModule.instance.getVersionCode(pluginId, version);
                // A null version code means nothing is submitted and no error is raised.
                if (versionCode != null) {
                    int intValue = versionCode.intValue();
                    // The version code comes first in withParams, followed by the plugin id and
                    // the tag.
                    manager.dispatchHub.newTask().withParams(intValue, pluginId, tag).submit();
                }
            } catch (Throwable ignored) {
                // Unused
            }
            PatchProxy.onMethodExit(ResourceManager.class, "29");
        }
    }
}
