/*
 * Runs a drain loop that keeps handing queued trace entries to the analytics dispatcher. It exits
 * only when the hub's finished flag is set and TraceTask's entry queue is empty. Between rounds it
 * sleeps 100 ms when TraceTask reports idle.
 */
package com.kwai.performance.fluency.trace.monitor;

import java.util.Objects;

import app.trace.model.AnalyticsHub;
import app.trace.model.TraceTask;

public final class TraceDrainTask implements Runnable {
    public static final TraceDrainTask INSTANCE = new TraceDrainTask();

    @Override
    public final void run() {
        try {
            AnalyticsHub dispatcher = AnalyticsHub.AnalyticsDispatcher;
            Objects.requireNonNull(dispatcher);
            while (true) {
                // Both conditions are required, so entries queued after finishing still get
                // drained before the loop returns.
                if (AnalyticsHub.finished && TraceTask.entries.isEmpty()) {
                    return;
                }
                dispatcher.drainEntries();
                if (TraceTask.INSTANCE.isIdle()) {
                    // When the queue is not idle, drain rounds run back to back without any pause.
                    Thread.sleep(100);
                }
            }
        } catch (Throwable t) {
            // An InterruptedException from the sleep or any other error leaves the loop and is
            // rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
