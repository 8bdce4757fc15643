/*
 * Two-step contract: tasks are collected with chained addTask calls and queued together only when
 * commit is called.
 */
package app.flash;

import androidx.annotation.NonNull;

public interface BatchBuilder {
    /**
     * 依次排队添加任务，直到commit为止才会正式入队
     */
    DefaultBatchBuilder addTask(@NonNull PriorityTask task);

    /**
     * 将addTask()的任务添加到队列中
     */
    void commit();
}
