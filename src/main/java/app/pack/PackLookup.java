/*
 * Declares a single lookup from a non-null String key to a nullable TaskVersionInfo.
 */
package app.pack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import packmodel.TaskVersionInfo;

@kotlin.Metadata
public interface PackLookup {
    @Nullable
    TaskVersionInfo findPack(@NotNull String key);
}
