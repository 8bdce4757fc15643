/*
 * Writes one string value under a string key; both must be non-null.
 */
package kop.download;

import org.jetbrains.annotations.NotNull;

public interface KeyValueWriter {
    void put(@NotNull String key, @NotNull String value);
}
