package report;

import com.google.gson.Gson;

import app.feed.log.AnalyticsReporter;

/** Reports the face and biometric checks' events, each with its data as JSON. */
public final class FaceReporter {
    private static final Gson GSON = new Gson();

    private FaceReporter() {
    }

    public static void logCustomEvent(String tag, String key, Object data) {
        AnalyticsReporter.logCustomEvent(key, GSON.toJson(data));
    }

    public static void logTaskEvent(String tag, String key, Object data) {
        AnalyticsReporter.logCustomEvent(key, GSON.toJson(data));
    }
}
