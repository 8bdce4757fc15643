/*
 * Records every activity lifecycle callback except save-instance-state as one timestamped line in
 * a single static list. Because the list is static, every registered instance of this handler
 * writes to the same log. record is the only method that writes to the list, and it keeps the list
 * at no more than MAX_LOGS lines by dropping the oldest line first.
 */
package com.kwai.performance.stability.crash.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the latest activity lifecycle steps ("<time> <activity> <step>" lines) for crash reports.
 * Readers copy recentLogs() while holding its lock.
 */
public final class LifecycleCallbacksHandler implements Application.ActivityLifecycleCallbacks {
    private static final int MAX_LOGS = 20;
    private static final List<String> RECENT_LOGS = Collections.synchronizedList(new ArrayList<>());

    public static List<String> recentLogs() {
        return RECENT_LOGS;
    }

    private static void record(Activity activity, String step) {
        // The size check, the removal and the add all run under the list's own lock, so they
        // happen as one step and the list never grows past MAX_LOGS. For example, with 20 lines
        // already stored, the line at index 0 is removed before the new line is appended as the
        // 20th.
        synchronized (RECENT_LOGS) {
            if (RECENT_LOGS.size() == MAX_LOGS) {
                RECENT_LOGS.remove(0);
            }
            RECENT_LOGS.add(System.currentTimeMillis() + " " + activity.getClass().getName() + " " + step + "\n");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        record(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        record(activity, "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        record(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        record(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        record(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        record(activity, "onDestroy");
    }
}
