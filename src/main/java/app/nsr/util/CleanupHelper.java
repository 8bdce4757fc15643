package app.nsr.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.nsr.view2.NsrCacheEntry;
import app.nsr.view2.NsrTemplateCache;

/** Cleans NsrTemplateCache, whose keys are "bundleId#versionCode". */
public final class CleanupHelper {
    /** The most bundles whose templates stay cached. */
    public static final int MAX_TEMPLATES = 10;

    private CleanupHelper() {
    }

    /** Drops the entries that are no longer ready: their script engine was destroyed. */
    public static void clearExpired() {
        Iterator<NsrCacheEntry> iterator = NsrTemplateCache.templates.values().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isReady()) {
                iterator.remove();
            }
        }
    }

    /** Keeps only the newest version of each bundle. */
    public static void clearStale() {
        Map<String, Integer> newest = new HashMap<>();
        for (String key : NsrTemplateCache.templates.keySet()) {
            int split = key.lastIndexOf('#');
            Integer version = newest.get(key.substring(0, split));
            int current = Integer.parseInt(key.substring(split + 1));
            if (version == null || version < current) {
                newest.put(key.substring(0, split), current);
            }
        }
        Iterator<String> iterator = NsrTemplateCache.templates.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            int split = key.lastIndexOf('#');
            if (newest.get(key.substring(0, split)) != Integer.parseInt(key.substring(split + 1))) {
                iterator.remove();
            }
        }
    }

    /** Drops entries beyond MAX_TEMPLATES. */
    public static void trim() {
        Iterator<String> iterator = NsrTemplateCache.templates.keySet().iterator();
        while (NsrTemplateCache.templates.size() > MAX_TEMPLATES && iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
