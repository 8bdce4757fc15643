/*
 * Creates single-thread executors whose one worker thread gets a name and priority chosen by the
 * caller.
 */
package elastic;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Named executors. */
public final class ElasticExecutors {
    private ElasticExecutors() {
    }

    /** One thread named {@code name}; priority 0 keeps the default. */
    public static ExecutorService newSingleThreadExecutor(String name, int priority) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            // A nonzero value must lie within 1 to 10, or setPriority throws
            // IllegalArgumentException when the worker is created.
            if (priority != 0) {
                thread.setPriority(priority);
            }
            return thread;
        });
    }
}
