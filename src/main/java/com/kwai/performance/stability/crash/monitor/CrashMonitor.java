package com.kwai.performance.stability.crash.monitor;

import java.io.File;

import app.monitor.AppContext;

/** The crash monitor's place on disk: every kind of crash keeps its dumps and uploads under it. */
public final class CrashMonitor {
    private CrashMonitor() {
    }

    public static File getRootDir() {
        return new File(AppContext.context().getFilesDir(), "crash_monitor");
    }
}
