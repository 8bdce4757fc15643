/*
 * Callback for named events, each carrying a non-null name string and a non-null value string.
 */
package app.player.callback;

import org.jetbrains.annotations.NotNull;

public interface EventListener2 {
    void onEvent(@NotNull String name, @NotNull String value);
}
