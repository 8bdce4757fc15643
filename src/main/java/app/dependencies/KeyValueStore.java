package app.dependencies;

import org.jetbrains.annotations.NotNull;

@kotlin.e_2
public interface KeyValueStore {
    void put(@NotNull String key, @NotNull String value);

    /**
     * remove takes the value as well as the key, and both must be non-null.
     */
    void remove(@NotNull String key, @NotNull String value);
}
