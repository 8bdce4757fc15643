package app.switchconfig;

/**
 * The switch log's settings (scene log type, stream log v2 level), read from SwitchLogPreferences.
 */
public final class SwitchLogConfig {
    public static final SwitchLogConfig INSTANCE = new SwitchLogConfig();

    private SwitchLogConfig() {
    }
}
