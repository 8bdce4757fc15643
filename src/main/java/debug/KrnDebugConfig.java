package debug;

import com.velbeno.utility.SystemUtil;

/** KRN's developer settings: whether its debug tools are on, and whether this is a release build. */
public final class KrnDebugConfig {

    private static final KrnDebugConfig INSTANCE = new KrnDebugConfig();

    private volatile boolean debugEnabled;
    private volatile boolean debugModeEnabled;

    private KrnDebugConfig() {
    }

    public static KrnDebugConfig getInstance() {
        return INSTANCE;
    }

    /** Off until a developer turns it on. */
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

    public boolean isRelease() {
        return !SystemUtil.isDebugBuild();
    }
}
