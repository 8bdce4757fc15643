/*
 * Reports the outcome of a plugin clean-up. run builds a ResourceManager.CleanResult from the
 * plugin name, result code, deleted flag and message. It serializes the result with the manager's
 * Gson and logs the JSON as the plugin_clean_result analytics event.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

/**
 * @brief 插件清理结果上报 Task
 */
public final class ReportCleanRunnable implements Runnable {
    public final String pluginName;
    public final int resultCode;
    public final boolean deleted;
    public final String message;
    public final ResourceManager manager;

    public ReportCleanRunnable(String cleanedPlugin, int cleanResultCode, boolean wasDeleted, String resultMessage, ResourceManager manager) {
        this.pluginName = cleanedPlugin;
        this.resultCode = cleanResultCode;
        this.deleted = wasDeleted;
        this.message = resultMessage;
        this.manager = manager;
    }

    @Override
    public final void run() {
        String pluginName = this.pluginName;
        int resultCode = this.resultCode;
        boolean deleted = this.deleted;
        String message = this.message;
        ResourceManager manager = this.manager;
        // The boxed argument array is built, and the hook asked, only when isSupport2 says a hook
        // exists for ResourceManager entry "31". Otherwise the body runs directly.
        if (!PatchProxy.isSupport2(ResourceManager.class, "31") || !PatchProxy.applyVoid(new Object[]{pluginName,
                Integer.valueOf(resultCode), Boolean.valueOf(deleted), message, manager}, null, ResourceManager.class, "31")) {
            // Any exception from building, serializing or logging is swallowed, so no exception
            // reaches the executor thread.
            try {
                ResourceManager.CleanResult cleanResult =
                        new ResourceManager.CleanResult(pluginName, resultCode, deleted, message);
                AnalyticsReporter.logEvent("plugin_clean_result", manager.getGson().toJson(cleanResult));
            } catch (Throwable ignored) {
            }
            PatchProxy.onMethodExit(ResourceManager.class, "31");
        }
    }
}
