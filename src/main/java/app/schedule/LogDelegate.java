package app.schedule;

/**
 * Where the event bus writes its log lines.
 */
public final class LogDelegate {

    private LogDelegate() {
    }

    /** Receives the event bus's log lines, one method per level. */
    public interface LogSink {
        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);
    }
}
