package krnreport;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Reports KRN events (name and parameters) to the log.
 */
public final class KrnReporter {

    public static final KrnReporter INSTANCE = new KrnReporter();

    public void report(String event, Map<String, Object> params, String bundleId, String componentName) {
        Log.i("KrnReporter", event + " " + new Gson().toJson(params) + " bundle=" + bundleId + " component=" + componentName);
    }

    /** report() with the arguments that the mask marks as left out set to their defaults. */
    public static void reportDefault(KrnReporter reporter, String event, Map<String, Object> params,
            String bundleId, String componentName, int mask, Object marker) {
        reporter.report(event, params, (mask & 4) != 0 ? null : bundleId, (mask & 8) != 0 ? null : componentName);
    }
}
