package app.report;

import com.google.gson.Gson;

import app.feed.log.AnalyticsReporter;

import java.util.Map;

/** Sends the log writer's error and event reports to the app's analytics log. */
public class ReportClient {
    private static final ReportClient INSTANCE = new ReportClient();

    public static ReportClient getInstance() {
        return INSTANCE;
    }

    public void reportError(String message) {
        AnalyticsReporter.reportError("ReportClient", message);
    }

    /** An event with its parameters as one JSON object. */
    public void reportEvent(String key, Map<String, String> params) {
        AnalyticsReporter.report(key, new Gson().toJson(params));
    }
}
