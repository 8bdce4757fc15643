/*
 * Sends one incremental plugin download record to analytics under the event
 * plugin_increment_download. The constructor captures sixteen report values plus the
 * ResourceManager, and run() copies them into a ResourceManager.IncrementReportBean, serialises it
 * with the manager's Gson and reports the JSON string. Building, serialising and reporting share
 * one try block, so any Throwable stops the report silently. The work is skipped when PatchProxy
 * handles the call; otherwise onMethodExit is called after it.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

public final class PluginIncrementReportTask implements Runnable {
    public final String pluginName;
    public final String downloadType;
    /**
     * version and pluginVersion are captured separately and passed to the bean as separate fields.
     */
    public final String version;
    public final boolean isDownloaded;
    public final int errorCode;
    public final String featureName;
    /**
     * The cost and the start time are passed through unchanged; no duration is derived here from
     * startTimestamp.
     */
    public final long downloadCostFromAgeon;
    public final long startTimestamp;
    public final boolean isNewUser;
    public final float patchRate;
    public final boolean isFeature;
    public final float preDownloadPercent;
    public final String errorMsg;
    public final String pluginVersion;
    public final String pluginPath;
    public final boolean isSuccess;
    /**
     * The manager supplies the Gson used for serialisation and is not itself part of the report.
     */
    public final ResourceManager manager;

    public PluginIncrementReportTask(String pluginName, String downloadType, String version, boolean isDownloaded, int errorCode, String featureName, long downloadCostFromAgeon, long startTimestamp, boolean isNewUser, float patchRate, boolean isFeature, float preDownloadPercent, String errorMsg, String pluginVersion, String pluginPath, boolean isSuccess, ResourceManager manager) {
        this.pluginName = pluginName;
        this.downloadType = downloadType;
        this.version = version;
        this.isDownloaded = isDownloaded;
        this.errorCode = errorCode;
        this.featureName = featureName;
        this.downloadCostFromAgeon = downloadCostFromAgeon;
        this.startTimestamp = startTimestamp;
        this.isNewUser = isNewUser;
        this.patchRate = patchRate;
        this.isFeature = isFeature;
        this.preDownloadPercent = preDownloadPercent;
        this.errorMsg = errorMsg;
        this.pluginVersion = pluginVersion;
        this.pluginPath = pluginPath;
        this.isSuccess = isSuccess;
        this.manager = manager;
    }

    @Override
    public final void run() {
        final String pluginName = this.pluginName;
        final String downloadType = this.downloadType;
        final String version = this.version;
        final boolean isDownloaded = this.isDownloaded;
        final int errorCode = this.errorCode;
        final String featureName = this.featureName;
        final long downloadCostFromAgeon = this.downloadCostFromAgeon;
        final long startTimestamp = this.startTimestamp;
        final boolean isNewUser = this.isNewUser;
        final float patchRate = this.patchRate;
        final boolean isFeature = this.isFeature;
        final float preDownloadPercent = this.preDownloadPercent;
        final String errorMsg = this.errorMsg;
        final String pluginVersion = this.pluginVersion;
        final String pluginPath = this.pluginPath;
        final boolean isSuccess = this.isSuccess;
        final ResourceManager manager = this.manager;

        // The argument array mirrors the constructor order, so PatchProxy receives the same
        // seventeen values with the manager last.
        if (!PatchProxy.isSupport2(ResourceManager.class, "25") || !PatchProxy.applyVoid(new Object[]{pluginName, downloadType, version, Boolean.valueOf(isDownloaded), Integer.valueOf(errorCode), featureName, Long.valueOf(downloadCostFromAgeon), Long.valueOf(startTimestamp), Boolean.valueOf(isNewUser), Float.valueOf(patchRate), Boolean.valueOf(isFeature), Float.valueOf(preDownloadPercent), errorMsg, pluginVersion, pluginPath, Boolean.valueOf(isSuccess), manager}, null, ResourceManager.class, "25")) {
            try {
                // The argument order must match the bean's constructor: swapping same-typed values
                // such as patchRate and preDownloadPercent, or any of the String arguments, would
                // still compile but would mislabel data in the report.
                ResourceManager.IncrementReportBean incrementReportBean = new ResourceManager.IncrementReportBean(pluginName, downloadType, version, isDownloaded, errorCode, featureName, downloadCostFromAgeon, startTimestamp, isNewUser, patchRate, isFeature, preDownloadPercent, errorMsg, pluginVersion, pluginPath, isSuccess);
                // The JSON is reported under a fixed event name, and errors from toJson or from
                // the reporter are caught below.
                AnalyticsReporter.report("plugin_increment_download", manager.getGson().toJson(incrementReportBean));
                incrementReportBean.toString();
            } catch (Throwable ignored) {
                // Unused
            }
            PatchProxy.onMethodExit(ResourceManager.class, "25");
        }
    }
}
