/*
 * Runs a Runnable under a tag that implementations may use to label it.
 */
package task.executor;

import androidx.annotation.NonNull;

public interface TaskExecutor {
    void execute(@NonNull Runnable runnable, String tag);
}
