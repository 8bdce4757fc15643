/*
 * A single-instance Function0 that hands out a new, empty concurrent map from string key to a Long
 * time on each call.
 */
package app.plugin.download;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Makes PluginManager's map of when each plugin's download started. */
public final class StartTimeMapInit implements Function0<ConcurrentHashMap<String, Long>> {
    public static final StartTimeMapInit INSTANCE = new StartTimeMapInit();

    private StartTimeMapInit() {
    }

    @Override
    public ConcurrentHashMap<String, Long> invoke() {
        // The map is thread-safe and holds no entries until callers add them.
        return new ConcurrentHashMap<>();
    }
}
