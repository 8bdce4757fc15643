package tracing;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicInteger;

/** Async sections of the system trace, each begun and ended under the same name and cookie. */
public final class TraceSection {
    private static final AtomicInteger COOKIE = new AtomicInteger();

    private TraceSection() {
    }

    /** A fresh cookie for a new section. */
    public static int cookie() {
        return COOKIE.incrementAndGet();
    }

    public static void begin(long tag, String name, int cookie, long level) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void end(long tag, String name, int cookie, long level) {
        Trace.endAsyncSection(name, cookie);
    }
}
