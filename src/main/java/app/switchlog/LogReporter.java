/*
 * Sink that receives one report as a non-null key and value string pair.
 */
package app.switchlog;

import org.jetbrains.annotations.NotNull;

public interface LogReporter {
    void report(@NotNull String key, @NotNull String value);
}
