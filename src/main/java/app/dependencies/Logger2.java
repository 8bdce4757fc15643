/*
 * Logging contract with verbose, debug, info, warning and error methods that take a tag, a message
 * and an optional Throwable. Message-less overloads for debug, error, warning, fatal and critical
 * take only a tag and a Throwable. It also nests two empty helper classes and exposes
 * DEFAULT_LOGGER, which refers to DefaultLogger.INSTANCE.
 */
package app.dependencies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logging interface.
 */
@kotlin.Metadata
public interface Logger2 {
    void d(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void i(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void e(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void w(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void fatal(@NotNull String tag, @Nullable Throwable throwable);

    void d(@NotNull String tag, @Nullable Throwable throwable);

    void e(@NotNull String tag, @Nullable Throwable throwable);

    void w(@NotNull String tag, @Nullable Throwable throwable);

    void critical(@NotNull String tag, @Nullable Throwable throwable);

    void v(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    final class DefaultImpls {
    }

    final class LoggerConstants {
    }

    final class DefaultLogger {
        public static final DefaultLogger INSTANCE = new DefaultLogger();
    }

    DefaultLogger DEFAULT_LOGGER = DefaultLogger.INSTANCE;

}
