package app.monitor2;

import com.google.gson.Gson;

import app.monitor.MonitorReporterImpl;
import pagestage.KrnInitParams;

/** Sends one page's load report, as JSON under the key "page_monitor", to the monitors' reporter. */
public final class PageReporter {
    public static final PageReporter INSTANCE = new PageReporter();

    private final Gson gson = new Gson();

    private PageReporter() {
    }

    public void report(KrnInitParams params, PageMonitorConfig config) {
        MonitorReporterImpl.INSTANCE.reportKeyValue("page_monitor", gson.toJson(params), false);
    }

    /**
     * Sends a debug page's report under "page_debug_log", with the lifecycle stage bits it reached
     * (DebugLogHandler's STAGE_* flags) and whether its log was uploaded.
     */
    public void report(KrnInitParams params, Integer normalStage, boolean logUploaded) {
        com.google.gson.JsonObject json = gson.toJsonTree(params).getAsJsonObject();
        json.addProperty("normalStage", normalStage);
        json.addProperty("logUploaded", logUploaded);
        MonitorReporterImpl.INSTANCE.reportKeyValue("page_debug_log", json.toString(), false);
    }
}
