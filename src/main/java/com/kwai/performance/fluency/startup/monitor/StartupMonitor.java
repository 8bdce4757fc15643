package com.kwai.performance.fluency.startup.monitor;

import android.app.Application;

import com.kwai.performance.fluency.startup.monitor.tracker.ActivityTrackLifecycleCallbacksAndroidQ;
import com.kwai.performance.fluency.startup.monitor.tracker.BusinessTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.CrashTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.FeedTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.FrameworkTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.LogTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.PremainTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.monitor.AppContext;
import app.monitor.CommonConfig;
import monitor.BaseMonitor;

/**
 * The start-up record the trackers write into: each tracker class keeps its own stamps and
 * values; the track ends once with the first finish reason (every tracker hears it) and starts
 * again on reset. At init its trackers get its config, the first activity's steps reach the
 * framework tracker, and the application's steps (already under way) are run.
 */
public final class StartupMonitor extends BaseMonitor<StartupMonitorConfig> {
    private static final Map<Class<?>, Map<String, Object>> EVENTS = new LinkedHashMap<>();

    private static final FrameworkTracker FRAMEWORK = new FrameworkTracker();

    private static final Tracker[] TRACKERS = {FRAMEWORK, new PremainTracker(), new CrashTracker(), FeedTracker.INSTANCE,
            new BusinessTracker(), new LogTracker()};

    private static volatile String finishReason;

    /** The record as the object Java callers name (its members are static). */
    public static final StartupMonitor INSTANCE = new StartupMonitor();

    private StartupMonitor() {}

    @Override
    public void init(CommonConfig commonConfig, StartupMonitorConfig config) {
        super.init(commonConfig, config);
        Application application = AppContext.getApplication();
        application.registerActivityLifecycleCallbacks(new ActivityTrackLifecycleCallbacksAndroidQ(FRAMEWORK));
        for (Tracker tracker : TRACKERS) {
            tracker.init(config);
            tracker.onApplicationPreAttachContext();
            tracker.onApplicationPostAttachContext();
            tracker.onApplicationPreCreate();
            tracker.onApplicationPostCreate();
        }
    }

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

    /** Ends the track and tells each tracker; false when it was already ended. */
    public static boolean finishTrack(String reason) {
        synchronized (StartupMonitor.class) {
            if (finishReason != null) {
                return false;
            }
            finishReason = reason;
        }
        for (Tracker tracker : TRACKERS) {
            tracker.onFinishTrack(reason);
        }
        return true;
    }

    /** Starts a new track: clears every tracker's record and the finish reason. */
    public static synchronized void resetTrack() {
        EVENTS.clear();
        finishReason = null;
    }
}
