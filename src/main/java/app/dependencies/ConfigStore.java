/*
 * Reads and writes JSON config values by key, with a caller-supplied default on read. Callers
 * register a named JsonCallback per key and later remove it by key and callback. Typed reads take
 * a reflective Type and a default, and one variant also takes a path.
 */
package app.dependencies;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ConfigStore {
    @Nullable
    com.google.gson.JsonElement getJson(@NotNull String key, @Nullable com.google.gson.JsonElement defaultValue);

    void registerListener(@NotNull String key, @NotNull String name, @NotNull JsonCallback cb);

    void unregisterListener(@NotNull String key, @NotNull JsonCallback cb);

    @Nullable
    com.google.gson.JsonElement putJson(@NotNull String key, @NotNull String name, @Nullable com.google.gson.JsonElement value);

    @Nullable
    <T> T getObject(@NotNull String name, @NotNull Type type, @Nullable T defaultValue);

    @Nullable
    <T> T getObjectWithType(@NotNull String name, @NotNull String path, @NotNull Type type, @Nullable T defaultValue);
}
