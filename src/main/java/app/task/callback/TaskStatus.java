/*
 * Single boolean query, isReady, used as TaskCallback's listener type.
 */
package app.task.callback;

public interface TaskStatus {
    boolean isReady();
}
