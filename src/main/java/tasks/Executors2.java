/*
 * Shared executors, each made once when the class loads: one posts to the main looper, the other
 * runs work inline.
 */
package tasks;

import java.util.concurrent.Executor;

public final class Executors2 {
    @androidx.annotation.NonNull
    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final Executor directExecutor = new DirectExecutor();
}
