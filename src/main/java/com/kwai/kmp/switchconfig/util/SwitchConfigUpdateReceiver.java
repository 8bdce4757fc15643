package com.kwai.kmp.switchconfig.util;

import app.switchconfig.ConfigUpdateTask;

/**
 * Told that the stored switches of one source type changed at one priority (also from another
 * process); pushes them into this process's stream.
 */
public final class SwitchConfigUpdateReceiver {
    public static final Companion Companion = new Companion();

    private SwitchConfigUpdateReceiver() {
    }

    public static final class Companion {
        public void onConfigUpdated(String sourceType, int priorityValue) {
            new ConfigUpdateTask(sourceType, priorityValue).run();
        }
    }
}
