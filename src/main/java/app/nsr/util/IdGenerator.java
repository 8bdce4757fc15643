package app.nsr.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids of NSR-built views and their managers: unique in the process, counted from 1. */
public final class IdGenerator {
    private static final AtomicInteger LAST_ID = new AtomicInteger();

    private IdGenerator() {
    }

    public static int next() {
        return LAST_ID.incrementAndGet();
    }
}
