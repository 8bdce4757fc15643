package com.kwai.performance.fluency.startup.monitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start-up record the trackers write into: each tracker class keeps its own stamps and
 * values; the track ends once with the first finish reason and starts again on reset.
 */
public final class StartupMonitor {
    private static final Map<Class<?>, Map<String, Object>> EVENTS = new LinkedHashMap<>();

    private static volatile String finishReason;

    /** The record as the object Java callers name (its members are static). */
    public static final StartupMonitor INSTANCE = new StartupMonitor();

    private StartupMonitor() {}

    /** The stamps and values of one tracker class (live, synchronized map). */
    public static synchronized Map<String, Object> getEvents(Class<?> trackerClass) {
        Map<String, Object> events = EVENTS.get(trackerClass);
        if (events == null) {
            events = Collections.synchronizedMap(new LinkedHashMap<>());
            EVENTS.put(trackerClass, events);
        }
        return events;
    }

    /** The value stamped or stored under key by any tracker, or null. */
    public static synchronized Object getEvent(String key) {
        for (Map<String, Object> events : EVENTS.values()) {
            Object value = events.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static boolean isFinished() {
        return finishReason != null;
    }

    public static String getFinishReason() {
        return finishReason;
    }

    /** Ends the track; false when it was already ended. */
    public static synchronized boolean finishTrack(String reason) {
        if (finishReason != null) {
            return false;
        }
        finishReason = reason;
        return true;
    }

    /** Starts a new track: clears every tracker's record and the finish reason. */
    public static synchronized void resetTrack() {
        EVENTS.clear();
        finishReason = null;
    }
}
