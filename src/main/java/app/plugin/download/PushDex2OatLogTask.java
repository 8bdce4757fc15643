/*
 * Serialises a result code and error message as Dex2OatResultData with the shared Gson, writes the
 * JSON to the app link log and reports it through AnalyticsReporter.reportWithFlag; any failure is
 * swallowed.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;
import app.gson.GsonRegistry;
import logging.AppLinkLog;

public final class PushDex2OatLogTask implements Runnable {
    public final int resultCode;
    public final String errorMsg;

    public PushDex2OatLogTask(int resultCode, String errorMsg) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final void run() {
        final int resultCode = this.resultCode;
        final String errorMsg = this.errorMsg;
        
        // The work runs only when PatchProxy does not handle key "2" of Dex2OatResultListener, and
        // onMethodExit follows it.
        if (!PatchProxy.applyVoidIntObjectWithListener(Dex2OatResultListener.class, "2", null, resultCode, errorMsg)) {
            try {
                Dex2OatResultListener.Dex2OatResultData dex2OatResultData = new Dex2OatResultListener.Dex2OatResultData(resultCode, errorMsg);
                String json = GsonRegistry.kwaiGson.toJson(dex2OatResultData);
                // The log line and the report carry the same JSON text.
                AppLinkLog.log("push log, " + json);
                AnalyticsReporter.reportWithFlag("dva_hook_namespace", json, 0);
            } catch (Throwable throwable) {
                // Unused
            }
            PatchProxy.onMethodExit(Dex2OatResultListener.class, "2");
        }
    }
}
