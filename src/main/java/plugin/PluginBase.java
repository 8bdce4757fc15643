package plugin;

import java.util.HashMap;
import java.util.Map;

import logging.EventLogger;

/**
 * A named plugin of the app that logs its own events: each event goes to the event log with the
 * plugin's name and where it came from.
 */
public class PluginBase {
    public final String name;
    public final boolean dynamic;

    public PluginBase(String name, boolean dynamic) {
        this.name = name;
        this.dynamic = dynamic;
    }

    public void logEvent(String source, String eventName) {
        Map<String, String> params = new HashMap<>();
        params.put("plugin", name);
        params.put("source", source);
        EventLogger.logEvent(eventName, params, null, null, 12, null);
    }

    public void logSearch(String eventName, String source) {
        logEvent(source, eventName);
    }
}
