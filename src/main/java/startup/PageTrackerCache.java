package startup;

import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;

import kotlin.jvm.functions.Function0;

/** The startup monitor's config with a start time provider for the premain stamp (null: now). */
public class PageTrackerCache extends StartupMonitorConfig {
    public Function0<Long> startTimeProvider;

    /** Whether a cold start's event and costs are written to StartupFiles. */
    public boolean enableCacheLastStartupEvent;

    public Function0<Long> getStartTimeProvider() {
        return startTimeProvider;
    }
}
