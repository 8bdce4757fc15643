package testing;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

/** The disk-cache config as the switch store holds it, read anew by DiskCacheManager on its next look. */
public final class DiskCacheConfig {
    private DiskCacheConfig() {
    }

    /** Stores the config JSON and drops what DiskCacheManager read before. */
    public static void set(String json) {
        CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig", json).commit();
        forget();
    }

    /** Drops the config, path set and path configs that DiskCacheManager keeps for the process. */
    public static void forget() {
        DiskCacheManager.cachedConfig = null;
        DiskCacheManager.cachedPathSet = null;
        DiskCacheManager.pathConfigCache.clear();
    }

    /** The path of a folder under the app's files, as the configs name it ("/innerPackage/files/" + name). */
    public static String files(String name) {
        return CacheBlackListSource.INSTANCE.getInnerPackageRoot() + "/files/" + name;
    }
}
