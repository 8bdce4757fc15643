/*
 * Sends one plugin download result to analytics under the event plugin_download_result. The
 * constructor captures the result fields and the ResourceManager; run() packs nine of them into a
 * ResourceManager.DownloadResultBean, serialises it with the manager's Gson and reports the JSON.
 * Any Throwable raised while building or reporting is swallowed, so a failed report leaves no
 * trace.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

public final class PluginDownloadResultTask implements Runnable {
    public final String pluginName;
    public final boolean isSuccess;
    public final float patchRate;
    public final boolean isFeature;
    public final long costTime;
    public final String errorMsg;
    public final String downloadType;
    public final boolean isFirstInstall;
    public final String featureName;
    public final ResourceManager manager;

    public PluginDownloadResultTask(String pluginName, boolean isSuccess, float patchRate, boolean isFeature, long costTime, String errorMsg, String downloadType, boolean isFirstInstall, String featureName, ResourceManager manager) {
        this.pluginName = pluginName;
        this.isSuccess = isSuccess;
        this.patchRate = patchRate;
        this.isFeature = isFeature;
        this.costTime = costTime;
        this.errorMsg = errorMsg;
        this.downloadType = downloadType;
        this.isFirstInstall = isFirstInstall;
        this.featureName = featureName;
        this.manager = manager;
    }

    @Override
    public final void run() {
        final String pluginName = this.pluginName;
        final boolean isSuccess = this.isSuccess;
        final float patchRate = this.patchRate;
        final boolean isFeature = this.isFeature;
        final long costTime = this.costTime;
        final String errorMsg = this.errorMsg;
        final String downloadType = this.downloadType;
        final boolean isFirstInstall = this.isFirstInstall;
        final String featureName = this.featureName;
        final ResourceManager manager = this.manager;
        
        // The report runs unless PatchProxy supports key "24" and applyVoid handles the call;
        // whenever the report runs, onMethodExit follows it.
        if (!PatchProxy.isSupport2(ResourceManager.class, "24") || !PatchProxy.applyVoid(new Object[]{pluginName, Boolean.valueOf(isSuccess), Float.valueOf(patchRate), Boolean.valueOf(isFeature), Long.valueOf(costTime), errorMsg, downloadType, Boolean.valueOf(isFirstInstall), featureName, manager}, null, ResourceManager.class, "24")) {
            try {
                // The bean takes every captured value except the manager, in the same order as the
                // constructor.
                ResourceManager.DownloadResultBean downloadResultBean = new ResourceManager.DownloadResultBean(pluginName, isSuccess, patchRate, isFeature, costTime, errorMsg, downloadType, isFirstInstall, featureName);
                // The manager's Gson is used rather than a shared instance, so the JSON follows
                // whatever serialisation setup the manager holds.
                AnalyticsReporter.report("plugin_download_result", manager.getGson().toJson(downloadResultBean));
            } catch (Throwable ignored) {
                // Unused
            }
            PatchProxy.onMethodExit(ResourceManager.class, "24");
        }
    }
}
