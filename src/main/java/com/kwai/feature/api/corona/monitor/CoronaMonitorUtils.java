package com.kwai.feature.api.corona.monitor;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.log.AnalyticsReporter;

/** Reports the corona area's monitor events to the app's event log. */
public final class CoronaMonitorUtils {
    public static final Companion Companion = new Companion();

    private static final Gson GSON = new Gson();

    public static final class Companion {

        /**
         * Logs one event: what it concerns (e.g. an API path), its type, status and message, and
         * the extra values, all as one JSON value. Null parts are left out.
         */
        public void reportEvent(String event, String name, String type, String status, String message,
                Map<String, ?> extra, boolean realtime) {
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("name", name);
            value.put("type", type);
            value.put("status", status);
            value.put("message", message);
            if (extra != null) {
                value.putAll(extra);
            }
            AnalyticsReporter.logEvent(event, GSON.toJson(value));
        }

        /** Kotlin's call with default arguments: bit 64 of mask leaves realtime false. */
        public static void reportEvent(Companion companion, String event, String name, String type, String status,
                String message, Map extra, boolean realtime, int mask, Object unused) {
            companion.reportEvent(event, name, type, status, message, extra, (mask & 64) == 0 && realtime);
        }
    }
}
