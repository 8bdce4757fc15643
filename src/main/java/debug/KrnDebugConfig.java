package debug;

/**
 * KRN's debug switches, as the debug tools set them for this process.
 */
public final class KrnDebugConfig {
    private static final KrnDebugConfig INSTANCE = new KrnDebugConfig();

    private volatile boolean debugEnabled;
    private volatile boolean debugModeEnabled;

    private KrnDebugConfig() {
    }

    public static KrnDebugConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public boolean isDebugModeEnabled() {
        return debugModeEnabled;
    }

    public void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }
}
