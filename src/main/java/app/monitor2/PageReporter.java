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
}
