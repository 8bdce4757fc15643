/*
 * Takes string key-value pairs, through separate calls for values and events.
 */
package app.dependencies;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface KeyValueStore {
    void addValue(@NotNull String key, @NotNull String value);

    void addEvent(@NotNull String key, @NotNull String value);
}
