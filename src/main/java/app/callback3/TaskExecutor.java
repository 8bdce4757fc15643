/*
 * Accepts Runnable work through submit; implementations choose when and where it runs.
 */
package app.callback3;

public interface TaskExecutor {

    void submit(Runnable runnable);
}
