package debug;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.velbeno.utility.SystemUtil;

/** KRN's developer settings: whether its debug tools are on, and whether this is a release build. */
public final class KrnDebugConfig {

    private static final KrnDebugConfig INSTANCE = new KrnDebugConfig();

    private volatile boolean debugEnabled;
    private volatile boolean debugModeEnabled;
    private volatile JsExecutorType jsExecutorType = JsExecutorType.UNKNOWN;

    private volatile boolean fmpToastEnabled;

    private KrnDebugConfig() {
    }

    public static KrnDebugConfig getInstance() {
        return INSTANCE;
    }

    /** The JS engine a developer forces; UNKNOWN lets the config choose. */
    public JsExecutorType getJsExecutorType() {
        return jsExecutorType;
    }

    public void setJsExecutorType(JsExecutorType type) {
        jsExecutorType = type;
    }

    /** V8 tracing to a file is off: no JS engine runs in this build. */
    public boolean isV8TracingEnabled() {
        return false;
    }

    /** Whether each FMP report shows a toast comparing FMP with t3; off until a developer turns it on. */
    public boolean isFmpToastEnabled() {
        return fmpToastEnabled;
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

    /** The KDS developer tools (pre-request window, network switches) follow the debug switch. */
    public boolean isKdsDebugEnabled() {
        return debugEnabled;
    }

    public boolean isDebugWindowShown() {
        return debugEnabled;
    }

    public boolean isDebugWindowEnabled() {
        return debugEnabled;
    }

    public boolean isLongToast() {
        return debugEnabled;
    }

    public boolean isLogsEnabled() {
        return debugEnabled;
    }

    /** The network optimizer and its pre-requests are always on: no developer setting here turns them off. */
    public boolean isNetworkOptEnabled() {
        return true;
    }

    public boolean isPreRequestSwitchOn() {
        return true;
    }

    /** Where the debug config came from: "debug" with the tools on, else "release". */
    public String getDebugSource() {
        return debugEnabled ? "debug" : "release";
    }

    /** Developer switches of the instance pool; all off but preload until a developer sets them. */
    private volatile boolean devtoolsEnabled;
    private volatile boolean instanceCacheDisabled;
    private volatile boolean shareEngineEnabled;
    private volatile boolean preloadEnabled = true;
    private volatile boolean removeReportEnabled;
    private volatile boolean devServerEnabled;
    private final java.util.List<devserver.DevServerInfo> devServerInfoList = new java.util.concurrent.CopyOnWriteArrayList<>();

    public boolean isDevtoolsEnabled() {
        return devtoolsEnabled;
    }

    public boolean isInstanceCacheDisabled() {
        return instanceCacheDisabled;
    }

    public void setInstanceCacheDisabled(boolean disabled) {
        instanceCacheDisabled = disabled;
    }

    public boolean isShareEngineEnabled() {
        return shareEngineEnabled;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isRemoveReportEnabled() {
        return removeReportEnabled;
    }

    public boolean isDevServerEnabled() {
        return devServerEnabled;
    }

    /** The dev servers that bundles under development are loaded from. */
    public java.util.List<devserver.DevServerInfo> getDevServerInfoList() {
        return devServerInfoList;
    }
}
