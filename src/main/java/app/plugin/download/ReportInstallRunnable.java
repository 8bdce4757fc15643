/*
 * Reports a plugin install result. run packs the start time, plugin name, result code, state and
 * message into a ResourceManager.InstallResult and serializes it with the manager's Gson. It then
 * sends the JSON as plugin_install_result to one of two sinks chosen by the result code. Any
 * exception is swallowed, and a hook for ResourceManager entry "32" can replace the whole body.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 插件安装结果上报 Task
 *
 */
public final class ReportInstallRunnable implements Runnable {

    /**
     * Passed unchanged into InstallResult; no duration is computed from it here.
     */
    public final long startTime;

    public final String pluginName;

    public final int resultCode;

    public final int state;

    public final String message;

    public final ResourceManager manager;

    public ReportInstallRunnable(long installStartTime, String installedPlugin, int installResultCode, int installState, String resultMessage, ResourceManager manager) {
        this.startTime = installStartTime;
        this.pluginName = installedPlugin;
        this.resultCode = installResultCode;
        this.state = installState;
        this.message = resultMessage;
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
        // applyVoid, and the boxed argument array it needs, are reached only when a hook is
        // reported for entry "32".
        boolean patchSupported = PatchProxy.isSupport2(ResourceManager.class, "32");
        if (!patchSupported || !PatchProxy.applyVoid(new Object[]{Long.valueOf(startTime), pluginName,
                Integer.valueOf(resultCode), Integer.valueOf(state), message, manager}, null, ResourceManager.class, "32")) {
            try {
                ResourceManager.InstallResult installResult =
                        new ResourceManager.InstallResult(startTime, pluginName, resultCode, state, message);
                String json = manager.getGson().toJson(installResult);
                // 结果码 10200 走单独的上报通道
                if (resultCode == 10200) {
                    // PluginEventReporter.report gets a JSON string checked to be non-null, while
                    // the analytics branch passes it unchecked.
                    Intrinsics.checkNotNull(json);
                    PluginEventReporter.report("plugin_install_result", json);
                } else {
                    AnalyticsReporter.logEvent("plugin_install_result", json);
                }
            } catch (Throwable ignored) {
            }
            PatchProxy.onMethodExit(ResourceManager.class, "32");
        }
    }
}
