package routing;

import app.task.TaskExecutors;

/**
 * Runs small jobs off the calling thread (the switch log's cache flush). Named by the IOC tables
 * (com.kwai.asuka.ioc) for createImpl(-439371630).
 */
public class TaskRunner {
    public static void execute(Runnable runnable) {
        TaskExecutors.getIoPool().execute(runnable);
    }
}
