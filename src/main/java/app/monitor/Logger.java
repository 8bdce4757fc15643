package app.monitor;

import org.jetbrains.annotations.NotNull;

/**
 * Log sink that the host gives the performance monitors; each call returns what the platform
 * log returns.
 */
public interface Logger {

    int debug(@NotNull String tag, @NotNull String msg);

    int error(@NotNull String tag, @NotNull String msg);

    int info(@NotNull String tag, @NotNull String msg);

    int verbose(@NotNull String tag, @NotNull String msg);

    int warn(@NotNull String tag, @NotNull String msg);
}
