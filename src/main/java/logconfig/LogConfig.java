package logconfig;

/**
 * Settings of the app log: logEnabled switches writing on.
 */
public class LogConfig {
    public boolean logEnabled;

    private static final LogConfig DEFAULT = new LogConfig();

    /** The app's log settings. */
    public static LogConfig get() {
        return DEFAULT;
    }
}
