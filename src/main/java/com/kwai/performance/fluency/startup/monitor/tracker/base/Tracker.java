package com.kwai.performance.fluency.startup.monitor.tracker.base;

import android.os.SystemClock;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A tracker of the startup monitor. It writes into StartupMonitor under its own class: trackTime
 * stamps a key once with the elapsed-realtime clock (the clock LogTracker's arithmetic assumes),
 * trackEvent stores a value. Once the track is finished nothing more is written until a reset.
 * The application and reset hooks do nothing here.
 */
public abstract class Tracker {

    private StartupMonitorConfig monitorConfig = new StartupMonitorConfig();

    public void init(StartupMonitorConfig config) {
        monitorConfig = config;
    }

    public StartupMonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    /** The monitors' common config that the host set at start (MonitorManager.init). */
    public app.monitor.CommonConfig getCommonConfig() {
        return app.monitor.MonitorManager.monitorHolder.get();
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
        Map<String, Object> events = StartupMonitor.getEvents(getClass());
        synchronized (events) {
            if (StartupMonitor.isFinished() || events.containsKey(key)) {
                return false;
            }
            events.put(key, timeProvider != null ? timeProvider.invoke() : SystemClock.elapsedRealtime());
            return true;
        }
    }

    public void trackEvent(String key, Object value) {
        if (!StartupMonitor.isFinished()) {
            StartupMonitor.getEvents(getClass()).put(key, value);
        }
    }

    public void removeEvent(String key) {
        StartupMonitor.getEvents(getClass()).remove(key);
    }
}
