/*
 * Runnable that holds its target weakly, so a pending task does not keep the target reachable. run
 * calls execute and swallows any Throwable, including errors, so failures never reach the thread
 * that runs it.
 */
package app.util3;

import java.lang.ref.WeakReference;

public abstract class WeakRefTask<T> implements Runnable {

    public WeakReference<T> target;

    public T getTarget() {
        // Returns null once the target has been collected.
        return target != null && target.get() != null ? target.get() : null;
    }

    @Override
    public final void run() {
        try {
            // A failure inside execute is silently dropped, so subclasses must handle or report
            // their own errors.
            execute();
        } catch (Throwable ignored) {
        }
    }

    public abstract void execute();

    public WeakRefTask(T target) {
        this.target = new WeakReference<>(target);
    }
}
