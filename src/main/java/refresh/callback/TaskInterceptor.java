/*
 * Receives a non-null Runnable task and returns a boolean verdict on it.
 */
package refresh.callback;

import org.jetbrains.annotations.NotNull;

public interface TaskInterceptor {
    boolean intercept(@NotNull Runnable task);
}
