package y20;

/** The host's log sink for the commercial logger. */
public interface LogCallback {
    void error(String module, String msg, Throwable throwable);

    void errorWithArgs(String module, String msg, Object... args);

    void warn(String module, String msg);

    void info(String module, String msg, Object... args);
}
