package debug;

import com.velbeno.utility.SystemUtil;

/** KRN's developer settings: whether its debug tools are on, and whether this is a release build. */
public final class KrnDebugConfig {

    private static final KrnDebugConfig INSTANCE = new KrnDebugConfig();

    private volatile boolean debugEnabled;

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

    public boolean isRelease() {
        return !SystemUtil.isDebugBuild();
    }
}
