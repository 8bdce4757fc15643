package taskdispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tasks waiting for their stage, by id. Flushing runs a task once and forgets it; cancelling
 * forgets it unrun.
 */
public class TaskQueue implements TaskFlusher<TaskIdChecker>, TaskCanceler {
    public final Map<Long, Runnable> pending = new LinkedHashMap<>();
    public long lastId;

    /**
     * Queues the task and returns its id.
     */
    public synchronized long enqueue(Runnable task) {
        pending.put(++lastId, task);
        return lastId;
    }

    @Override
    public void flush(long... ids) {
        for (long id : ids) {
            Runnable task;
            synchronized (this) {
                task = pending.remove(id);
            }
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public synchronized void cancel(boolean mayInterrupt, long... ids) {
        for (long id : ids) {
            pending.remove(id);
        }
    }
}
