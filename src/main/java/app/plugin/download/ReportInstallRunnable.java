package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 插件安装结果上报 Task
 *
 */
public final class ReportInstallRunnable implements Runnable {

    public final long startTime;

    public final String pluginName;

    public final int resultCode;

    public final int state;

    public final String message;

    public final ResourceManager manager;

    public ReportInstallRunnable(long j12, String str, int i12, int i13, String str2, ResourceManager manager) {
        this.startTime = j12;
        this.pluginName = str;
        this.resultCode = i12;
        this.state = i13;
        this.message = str2;
        this.manager = manager;
    }

    @Override
    public final void run() {
        long startTime = this.startTime;
        String pluginName = this.pluginName;
        int resultCode = this.resultCode;
        int state = this.state;
        String message = this.message;
        ResourceManager manager = this.manager;
        // When PatchProxy handles hook 32, both the report and its onMethodExit are skipped.
        boolean support2 = PatchProxy.isSupport2(ResourceManager.class, "32");
        if (!support2 || !PatchProxy.applyVoid(new Object[]{Long.valueOf(startTime), pluginName,
                Integer.valueOf(resultCode), Integer.valueOf(state), message, manager}, null, ResourceManager.class, "32")) {
            try {
                ResourceManager.InstallResult installResult =
                        new ResourceManager.InstallResult(startTime, pluginName, resultCode, state, message);
                // Serialises with the manager's Gson. Any failure here or in reporting is
                // swallowed, so onMethodExit below still runs.
                String json = manager.getGson().toJson(installResult);
                // 结果码 10200 走单独的上报通道
                if (resultCode == 10200) {
                    Intrinsics.checkNotNull(json);
                    PluginEventReporter.report("plugin_install_result", json);
                } else {
                    AnalyticsReporter.logEvent("plugin_install_result", json);
                }
            } catch (Throwable e1) {
            }
            PatchProxy.onMethodExit(ResourceManager.class, "32");
        }
    }
}
