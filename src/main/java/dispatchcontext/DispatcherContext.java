package dispatchcontext;

import taskdispatcher.TaskDispatcher;
import taskdispatcher.TaskQueue;

/**
 * What a dispatch controller works in: a name for its log lines and the dispatcher whose queue
 * holds the tasks.
 */
public class DispatcherContext {
    public final String name;
    public final TaskDispatcher taskDispatcher;
    public final DispatchHub dispatchHub;

    public DispatcherContext(String name, TaskDispatcher taskDispatcher) {
        this.name = name;
        this.taskDispatcher = taskDispatcher;
        this.dispatchHub = new DispatchHub(taskDispatcher.getTaskQueue());
    }

    public String getName() {
        return name;
    }

    public String getLogPrefix() {
        return name;
    }

    public TaskDispatcher getTaskDispatcher() {
        return taskDispatcher;
    }

    public DispatchHub getDispatchHub() {
        return dispatchHub;
    }

    /**
     * Gives direct access to the task queue.
     */
    public static class DispatchHub {
        public final TaskQueue taskDispatcher;

        public DispatchHub(TaskQueue taskDispatcher) {
            this.taskDispatcher = taskDispatcher;
        }

        public TaskQueue getTaskDispatcher() {
            return taskDispatcher;
        }
    }
}
