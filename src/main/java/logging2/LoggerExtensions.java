/*
 * Adapts two-argument error and warning calls to a Logger's three-argument forms, passing a null
 * throwable.
 */
package logging2;

public final class LoggerExtensions {

    public static void logError(Logger logger, String tag, String message) {
        logger.e(tag, message, null);
    }

    public static void logWarn(Logger logger, String tag, String message) {
        logger.w(tag, message, null);
    }
}
