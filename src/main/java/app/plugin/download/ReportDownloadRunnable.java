/*
 * Reports a plugin download URL to the plugin service. If the report request is not degraded, the
 * ResourceManager splits the URL into a pair of strings. When both parts are non-empty, run fires
 * reportDownload with them. The response is not used, and any exception is swallowed.
 */
package app.plugin.download;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import report.ReportGate;

import kotlin.Pair;

/**
 * @brief 插件下载上报 Task
 */
public final class ReportDownloadRunnable implements Runnable {

    public final ResourceManager manager;

    public final String url;

    public ReportDownloadRunnable(ResourceManager manager, String downloadUrl) {
        this.manager = manager;
        this.url = downloadUrl;
    }

    @Override
    public final void run() {
        ResourceManager manager = this.manager;
        String url = this.url;
        if (!PatchProxy.applyVoidTwoRefsWithListener(manager, url, null, ResourceManager.class, "27")) {
            try {
                Object proxy = PatchProxy.apply(null, ReportGate.class, "3");
                // A ReportGate hook can answer the degradation check directly. Otherwise
                // ReportGate checks the download-report path with default timing, and when it is
                // degraded nothing is sent.
                if (proxy != PatchProxyResult.class ? ((Boolean) proxy).booleanValue()
                        : ReportGate.isRequestDegraded("/rest/zt/appsupport/plugin/report/download", RequestTiming.DEFAULT)) {
                    PatchProxy.onMethodExit(ResourceManager.class, "27");
                    return;
                }
                Pair<String, String> pair = manager.parseDownloadInfo(url);
                // A URL that yields an empty first or second part is skipped without any request.
                if (((CharSequence) pair.getFirst()).length() > 0
                        && ((CharSequence) pair.getSecond()).length() > 0) {
                    manager.api.getPluginService().reportDownload(pair.getFirst(), pair.getSecond()).subscribe();
                }
            } catch (Throwable e) {
            }
            PatchProxy.onMethodExit(ResourceManager.class, "27");
        }
    }
}
