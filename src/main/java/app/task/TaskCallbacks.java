package app.task;

/**
 * Callbacks of a background task.
 */
public final class TaskCallbacks {

    private TaskCallbacks() {
    }

    /** Told when the task is ready, or with the error that ended it. */
    public interface Callback {
        void onReady();

        void onError(Throwable e);
    }
}
