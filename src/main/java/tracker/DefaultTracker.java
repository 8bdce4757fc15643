package tracker;

import app.monitor.MonitorLogger;
import app.trace.tracker.TraceTracker;

/** The tracker every trace monitor has: logs each trace's begin and end by type. */
public final class DefaultTracker implements TraceTracker {
    @Override
    public void onTraceBegin(long type) {
        MonitorLogger.info(name(), "trace begin type:" + type);
    }

    @Override
    public void onTraceEnd(long type) {
        MonitorLogger.info(name(), "trace end type:" + type);
    }

    @Override
    public String name() {
        return "DefaultTracker";
    }
}
