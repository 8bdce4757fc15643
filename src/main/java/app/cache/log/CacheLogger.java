/*
 * Logging contract for cache code: an enabled check plus tagged error and info calls taking extra
 * arguments.
 */
package app.cache.log;

public interface CacheLogger {

    boolean isEnabled();

    void logError(String tag, String message, Object... args);

    void logInfo(String tag, String message, Object... args);
}
