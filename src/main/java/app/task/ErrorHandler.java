package app.task;

import com.velbeno.utility.Log;

/**
 * The default error handling of a TaskCallbacks.Callback: the error is logged under the callback's
 * class name.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void handleError(TaskCallbacks.Callback callback, Throwable e) {
        Log.e(callback.getClass().getSimpleName(), "task failed", e);
    }
}
