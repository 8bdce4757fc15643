/*
 * Supplies one Runnable for each stage: start, idle, end and clean.
 */
package app.flash;

public interface TaskProvider {
    Runnable getStartTask();

    Runnable getIdleTask();

    Runnable getEndTask();

    Runnable getCleanTask();
}
