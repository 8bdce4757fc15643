package monitor;

import java.util.Collections;
import java.util.Map;

/**
 * A performance monitor registered in app.monitor.AppContext.monitors; its log params go into the
 * one-time "switch-stat" event.
 */
public abstract class BaseMonitor {

    /** The monitor's switch values for the stat event; none by default. */
    public Map<String, Object> getLogParams() {
        return Collections.emptyMap();
    }
}
