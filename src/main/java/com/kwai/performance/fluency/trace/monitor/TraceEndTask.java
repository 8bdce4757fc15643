/*
 * Ends the current trace through TraceMonitor.internalEndTrace. The sampler submits it to
 * TaskExecutor once the time limit passes.
 */
package com.kwai.performance.fluency.trace.monitor;

import app.trace.model.SamplingScheduler;

public final class TraceEndTask implements Runnable {
    public static final TraceEndTask INSTANCE = new TraceEndTask();

    @Override
    public final void run() {
        SamplingScheduler scheduler = SamplingScheduler.INSTANCE;
        TraceMonitor.INSTANCE.internalEndTrace();
    }
}
