package offlinecache;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.service.bridge.KskAssetDatabaseService;

import java.util.List;

import installed.BundleInfo;
import krnlog.KrnLogger;

/** Looks up the bundles installed in the offline-asset database. */
public final class BundleCacheService {
    public static final BundleCacheService INSTANCE = new BundleCacheService();

    private final KskAssetDatabaseService database = new KskAssetDatabaseService();

    private BundleCacheService() {
    }

    /** The installed bundle of the business type with the highest version, or null when none is. */
    public BundleInfo find(String bizType, String bundleId) {
        if (bizType == null || bundleId == null) {
            return null;
        }
        List<KskAsset> assets;
        try {
            assets = database.getAssetsOrderedByVersion(bizType, bundleId, true);
        } catch (RuntimeException e) {
            KrnLogger.error("installed bundle lookup failed: " + bundleId, e);
            return null;
        }
        KskAsset newest = null;
        for (KskAsset asset : assets) {
            if (newest == null || asset.versionCode > newest.versionCode) {
                newest = asset;
            }
        }
        return newest == null ? null : new BundleInfo(newest.assetId, newest.versionCode);
    }
}
