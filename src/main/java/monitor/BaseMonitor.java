package monitor;

import java.util.Collections;
import java.util.Map;

import app.monitor.CommonConfig;

/**
 * A performance monitor registered in app.monitor.AppContext.monitors; its log params go into the
 * one-time "switch-stat" event. init hands it the host's common config and its own config.
 */
public abstract class BaseMonitor<C> {
    protected CommonConfig commonConfig;
    protected C monitorConfig;
    private boolean initialized;

    public void init(CommonConfig commonConfig, C monitorConfig) {
        this.commonConfig = commonConfig;
        this.monitorConfig = monitorConfig;
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The monitor's switch values for the stat event; none by default. */
    public Map<String, Object> getLogParams() {
        return Collections.emptyMap();
    }
}
