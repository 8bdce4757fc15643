/*
 * Base for work with the calling form of a Kotlin suspend function: execute takes the caller's
 * Continuation and returns the value, or the suspension marker while it waits.
 */
package app.task;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SuspendableTask<T> {
    public abstract @Nullable Object execute(@NotNull kotlin.coroutines.Continuation<? super T> continuation) throws Throwable;
}
