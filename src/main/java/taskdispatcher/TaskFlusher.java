package taskdispatcher;

/**
 * Runs the queued tasks with the given ids now.
 */
public interface TaskFlusher<T> {
    void flush(long... ids);
}
