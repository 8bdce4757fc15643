package com.kwai.framework.init;

import com.kwai.async.AsyncThreadFactory;
import java.util.concurrent.ExecutorService;

/** Runs start-up work off the main thread, one task at a time. */
public final class InitTaskExecutor {
    private static final ExecutorService EXECUTOR = AsyncThreadFactory.newExecutor("init-task");

    private InitTaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
