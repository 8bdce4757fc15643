/*
 * A process-wide TaskExecutor that forwards each task to a delegate held in a public, settable
 * field. Until a delegate is assigned, submitted tasks are silently dropped.
 */
package task.executor;

import androidx.annotation.NonNull;

public class DelegatingTaskExecutor implements TaskExecutor {
    public TaskExecutor delegate;

    public static class SingletonHolder {
        public static final DelegatingTaskExecutor instance = new DelegatingTaskExecutor();
    }

    public static DelegatingTaskExecutor getInstance() {
        return SingletonHolder.instance;
    }

    @Override // task.executor.TaskExecutor
    public void execute(@NonNull Runnable runnable, String tag) {
        // Reads the field once into a local so the null check and the call see the same delegate.
        TaskExecutor taskExecutor = this.delegate;
        if (taskExecutor != null) {
            taskExecutor.execute(runnable, tag);
        }
    }
}
