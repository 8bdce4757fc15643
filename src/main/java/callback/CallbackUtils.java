/*
 * Static helpers that accept a result callback but leave it untouched, since both method bodies
 * are empty.
 */
package callback;

import org.jetbrains.annotations.Nullable;

public final class CallbackUtils {
    // Default no-op implementations.
    public static void notifySuccess(ResultCallback result) {
    }

    public static void notifyError(ResultCallback result, @Nullable int code, Throwable t) {
    }
}
