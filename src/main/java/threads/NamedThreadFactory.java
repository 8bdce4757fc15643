/*
 * Builds threads that each carry the factory's name with a running number, and the same priority
 * and daemon flag.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named "name-1", "name-2", ... with the given Java priority and daemon flag.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int priority;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(int priority, String name, boolean daemon) {
        this.priority = priority;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement hands out 1, 2, 3 even under concurrent calls, so with the name io the
        // first threads are io-1, io-2, io-3.
        Thread thread = new Thread(runnable, name + "-" + threadCounter.getAndIncrement());
        thread.setPriority(priority);
        thread.setDaemon(daemon);
        return thread;
    }
}
