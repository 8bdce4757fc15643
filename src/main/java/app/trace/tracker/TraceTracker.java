package app.trace.tracker;

/** Told when a trace of a type begins and ends. */
public interface TraceTracker {
    void onTraceBegin(long type);

    void onTraceEnd(long type);

    String name();
}
