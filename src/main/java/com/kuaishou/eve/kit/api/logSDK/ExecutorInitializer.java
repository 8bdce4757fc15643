/*
 * A stateless Function0, shared via INSTANCE, whose invoke builds a new single-thread executor
 * from a custom thread factory.
 */
package com.kuaishou.eve.kit.api.logSDK;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/** Builds the log-event convertor's executor: one background thread, "eve-log-convertor". */
public final class ExecutorInitializer implements Function0<ExecutorService> {
    public static final ExecutorInitializer INSTANCE = new ExecutorInitializer();

    private ExecutorInitializer() {
    }

    @Override
    public ExecutorService invoke() {
        // Each invoke makes a separate executor; tasks on one executor run one at a time in
        // submission order.
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "eve-log-convertor");
            // Daemon, so a pending conversion never keeps the JVM alive at exit.
            thread.setDaemon(true);
            return thread;
        });
    }
}
