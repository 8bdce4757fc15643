package pagereport;

import com.google.gson.Gson;

import java.util.Map;

import app.feed.log.AnalyticsReporter;

/**
 * Reports page framework events (page_backStart, page_backFail, ...) with their params.
 */
public final class PageReporter {
    public static final PageReporter INSTANCE = new PageReporter();

    private PageReporter() {
    }

    public void report(String event, Map<String, String> params) {
        AnalyticsReporter.logCustomEvent(event, params == null ? "{}" : new Gson().toJson(params));
    }

    /** report with the arguments a caller leaves out at their defaults (mask). */
    public static void report(PageReporter reporter, String event, Map<String, String> params, Object extra,
            Object extra2, int mask, Object marker) {
        reporter.report(event, (mask & 2) != 0 ? null : params);
    }
}
