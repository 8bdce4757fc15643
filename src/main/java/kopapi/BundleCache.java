/*
 * Each call names the business type whose bundles it acts on, and within that type bundles are
 * looked up by id. Slow work such as downloading, deleting, clearing and loading returns RxJava
 * Single or Completable values, while lookups, size queries and checks answer directly.
 */
package kopapi;

import app.offlinecache.CacheConfig;
import bundle.BundleInfo;
import bundle.BundleMeta;
import bundle.KopSubAsset;
import bundle.LoadCallback;
import bundle.LoadParams;
import com.kwai.kop.model.KopPreloadSource;
import java.util.List;

/**
 * The offline bundle cache of dynamic pages: look up, download, load, preload, delete and clean bundles of a business type (KskCacheService over the KSK asset manager).
 */
public interface BundleCache {
    void setConfig(CacheConfig config);

    BundleInfo getBundleInfo(String bizType, String bundleId);

    BundleInfo getBundleInfoFromDisk(String bizType, String bundleId);

    io.reactivex.Single<Boolean> downloadAssets(String bizType, List<BundleInfo> bundleInfos);

    io.reactivex.Single<List<BundleInfo>> downloadBundle(String bizType, BundleMeta bundleInfo);

    long getLatestLoadTimestamp(String bizType, String bundleId);

    BundleInfo getBundleInfoOrFallback(String bizType, String bundleId);

    boolean hasNewAsset(String bizType, String bundleId);

    boolean isAssetReady(String bizType, String bundleId);

    boolean deleteBundle(String bizType, BundleInfo bundleInfo);

    /**
     * The reason string is passed along with the business type whose assets are cleared.
     */
    io.reactivex.Completable clearAsset(String reason, String bizType);

    io.reactivex.Single<Boolean> deleteAssets(String bizType, List<String> bundleIds);

    BundleInfo getResponseCachedBundle(String bizType, String bundleId);

    boolean isLowDiskMode();

    boolean isLowDiskOverride();

    boolean isInLowDiskMode();

    void handlePushReceived(String pushString);

    /**
     * Its size limit is named in megabytes, while cleanCacheToFitSize takes its limit in bytes.
     */
    boolean cleanDiskCache(boolean isForce, int lruSizeMB);

    boolean isCacheEmpty(String bizType);

    void cleanCacheToFitSize(String bizType, long limitBytes);

    io.reactivex.Completable clearBizCache(String reason, String bizType, boolean isForce);

    String getSetupRootDir(String bizType);

    List<String> getLoadRecords(String bizType);

    long getDiskCacheSize();

    /**
     * The flag decides whether debug bundles are left out of the cleanable size.
     */
    long getCleanableDiskCacheSize(boolean excludeDebugBundle);

    boolean checkAssetIntegrity(String dir);

    void preload(String bizType, boolean bypassRequestor, KopPreloadSource preloadSource);

    io.reactivex.Single<BundleInfo> loadAsset(String bizType, String assetId, LoadParams loadParams, LoadCallback loadCallback);

    /**
     * A sub-asset is named by subName within the asset that assetId names, and loadMode is passed
     * as a plain int.
     */
    io.reactivex.Single<KopSubAsset> loadSubAsset(String bizType, String assetId, int loadMode, String subName);
}
