/*
 * A single-instance Function0 that returns a new, empty map keyed by string on every call.
 */
package app.plugin.download;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Makes PluginManager's map of the plugins being downloaded. */
public final class PluginInfoMapInit implements Function0<ConcurrentHashMap<String, PluginDownloadReport>> {
    public static final PluginInfoMapInit INSTANCE = new PluginInfoMapInit();

    private PluginInfoMapInit() {
    }

    @Override
    public ConcurrentHashMap<String, PluginDownloadReport> invoke() {
        // A concurrent map, so several threads can read and change it at once; each call gives a
        // separate map.
        return new ConcurrentHashMap<>();
    }
}
