package taskdispatcher;

/**
 * Owns the queue that slide-page tasks wait in.
 */
public class TaskDispatcher {
    public final TaskQueue taskQueue = new TaskQueue();

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }
}
