package com.kwai.performance.fluency.startup.monitor;

import kotlin.jvm.functions.Function2;

/**
 * The startup monitor's config, as its trackers read it. Only the members the trackers call.
 * By default no uncaught throwable is ignored.
 */
public class StartupMonitorConfig {

    /** Tells CrashTracker which uncaught throwables are not start-up crashes. */
    public Function2<Thread, Throwable, Boolean> ignoredThrowableInvoker = (thread, throwable) -> false;

    public Function2<Thread, Throwable, Boolean> getIgnoredThrowableInvoker() {
        return ignoredThrowableInvoker;
    }
}
