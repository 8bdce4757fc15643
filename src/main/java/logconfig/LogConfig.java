package logconfig;

/**
 * Settings of the app log: logEnabled switches writing on; logDir is where its files go, and
 * retentionDays how long they stay.
 */
public class LogConfig {
    public boolean logEnabled;

    /** The folder of the log files as a path prefix; "" when none is set. */
    public String logDir = "";

    /** Days a day's log file is kept. */
    public int retentionDays = 7;

    public String getLogDir() {
        return logDir;
    }

    private static final LogConfig DEFAULT = new LogConfig();

    public static final LogConfig instance = DEFAULT;

    /** Whether the app log is on; code that logs in detail checks it first. */
    public boolean isEnabled() {
        return logEnabled;
    }

    /** The app's log settings. */
    public static LogConfig get() {
        return DEFAULT;
    }
}
