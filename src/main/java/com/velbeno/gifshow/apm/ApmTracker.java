package com.velbeno.gifshow.apm;

import android.os.SystemClock;

/**
 * Start-up timing: converts wall-clock timestamps to the elapsed-realtime clock that launch
 * timings are measured on.
 */
public class ApmTracker {

    private static final ApmTracker INSTANCE = new ApmTracker();

    public static ApmTracker getInstance() {
        return INSTANCE;
    }

    public long convertTimestamp(long wallTimeMs) {
        return wallTimeMs - System.currentTimeMillis() + SystemClock.elapsedRealtime();
    }
}
