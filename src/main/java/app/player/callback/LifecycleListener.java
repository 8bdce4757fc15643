/*
 * Lifecycle callback that starts with a non-null page name and finishes with an optional result
 * string.
 */
package app.player.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LifecycleListener {
    void onStart(@NotNull String page);

    void onFinish(@Nullable String result);
}
