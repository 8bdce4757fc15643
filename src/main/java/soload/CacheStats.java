package soload;

import krnlog.KrnLogger;

import nativelib.PluginSoCache;

/** The plugin library cache that KRN's native loader delegate loads through, and its load log. */
public final class CacheStats {
    public static final PluginSoCache loader = new PluginSoCache();

    public static final PluginSoCache.LoadListener listener =
            (name, path) -> KrnLogger.info("loaded native library " + name + " from " + path);

    private CacheStats() {
    }
}
