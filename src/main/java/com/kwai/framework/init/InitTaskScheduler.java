package com.kwai.framework.init;

/**
 * Start-up work by name: queued on the init thread (AsyncInitExecutor), or run at once.
 */
public final class InitTaskScheduler {
    private InitTaskScheduler() {
    }

    /** Queues the task on the init thread, after the tasks already queued. */
    public static void addTask(Runnable task, String name) {
        AsyncInitExecutor.submit(task, name);
    }

    /** Queues the task on the init thread, like addTask. */
    public static void schedule(Runnable task, String name) {
        addTask(task, name);
    }

    /** Runs the task on the init thread when async, else on the caller's thread; afterLaunch tasks are queued behind the launch work either way. */
    public static void runTask(Runnable task, String name, boolean async, boolean afterLaunch) {
        if (async || afterLaunch) {
            addTask(task, name);
        } else {
            task.run();
        }
    }
}
