package logging2;

/**
 * A business logger: info, warning and error lines, the two-argument forms with no throwable.
 */
public interface Logger {
    default void e(String tag, String message) {
        e(tag, message, null);
    }

    void e(String tag, String message, Throwable throwable);

    void i(String tag, String message);

    default void w(String tag, String message) {
        w(tag, message, null);
    }

    void w(String tag, String message, Throwable throwable);
}
