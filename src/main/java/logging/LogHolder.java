/*
 * Static logging facade: whatever Logger2 implementation is assigned to the public logger field
 * receives all calls, and errors are dropped while it is null.
 */
package logging;

/**
 * 日志统一门面，可由注入进来的具体实现进行转换
 */
public class LogHolder {
    public static Logger2 logger;

    public static void logError(Throwable error) {
        // The field is copied to a local so the null check and the call use the same instance.
        Logger2 current = logger;
        if (current != null) {
            current.error(error);
        }
    }

    public interface Logger2 {
        void info(String tag, String msg, Object... args);

        void debug(String tag, String msg, Object... args);

        void warn(String tag, String msg, Object... args);

        void error(Throwable throwable);

        boolean isLoggable();
    }
}
