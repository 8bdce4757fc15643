package logconfig;

/**
 * Settings of the app log: logEnabled switches writing on.
 */
public class LogConfig {
    public boolean logEnabled;
}
