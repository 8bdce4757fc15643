package app.trace.model;

/** The thread a backtrace was taken on: a Java thread, or a native-only task by tid and name. */
public final class TraceThread {
    public final long tid;
    public final String name;

    public TraceThread(Thread thread) {
        this(thread.getId(), thread.getName());
    }

    public TraceThread(int tid, String name) {
        this((long) tid, name);
    }

    private TraceThread(long tid, String name) {
        this.tid = tid;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "-" + tid;
    }
}
