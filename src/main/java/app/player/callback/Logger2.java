/*
 * Logging contract with two sets of methods: named ones (logError, logInfo) and short ones (e, i,
 * w), each of which can take an optional tag and throwable. The nested LogUtils gives one static
 * helper per level. Each helper forwards to the three-argument tagged form, passing a null tag.
 */
package app.player.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void logError(@NotNull String msg);

    void logErrorWithThrowable(@NotNull String msg, @Nullable Throwable e);

    void logInfo(@NotNull String msg);

    void e(@NotNull String msg);

    void e(@Nullable String tag, @NotNull String msg, @Nullable Throwable e);

    void e(@NotNull String msg, @Nullable Throwable e);

    void i(@Nullable String tag, @NotNull String msg, @Nullable Throwable e);

    void w(@Nullable String tag, @NotNull String msg, @Nullable Throwable e);

    void w(@NotNull String msg, @Nullable Throwable e);

    /**
     * These helpers call only the three-argument e, i and w methods, so implementations must
     * support a null tag in those methods.
     */
    public static final class LogUtils {
        /**
         * Debug output goes through e, the same method that error uses; the only difference
         * between them is the throwable, which is null here.
         */
        public static void debug(@NotNull Logger2 logger, @NotNull String msg) {
            logger.e(null, msg, null);
        }

        public static void info(@NotNull Logger2 logger, @NotNull String msg) {
            logger.i(null, msg, null);
        }

        public static void warn(@NotNull Logger2 logger, @NotNull String msg) {
            logger.w(null, msg, null);
        }

        public static void error(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable error) {
            logger.e(null, msg, error);
        }

        /**
         * This helper and warnWithThrowable pass the throwable through unchanged, and it may be
         * null.
         */
        public static void infoWithThrowable(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            logger.i(null, msg, throwable);
        }

        public static void warnWithThrowable(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            logger.w(null, msg, throwable);
        }
    }
}
