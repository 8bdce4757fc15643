/*
 * Writes the performance monitors' log lines and reports to Android's device log. The Logger
 * methods pass the caller's tag and message straight to the matching Log level and return its
 * result. The reporter methods build one line under a fixed tag: alerts and exceptions as
 * warnings, everything else as info. The init module uses one instance as both logger and
 * reporter.
 */
package com.velbeno.gifshow.performance.monitor;

import android.util.Log;

import java.util.List;
import java.util.Map;

import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorReporter;

/** The app's log sink and reporter for the performance monitors: both write to the device log. */
public final class MonitorLogcat implements Logger, MonitorReporter {
    /**
     * Only the reporter methods use this tag; the Logger methods keep the tag they are given.
     */
    private static final String TAG = "PerfMonitor";

    @Override
    public int debug(String tag, String msg) {
        // Returns Log's own result, the number of bytes written.
        return Log.d(tag, msg);
    }

    @Override
    public int error(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int verbose(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int warn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public void recordAlert(String message, int code, String extra) {
        // For example, code 3, message "slow" and a null extra give the line "alert 3 slow null".
        Log.w(TAG, "alert " + code + " " + message + " " + extra);
    }

    @Override
    public void recordMessage(String message, int code, String extra) {
        Log.i(TAG, "message " + code + " " + message + " " + extra);
    }

    @Override
    public void reportEvent(MonitorEvent event) {
        // The line holds the event's own toString form.
        Log.i(TAG, "event " + event);
    }

    @Override
    public void reportExceptions(Map<Integer, ? extends List<String>> exceptionMessages) {
        // The whole map is logged in its toString form, one line for every code.
        Log.w(TAG, "exceptions " + exceptionMessages);
    }

    @Override
    public void reportKeyValue(String key, String value, boolean flag) {
        Log.i(TAG, key + " " + value);
    }

    @Override
    public void recordKeyValue(String key, String value, boolean flag) {
        Log.i(TAG, key + " " + value);
    }

    @Override
    public void reportKeyObject(String key, Object value, boolean flag) {
        Log.i(TAG, key + " " + value);
    }
}
