/*
 * Reads and writes KskAsset records in a per-bizType bundle database. Queries fetch BundleEntity
 * rows from the BundleDao that BundleDatabaseManager.INSTANCE gives for the bizType, converting
 * each with BundleConverter.toAsset tagged with that bizType. Writes go the other way through
 * BundleConverter.toEntity, split into main bundles and sub bundles. Insert and delete work runs
 * inside a catch-all that turns any Throwable into a false return, while reads and
 * updateAssetCompressInfo let DAO exceptions propagate. Each method first consults PatchProxy and
 * returns its non-sentinel result instead of running the body.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import bundleconvert.BundleConverter;

import kds.bundle.db.BundleDao;
import kds.bundle.db.BundleDatabaseManager;
import kds.bundle.db.BundleEntity;
import kds.bundle.db.MainBundle;
import kds.bundle.db.DeleteBundlesLambda;
import kds.bundle.db.DeleteSubBundlesLambda;
import kds.bundle.db.UpdateBundlesLambda;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ksk.loader.KskGlobals;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

@Keep
public final class KskAssetDatabaseService {

    /**
     * Looks up the DAO for one bizType from the BundleDatabaseManager singleton; each query below
     * works only on the DAO of the bizType it was given.
     */
    public final BundleDao getBundleDao(String bizType) {
        Object apply = PatchProxy.applyOneRefs(bizType, this, KskAssetDatabaseService.class, "1");
        if (apply != PatchProxyResult.class) {
            return (BundleDao) apply;
        }
        return BundleDatabaseManager.INSTANCE.getBundleDao(bizType);
    }

    @NotNull
    public final List<KskAsset> getAll(@NotNull String bizType, boolean includeUninstalled) {
        Object apply = PatchProxy.applyObjectBoolean(KskAssetDatabaseService.class, "2", this, bizType, includeUninstalled);
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BundleDao bundleDao = getBundleDao(bizType);
        // With includeUninstalled set, every row is returned; otherwise only installed bundles are. Each entity is
        // tagged with the bizType passed in.
        List<BundleEntity> all = includeUninstalled ? bundleDao.getAll() : bundleDao.getInstalledBundles();
        // collectionSizeOrDefault gives the source list's size (10 only for a non-collection), so
        // the result is presized to one slot per entity and keeps the DAO's order.
        ArrayList allAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (BundleEntity entity : all) {
            allAssets.add(BundleConverter.toAsset(entity, bizType));
        }
        return allAssets;
    }

    @NotNull
    public final List<KskAsset> getAllCompressibleAssets(@NotNull String bizType) {
        Object apply = PatchProxy.applyOneRefs(bizType, this, KskAssetDatabaseService.class, "3");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        List<BundleEntity> pendingBundles = getBundleDao(bizType).getPendingBundles();
        ArrayList pendingAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(pendingBundles, 10));
        for (BundleEntity entity : pendingBundles) {
            pendingAssets.add(BundleConverter.toAsset(entity, bizType));
        }
        return pendingAssets;
    }

    @NotNull
    public final List<KskAsset> getAllDecompressibleAssets(@NotNull String bizType) {
        Object apply = PatchProxy.applyOneRefs(bizType, this, KskAssetDatabaseService.class, "4");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        List<BundleEntity> allEntities = getBundleDao(bizType).getAllEntities();
        ArrayList storedAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(allEntities, 10));
        for (BundleEntity entity : allEntities) {
            storedAssets.add(BundleConverter.toAsset(entity, bizType));
        }
        return storedAssets;
    }

    /**
     * Writes the version code, install directory and compress state onto the row found by asset id
     * in the DAO for the asset's own bizType. It returns true whenever it returns at all; a DAO
     * failure is thrown rather than reported as false.
     */
    public final boolean updateAssetCompressInfo(@NotNull KskAsset asset) {
        Object apply = PatchProxy.applyOneRefs(asset, this, KskAssetDatabaseService.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(asset, "asset");
        BundleDao bundleDao = getBundleDao(asset.getBizType());
        bundleDao.updateVersion(asset.getAssetId(), asset.getVersionCode(), asset.getInstallDir(),
                asset.getCompressState());
        return true;
    }

    @NotNull
    public final List<KskAsset> getAssetsOrderedByVersion(@NotNull String bizType, @NotNull String assetId, boolean includeUninstalled) {
        Object apply = PatchProxy.applyObjectObjectBoolean(KskAssetDatabaseService.class, "6", this, bizType,
                assetId, includeUninstalled);
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        BundleDao bundleDao = getBundleDao(bizType);
        // includeUninstalled picks getBundlesByBizType, otherwise getBundlesByStatus. Both are queried with
        // assetId, and the DAO's order is kept.
        List<BundleEntity> bundlesByBizType = includeUninstalled ? bundleDao.getBundlesByBizType(assetId) : bundleDao.getBundlesByStatus(assetId);
        ArrayList orderedAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(bundlesByBizType, 10));
        for (BundleEntity entity : bundlesByBizType) {
            orderedAssets.add(BundleConverter.toAsset(entity, bizType));
        }
        return orderedAssets;
    }

    @Nullable
    public final KskAsset getAsset(@NotNull String bizType, @NotNull String assetId, int versionCode, boolean includeUninstalled) {
        // isSupport is checked first, so the four arguments are only boxed into Integer and
        // Boolean when PatchProxy may handle this method.
        if (PatchProxy.isSupport(KskAssetDatabaseService.class)) {
            Object apply = PatchProxy.applyFourRefs(bizType, assetId, Integer.valueOf(versionCode),
                    Boolean.valueOf(includeUninstalled), this, KskAssetDatabaseService.class, "7");
            if (apply != PatchProxyResult.class) {
                return (KskAsset) apply;
            }
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        BundleDao bundleDao = getBundleDao(bizType);
        // includeUninstalled picks findBundle, otherwise getBundle, both by id and version code. No match gives
        // null.
        BundleEntity findBundle = includeUninstalled ? bundleDao.findBundle(assetId, versionCode) : bundleDao.getBundle(assetId, versionCode);
        if (findBundle != null) {
            return BundleConverter.toAsset(findBundle, bizType);
        }
        return null;
    }

    public final boolean insertAsset(@NotNull String bizType, @NotNull KskAsset asset) {
        Object apply = PatchProxy.applyTwoRefs(bizType, asset, this, KskAssetDatabaseService.class, "8");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        // Wraps the single asset in a one-element list and reuses insertAssets, so it shares that
        // method's all-or-false result.
        return insertAssets(bizType, CollectionsKt.listOf(asset));
    }

    public final boolean insertAssets(@NotNull String bizType, @NotNull List<KskAsset> assets) {
        Object apply = PatchProxy.applyTwoRefs(bizType, assets, this, KskAssetDatabaseService.class, "9");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        // Starts true and is cleared only by the catch; the try has no other exit.
        boolean succeeded = true;
        try {
            // Every asset is converted before anything is saved, so a conversion failure on any
            // asset aborts the whole insert and returns false.
            ArrayList convertedEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            Iterator<KskAsset> assetIterator = assets.iterator();
            while (assetIterator.hasNext()) {
                convertedEntities.add(BundleConverter.toEntity(assetIterator.next()));
            }
            ArrayList<MainBundle> mainBundles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(convertedEntities, 10));
            Iterator mainEntityIterator = convertedEntities.iterator();
            while (mainEntityIterator.hasNext()) {
                mainBundles.add(((BundleEntity) mainEntityIterator.next()).getMainBundle());
            }
            ArrayList subBundleGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(convertedEntities, 10));
            Iterator subEntityIterator = convertedEntities.iterator();
            while (subEntityIterator.hasNext()) {
                subBundleGroups.add(((BundleEntity) subEntityIterator.next()).getSubBundles());
            }
            // Sub bundles are gathered as one list per entity and flattened into one list. For
            // example, two assets with 1 and 2 sub bundles give 2 main bundles and 3 sub bundles.
            List subBundleLists = CollectionsKt.flatten(subBundleGroups);
            // Both lists go to the manager in one call, and the database is chosen by the bizType
            // argument, not by any bizType stored in the assets.
            BundleDatabaseManager.INSTANCE.saveBundles(bizType, mainBundles, subBundleLists);
        } catch (Throwable unused) {
            succeeded = false;
        }
        return succeeded;
    }

    public final boolean deleteAssets(@NotNull String bizType, @NotNull List<KskAsset> assets) {
        Object apply = PatchProxy.applyTwoRefs(bizType, assets, this, KskAssetDatabaseService.class, "11");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        boolean succeeded = true;
        try {
            // Each asset is converted back to an entity only to take its main bundle; sub bundles
            // are not passed to the delete.
            ArrayList mainBundlesToDelete = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            Iterator<KskAsset> assetIterator = assets.iterator();
            while (assetIterator.hasNext()) {
                mainBundlesToDelete.add(BundleConverter.toEntity(assetIterator.next()).getMainBundle());
            }
            BundleDatabaseManager bundleDatabaseManager = BundleDatabaseManager.INSTANCE;
            // A null singleton throws here, which the catch below turns into false.
            Objects.requireNonNull(bundleDatabaseManager);
            // Repeats the manager's bundle-delete routine, guarded by the manager's own PatchProxy
            // entry; when that entry handles the call, the body is skipped and the method still
            // returns true.
            if (!PatchProxy.applyVoidTwoRefs(bizType, mainBundlesToDelete, bundleDatabaseManager, BundleDatabaseManager.class, "4")) {
                Intrinsics.checkNotNullParameter(bizType, "bizType");
                Intrinsics.checkNotNullParameter(mainBundlesToDelete, "bundles");
                BundleDao bundleDao = bundleDatabaseManager.getBundleDao(bizType);
                // Rows are removed by the primary key of each main bundle.
                ArrayList primaryKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(mainBundlesToDelete, 10));
                for (Object bundle : mainBundlesToDelete) {
                    primaryKeys.add(((MainBundle) bundle).getPrimaryKey());
                }
                // In chunked mode the delete is applied batch by batch.
                if (bundleDatabaseManager.isChunked()) {
                    bundleDatabaseManager.invokeInChunks(bizType, primaryKeys, new DeleteBundlesLambda(bundleDao));
                } else {
                    bundleDao.deleteBundles(primaryKeys);
                }
            }
        } catch (Throwable unused) {
            succeeded = false;
        }
        return succeeded;
    }

    /**
     * Takes each asset's main-bundle primary key and removes those rows through
     * DeleteBundlesLambda or deleteBundles, the same calls deleteAssets makes. It differs in
     * collecting the keys directly and in logging on failure.
     */
    public final boolean markAssetsDeleted(@NotNull String bizType, @NotNull List<KskAsset> assets) {
        Object apply = PatchProxy.applyTwoRefs(bizType, assets, this, KskAssetDatabaseService.class, "13");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        boolean succeeded = true;
        try {
            ArrayList keysToMark = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (KskAsset kskAsset : assets) {
                keysToMark.add(BundleConverter.toEntity(kskAsset).getMainBundle().getPrimaryKey());
            }
            BundleDatabaseManager bundleDatabaseManager = BundleDatabaseManager.INSTANCE;
            Objects.requireNonNull(bundleDatabaseManager);
            // The same repeated manager routine under its own PatchProxy entry, taking primary
            // keys instead of bundles.
            if (!PatchProxy.applyVoidTwoRefs(bizType, keysToMark, bundleDatabaseManager, BundleDatabaseManager.class, "6")) {
                Intrinsics.checkNotNullParameter(bizType, "bizType");
                Intrinsics.checkNotNullParameter(keysToMark, "primaryKeys");
                BundleDao bundleDao = bundleDatabaseManager.getBundleDao(bizType);
                if (bundleDatabaseManager.isChunked()) {
                    bundleDatabaseManager.invokeInChunks(bizType, keysToMark, new DeleteBundlesLambda(bundleDao));
                } else {
                    bundleDao.deleteBundles(keysToMark);
                }
            }
        } catch (Throwable throwable) {
            // On failure, each asset's toString is logged at level 2 together with the bizType and
            // the Throwable, and false is returned.
            succeeded = false;
            ArrayList assetDescriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (KskAsset failedAsset : assets) {
                assetDescriptions.add(failedAsset.toString());
            }
            KskGlobals.getConfigStore().log(2,
                    "markAssetsDeletedByAssetId fail: bizType is " + bizType + ", assetIds is " + assetDescriptions
                    + " error is " + throwable);
        }
        return succeeded;
    }

    /**
     * Unlike the key-based methods, this one removes sub bundles by asset id: the ids go straight
     * to deleteSubBundles or, in chunked mode, to invokeInChunks with DeleteSubBundlesLambda.
     */
    public final boolean markAssetsDeletedByAssetId(@NotNull String bizType, @NotNull List<String> assetIds) {
        boolean succeeded;
        Object apply = PatchProxy.applyTwoRefs(bizType, assetIds, this, KskAssetDatabaseService.class, "12");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        try {
            BundleDatabaseManager bundleDatabaseManager = BundleDatabaseManager.INSTANCE;
            Objects.requireNonNull(bundleDatabaseManager);
            if (!PatchProxy.applyVoidTwoRefs(bizType, assetIds, bundleDatabaseManager, BundleDatabaseManager.class, "5")) {
                Intrinsics.checkNotNullParameter(bizType, "bizType");
                Intrinsics.checkNotNullParameter(assetIds, "bundleIds");
                BundleDao bundleDao = bundleDatabaseManager.getBundleDao(bizType);
                if (bundleDatabaseManager.isChunked()) {
                    bundleDatabaseManager.invokeInChunks(bizType, assetIds, new DeleteSubBundlesLambda(bundleDao));
                } else {
                    bundleDao.deleteSubBundles(assetIds);
                }
            }
            // Reached after the try body finishes, including when the manager's PatchProxy entry
            // took the call.
            succeeded = true;
        } catch (Throwable throwable) {
            succeeded = false;
            // Failures are logged at level 2 with the bizType and ids, then reported as false.
            KskGlobals.getConfigStore().log(2,
                    "markAssetsDeletedByAssetId fail: bizType is " + bizType + ", assetIds is " + assetIds
                    + " error is " + throwable);
        }
        return succeeded;
    }

    public final boolean deleteAll(@NotNull String bizType) {
        Object apply = PatchProxy.applyOneRefs(bizType, this, KskAssetDatabaseService.class, "10");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        // The DAO lookup sits outside the try, so a failure there is thrown to the caller; only a
        // clearAll failure becomes false.
        BundleDao bundleDao = getBundleDao(bizType);
        boolean succeeded = true;
        try {
            bundleDao.clearAll();
        } catch (Throwable unused) {
            succeeded = false;
        }
        return succeeded;
    }

    public final void dropAllTables(@NotNull String bizType) {
        if (!PatchProxy.applyVoidOneRefs(bizType, this, KskAssetDatabaseService.class, "14")) {
            Intrinsics.checkNotNullParameter(bizType, "bizType");
            // Not implemented: always throws.
            throw new NotImplementedError();
        }
    }

    /**
     * Answers true for every non-null bizType without consulting the database.
     */
    public final boolean existsBefore(@NotNull String bizType) {
        Object apply = PatchProxy.applyOneRefs(bizType, this, KskAssetDatabaseService.class, "15");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        return true;
    }
}
