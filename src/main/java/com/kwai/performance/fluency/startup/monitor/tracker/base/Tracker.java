package com.kwai.performance.fluency.startup.monitor.tracker.base;

import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A tracker of the startup monitor. All trackers write into one start-up record: trackTime stamps
 * a key once, trackEvent stores a value under a key. Once the track is finished (finish), nothing
 * more is stamped until a reset. The application and reset hooks do nothing here.
 */
public abstract class Tracker {

    private static final Map<String, Object> EVENTS = Collections.synchronizedMap(new LinkedHashMap<>());

    private static volatile String finishReason;

    private StartupMonitorConfig monitorConfig = new StartupMonitorConfig();

    public void init(StartupMonitorConfig config) {
        monitorConfig = config;
    }

    public StartupMonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    public void onApplicationPreAttachContext() {}

    public void onApplicationPostAttachContext() {}

    public void onApplicationPreCreate() {}

    public void onApplicationPostCreate() {}

    public void onFinishTrack(String reason) {}

    public void onResetTrack(String mode) {}

    /** Stamps key with the current time; false when the track is finished or key is already stamped. */
    public boolean trackTime(String key) {
        return trackTime(key, null, null);
    }

    /** As trackTime(key), with the time from timeProvider when given. */
    public boolean trackTime(String key, Object extra, Function0<Long> timeProvider) {
        synchronized (EVENTS) {
            if (finishReason != null || EVENTS.containsKey(key)) {
                return false;
            }
            EVENTS.put(key, timeProvider != null ? timeProvider.invoke() : System.currentTimeMillis());
            return true;
        }
    }

    public void trackEvent(String key, Object value) {
        if (finishReason == null) {
            EVENTS.put(key, value);
        }
    }

    public void removeEvent(String key) {
        EVENTS.remove(key);
    }

    /** The value stamped or stored under key, or null. */
    public static Object getEvent(String key) {
        return EVENTS.get(key);
    }

    /** Ends the track with reason; the first reason is kept. */
    public static void finish(String reason) {
        synchronized (EVENTS) {
            if (finishReason == null) {
                finishReason = reason;
            }
        }
    }

    public static String getFinishReason() {
        return finishReason;
    }

    /** Starts a new track: clears the record and the finish reason. */
    public static void reset() {
        synchronized (EVENTS) {
            EVENTS.clear();
            finishReason = null;
        }
    }
}
