package app.task;

/**
 * Holds only the static attach hook. There is no state.
 */
public final class ListenerUtils {
    // No-op hook called from listeners' onStart.
    public static void attach(Task2.TaskListener<?> taskListener) {
    }
}
