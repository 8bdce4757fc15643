/*
 * Name-keyed access to JSON-backed values: getEntry takes a fallback JsonElement, getCached takes
 * a target reflective Type and a typed fallback, and putCached pairs a name with a ResultCallback.
 */
package kop.download;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

public interface ObjectCache {

    @Nullable
    public JsonElement getEntry(@NotNull String entryName,
                        @Nullable JsonElement defaultEntry);

    public void putCached(@NotNull String entryName,
                          @NotNull ResultCallback callback);

    @Nullable
    public <T> T getCached(
            @NotNull String name,
            @NotNull Type type,
            @Nullable T defaultValue
    );
}
