package com.kwai.performance.fluency.startup.monitor;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The startup monitor's config, as its trackers read it. Only the members the trackers call.
 * By default no uncaught throwable and no activity is ignored, and no activity is an other page.
 */
public class StartupMonitorConfig extends app.monitor.ConfigBuilder<StartupMonitor> {

    /** Tells CrashTracker which uncaught throwables are not start-up crashes. */
    public Function2<Thread, Throwable, Boolean> ignoredThrowableInvoker = (thread, throwable) -> false;

    public Function2<Thread, Throwable, Boolean> getIgnoredThrowableInvoker() {
        return ignoredThrowableInvoker;
    }

    /** The keys FrameworkTracker hands to StartupMonitorHelper to associate this start. */
    public String startupKeyA;
    public String startupKeyB;

    /** The start's source and details as the host reads them from the first activity; null: the intent's. */
    public Function1<Activity, String> startupSource;
    public Function1<Activity, String> startupDetails;

    /** Whether an other page's first full draw also ends the track. */
    public boolean finishOnFullyDrawn;

    public Function1<Activity, Boolean> ignoredActivityInvoker = activity -> false;
    public Function1<Activity, Boolean> otherPageActivityInvoker = activity -> false;

    public boolean isIgnoredActivity(Activity activity) {
        return ignoredActivityInvoker.invoke(activity);
    }

    public boolean isOtherPageActivity(Activity activity) {
        return otherPageActivityInvoker.invoke(activity);
    }
}
