/*
 * Receives a possibly null JSON element from a ConfigStore listener registration.
 */
package app.dependencies;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface JsonCallback {
    void onResult(@Nullable com.google.gson.JsonElement result);
}
