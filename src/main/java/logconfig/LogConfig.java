package logconfig;

/**
 * Settings of the app log: logEnabled switches writing on; logDir is where its files go.
 */
public class LogConfig {
    public boolean logEnabled;

    /** The folder of the log files as a path prefix; "" when none is set. */
    public String logDir = "";

    public String g() {
        return logDir;
    }

    private static final LogConfig DEFAULT = new LogConfig();

    /** The app's log settings. */
    public static LogConfig get() {
        return DEFAULT;
    }
}
