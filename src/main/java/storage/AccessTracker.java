package storage;

import cache.service.CacheService;
import cache.service.DeleteFileTask;

/**
 * Tells the disk-cache service of file operations under a cache root: reads, and creations or
 * writes, are recorded in the root's LRU metadata and statistics; deletions drop the entry.
 */
public final class AccessTracker {

    private AccessTracker() {
    }

    public static final class Reporter {

        private Reporter() {
        }

        /**
         * @param type "READ", "CREATE", "WRITE" or "DELETE"
         * @param isMinCache the key is a cache entry as it stands (not a path inside one)
         */
        public static void report(String rootPath, String key, String type, boolean isMinCache) {
            String path = CacheService.instance.trimTrailingSeparator(rootPath);
            if (!CacheService.instance.isCacheable(path)) {
                return;
            }
            switch (type) {
                case "READ":
                    CacheService.instance.readAsync(path, key, isMinCache);
                    break;
                case "CREATE":
                case "WRITE":
                    CacheService.instance.writeAsync(path, key, isMinCache, false);
                    break;
                case "DELETE":
                    CacheService.executor.execute(new DeleteFileTask(path, key, isMinCache));
                    break;
                default:
                    break;
            }
        }
    }
}
