package taskdispatcher;

/**
 * Drops the queued tasks with the given ids.
 */
public interface TaskCanceler {
    void cancel(boolean mayInterrupt, long... ids);
}
