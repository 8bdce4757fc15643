/*
 * Install-result callback that does two things for each result. First, it queues a Dex2OatFlagTask
 * on AsyncThreadFactory with the plugin id, force flag, error code, source, elapsed milliseconds
 * and flag. Second, it updates the matching PluginDownloadReport in PluginManager's info map with
 * the first-install flag and the current time. The second step runs on the calling thread, so the
 * report is updated at once even while the queued task is still pending.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import com.kwai.async.AsyncThreadFactory;
import dvainstall.InstallResult;
import dvainstall.InstallResultCallback;

public final class InstallResultListener implements InstallResultCallback {
    @NotNull
    public final ResourceManager logger;

    @Override
    public void onResult(@NotNull InstallResult installResult) {
        if (!PatchProxy.applyVoidOneRefs(installResult, this, InstallResultListener.class, "1")) {
            ResourceManager logger = this.logger;
            String pluginName = installResult.pluginId;
            boolean isForce = installResult.isForce;
            int errorCode = installResult.errorCode;
            String source = installResult.source;
            long spentMs = installResult.spentMs;
            boolean flag = installResult.flag;
            // The result's fields are copied into locals so the same values feed both the hook's
            // argument array and the task. Slot "5" belongs to ResourceManager, so a hook there
            // replaces only the queued task and leaves the report update below in place.
            if (!PatchProxy.isSupport(ResourceManager.class) || !PatchProxy.applyVoid(new Object[]{pluginName, Boolean.valueOf(isForce),
                    Integer.valueOf(errorCode), source, Long.valueOf(spentMs), Boolean.valueOf(flag)}, logger, ResourceManager.class, "5")) {
                AsyncThreadFactory.execute(new Dex2OatFlagTask(pluginName, logger, isForce, errorCode, source, spentMs, flag));
            }
            PluginManager manager = PluginManager.instance;
            String installedPluginId = installResult.pluginId;
            boolean firstInstall = installResult.flag;
            if (!PatchProxy.applyVoidObjectBoolean(PluginManager.class, "12", manager, installedPluginId, firstInstall)) {
                PluginDownloadReport report = manager.getPluginInfoMap().get(installedPluginId);
                // A result for a plugin id with no entry in the info map changes nothing.
                if (report != null) {
                    report.isFirstInstall = firstInstall;
                    report.installedTimestamp = System.currentTimeMillis();
                }
            }
        }
    }

    public InstallResultListener(@NotNull ResourceManager resourceManager) {
        this.logger = resourceManager;
    }
}
