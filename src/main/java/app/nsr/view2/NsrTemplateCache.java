package app.nsr.view2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.nsr.engine.NsrBundle;

/** The loaded templates of each bundle version, by the bundle's cache key. */
public final class NsrTemplateCache {
    public static final Map<String, NsrCacheEntry> templates = new ConcurrentHashMap<>();

    private NsrTemplateCache() {
    }

    public static NsrCacheEntry get(NsrBundle bundle) {
        return templates.get(bundle.getCacheKey());
    }

    public static void put(NsrBundle bundle, NsrCacheEntry entry) {
        templates.put(bundle.getCacheKey(), entry);
    }
}
