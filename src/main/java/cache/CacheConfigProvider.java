/*
 * Declares the bundle cache operations keyed by business type and bundle id: set-up, loading,
 * downloading, preloading, cleaning, size queries and deletion. Loads, downloads and most removals
 * return an Rx Single or Completable, so their results reach a subscriber, while lookups and size
 * queries answer directly.
 */
package cache;

import app.offlinecache.CacheConfig;
import bundle.BundleInfo;
import bundle.BundleMeta;
import bundle.KopSubAsset;
import bundle.LoadCallback;
import bundle.LoadParams;
import com.kwai.kop.model.KopPreloadSource;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;

/**
 * The offline bundle cache as the KSK adapter offers it (KskCacheAdapter): the same work as kopapi.BundleCache under the adapter's method names.
 */
public interface CacheConfigProvider {
    void init(CacheConfig config);

    boolean supportsSubAsset();

    void handlePushReceived(String pushString);

    boolean supportsMultiBundle();

    String getSetupRootDir(String bizType);

    /**
     * Picks one sub-asset by its bundle's id, the version and the sub-asset's name.
     */
    Single<KopSubAsset> loadSubAsset(String bizType, String bundleId, int version, String subName);

    Single<BundleInfo> loadAsset(String bizType, String bundleId, LoadParams loadParams, LoadCallback callback);

    /**
     * Takes one server description of a bundle but yields a list of bundle infos.
     */
    Single<List<BundleInfo>> downloadBundle(String bizType, BundleMeta bundleInfo);

    boolean checkAssetIntegrity(String dir);

    boolean isCacheEmpty(String bizType);

    List<String> getLoadRecords(String bizType);

    void preload(String bizType, boolean replaceAll, KopPreloadSource preloadSource);

    Completable cleanAssets(String reason, String bizType, boolean all);

    Completable clearCache(String reason, String bizType);

    boolean isLowDiskMode();

    long getDiskCacheSize();

    long getCleanableDiskCacheSize(boolean includeUnreadCache);

    boolean cleanDiskCache(boolean force, int priority);

    void cleanCacheToFitSize(String bizType, long diskSpaceLimit);

    long getLatestLoadTimestamp(String bizType, String bundleId);

    /**
     * This and the next three lookups take the same business type and bundle id.
     */
    BundleInfo getBundleInfo(String bizType, String bundleId);

    BundleInfo getCacheBundleInfo(String bizType, String bundleId);

    BundleInfo getDbBundleInfo(String bizType, String bundleId);

    BundleInfo getResponseCachedBundleInfo(String bizType, String bundleId);

    boolean hasNewAsset(String bizType, String bundleId);

    boolean prepareAsset(String bizType, String bundleId);

    /**
     * Deletion comes in three forms: by bundle infos or by ids, both async, and one bundle at a
     * time returning its result directly.
     */
    Single<Boolean> deleteBundles(String bizType, List<BundleInfo> bundleInfos);

    Single<Boolean> deleteByIds(String bizType, List<String> bundleIds);

    boolean deleteAsset(String bizType, BundleInfo bundleInfo);
}
