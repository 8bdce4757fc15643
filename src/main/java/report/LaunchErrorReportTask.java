package report;

import app.feed.log.AnalyticsReporter;

import com.google.gson.Gson;

import java.util.Map;

/** Sends one KRN launch report: its values as JSON under "krn_launch_error". */
public final class LaunchErrorReportTask implements Runnable {
    public final Map<String, Object> values;

    public LaunchErrorReportTask(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public void run() {
        AnalyticsReporter.report("krn_launch_error", new Gson().toJson(values));
    }
}
