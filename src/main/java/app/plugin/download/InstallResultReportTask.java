/*
 * Completes a PluginDownloadReport with process-wide context and sends it as the event
 * "plugin_install_result_v2". It takes the new-user and main-process flags from PluginManager's
 * lazy values, the app start time from AppLaunchInfo and the launch-finish time from
 * PluginManager. It then serializes the whole report with PluginManager's Gson. Any Throwable in
 * these steps is swallowed, so a failed report never propagates to the executor thread.
 */
package app.plugin.download;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.feed.log.AnalyticsReporter;
import appinfo.AppLaunchInfo;

public final class InstallResultReportTask implements Runnable {
    public final PluginDownloadReport installInfo;

    @Override
    public final void run() {
        PluginDownloadReport installInfo = this.installInfo;
        if (!PatchProxy.applyVoidOneRefsWithListener(installInfo, null, PluginManager.class, "21")) {
            try {
                PluginManager manager = PluginManager.instance;
                // Each PatchProxy.apply returns PatchProxyResult.class when no hook handles its
                // slot, and only then is the corresponding lazy value read.
                Object newUser = PatchProxy.apply(manager, PluginManager.class, "1");
                installInfo.isNewUser = (Boolean) (newUser == PatchProxyResult.class ? PluginManager.newUser.getValue() : newUser);
                Object mainProcess = PatchProxy.apply(manager, PluginManager.class, "2");
                installInfo.isMainProcess = (Boolean) (mainProcess == PatchProxyResult.class ? PluginManager.mainProcess.getValue() : mainProcess);
                // The report is changed in place before serialization, so these fields appear in
                // the JSON.
                installInfo.appLaunchTimestamp = AppLaunchInfo.appStartTime;
                installInfo.appLaunchFinishTimestamp = PluginManager.launchFinishTimestamp;
                Object gsonResult = PatchProxy.apply(manager, PluginManager.class, "5");
                String json = (gsonResult != PatchProxyResult.class ? (Gson) gsonResult : (Gson) PluginManager.gson.getValue()).toJson(installInfo);
                // Successful installs are sampled, failures are always reported
                if (installInfo.isSuccess) {
                    // Whether a success is sent is decided inside PluginLogger.report, from its
                    // logEnabled flag and its logRate.
                    PluginLogger.report("plugin_install_result_v2", json);
                } else {
                    AnalyticsReporter.report("plugin_install_result_v2", json);
                }
            } catch (Throwable e) {
                // reporting failures are ignored
            }
            PatchProxy.onMethodExit(PluginManager.class, "21");
        }
    }

    public InstallResultReportTask(PluginDownloadReport pluginDownloadReport) {
        this.installInfo = pluginDownloadReport;
    }
}
