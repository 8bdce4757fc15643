/*
 * Holds one shared TaskScheduler instance and adds no behavior of its own.
 */
package task.scheduler;

import org.jetbrains.annotations.NotNull;

public final class DefaultTaskScheduler extends TaskScheduler {
    @NotNull
    public static final DefaultTaskScheduler instance = new DefaultTaskScheduler();
}
