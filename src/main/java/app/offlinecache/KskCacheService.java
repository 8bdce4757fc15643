/*
 * Implements BundleCache by turning each call into a KskManager operation. Values are converted
 * between the bundle model (BundleInfo, BundleMeta, LoadParams, LoadCallback) and the Ksk model
 * (KskAsset, KskSubAsset, KskLoadMode, KskLoadListener) by AssetConverter, LoadCallbackAdapter and
 * the mapper singletons. All shared state is static: config is set at most once by setConfig,
 * which also initializes KskManager, and lazyConfig resolves through ConfigFactory, which calls
 * setConfig while config is still null. Every fallback path that reaches KskManager calls
 * ensureInitialized first, except getLoadRecords, which only reads the initialized flag.
 * Asynchronous work is returned as RxJava Single or Completable sources built around loader tasks,
 * which run when subscribed.
 */
package app.offlinecache;

import android.annotation.SuppressLint;

import com.kwai.kop.model.KopLoadMode;
import com.kwai.kop.model.KopPreloadSource;
import com.kwai.kop.pecan.KskLoadMode;
import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import util.FeatureUtil;

import rxutil.SingleUtils;

import app.kop.convert.AssetBundleMapper;
import app.kop.convert.AssetConverter;
import app.kop.convert.AssetListMapper;
import app.kop.convert.KskCacheAdapter;
import app.kop.convert.LoadCallbackAdapter;
import app.kop.convert.SubAssetBundleMapper;

import kotlin.collections.CollectionsKt;

import bundle.BundleInfo;
import bundle.BundleMeta;
import bundle.KopSubAsset;
import bundle.LoadCallback;
import bundle.LoadParams;
import bundle.SubAssetInfo;

import kopapi.BundleCache;

import ksk.loader.DeleteByAssetTask;
import ksk.loader.ClearCacheOnSubscribe;
import ksk.loader.CleanAssetsOnSubscribe;
import ksk.loader.DeleteByIdTask;
import ksk.loader.RequireAssetObservable;
import ksk.loader.KskLoadListener;
import ksk.loader.LoadAssetObservable;
import ksk.loader.LoadSubAssetObservable;
import ksk.loader.PreloadTask;

// Every call first offers the hot-patch hook, then the adapter's hook, then runs against KskManager.
public final class KskCacheService implements BundleCache {

  /**
   * Set at most once. setConfig ignores later values while this is non-null, and ConfigFactory
   * fills it on the first lazy access if nobody did earlier.
   */
  @SuppressLint("StaticFieldLeak")
  public static CacheConfig config;

  /**
   * Singleton that ConfigFactory calls setConfig on. The class keeps all of its state in static
   * fields, so this instance holds nothing of its own.
   */
  public static final KskCacheService instance = new KskCacheService();

  /**
   * Adapter singleton with two roles. Its patch hooks are checked before KskManager is reached,
   * and it answers the plain BundleInfo lookups itself.
   */
  public static final KskCacheAdapter cacheDelegate = KskCacheAdapter.INSTANCE;

  /**
   * Kotlin's lazy runs ConfigFactory once, on the first getValue, and caches its result. Later
   * reads return that same object without consulting the config field again.
   */
  @NotNull
  public static final Lazy lazyConfig = kotlin.LazyKt.lazy(ConfigFactory.INSTANCE);

  @NotNull
  public final CacheConfig getConfig() {
    // PatchProxy.apply returns the PatchProxyResult.class sentinel when no patch handles the call.
    // Any other value is the patched result, which is cast and returned in place of the body.
    // Every method below opens with this same test.
    Object apply = PatchProxy.apply(this, KskCacheService.class, "1");
    if (apply != PatchProxyResult.class) {
      return (CacheConfig) apply;
    }
    // The first call runs ConfigFactory, which may call setConfig and so initialize KskManager as
    // a side effect of merely reading the config.
    return (CacheConfig) lazyConfig.getValue();
  }

  /**
   * Void hooks return true when a patch handled the call, so the body runs only on false.
   */
  @Override
  public void setConfig(@NotNull CacheConfig cacheConfig) {
    if (PatchProxy.applyVoidOneRefs(cacheConfig, this, KskCacheService.class, "2")) {
      return;
    }
    // Rejects a null argument with an exception before any state changes.
    Intrinsics.checkNotNullParameter(cacheConfig, "config");
    // The first value wins. A later call is a no-op, so KskManager is initialized from here at
    // most once.
    if (config != null) {
      return;
    }
    // Assigned before initialization, so ConfigFactory treats the config as present from this
    // point on.
    config = cacheConfig;
    // The adapter's hook may take over initialization. Otherwise KskManager is initialized with
    // the config converted by AssetConverter.toKskService.
    if (!PatchProxy.applyVoidOneRefs(cacheConfig, cacheDelegate, KskCacheAdapter.class, "1")) {
      KskManager.instance.initialize(AssetConverter.toKskService(cacheConfig));
    }
  }

  @Override
  @Nullable
  public BundleInfo getBundleInfo(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "10");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (BundleInfo) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    return cacheDelegate.getBundleInfo(bizType, bundleId);
  }

  @Override
  @Nullable
  public BundleInfo getBundleInfoFromDisk(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "8");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (BundleInfo) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    return cacheDelegate.getDbBundleInfo(bizType, bundleId);
  }

  /**
   * Converts each BundleInfo to a KskAsset and hands the list to a DeleteByAssetTask wrapped in a
   * Single. Both the adapter and KskManager may be patched to supply the Single instead.
   */
  @Override
  @NotNull
  public io.reactivex.Single<Boolean> downloadAssets(@NotNull String bizType, @NotNull List<BundleInfo> bundleInfos) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleInfos, this, KskCacheService.class, "16");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (io.reactivex.Single) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleInfos, "bundleInfos");
    // Second hook layer: the adapter's patch for this operation, keyed by its own id, can supply
    // the Single before any conversion is done.
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleInfos, cacheDelegate, KskCacheAdapter.class, "12");
    io.reactivex.Single result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Single) delegateResult;
    } else {
      // Capacity hint: collectionSizeOrDefault gives the size of a Collection, or 10 for another
      // Iterable. Each BundleInfo becomes one KskAsset, in the same order.
      ArrayList<KskAsset> assets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundleInfos, 10));
      for (BundleInfo bundleInfo : bundleInfos) {
        assets.add(AssetConverter.toKskAsset(bundleInfo));
      }
      KskManager manager = KskManager.instance;
      // Third hook layer, on KskManager itself. It receives the converted assets rather than the
      // original BundleInfo list.
      Object managerResult = PatchProxy.applyTwoRefs(bizType, assets, manager, KskManager.class, "19");
      if (managerResult != PatchProxyResult.class) {
        result = (io.reactivex.Single) managerResult;
      } else {
        manager.ensureInitialized();
        // fromCallable defers the DeleteByAssetTask until subscription. The resulting Single then
        // goes through SingleUtils.applySchedulers before it is returned.
        io.reactivex.Single single = io.reactivex.Single.fromCallable(new DeleteByAssetTask<>(bizType, assets));
        result = SingleUtils.applySchedulers(single);
      }
    }
    return result;
  }

  @Override
  @NotNull
  public io.reactivex.Single<List<BundleInfo>> downloadBundle(@NotNull String bizType, @NotNull BundleMeta bundleInfo) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KskCacheService.class, "14");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (io.reactivex.Single) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleInfo, cacheDelegate, KskCacheAdapter.class, "10");
    io.reactivex.Single result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Single) delegateResult;
    } else {
      // AssetConverter's static patch hook for the whole BundleMeta-to-KskAsset conversion.
      // Because it is static, the target object passed is null.
      Object converted = PatchProxy.applyTwoRefs(bundleInfo, bizType, null, AssetConverter.class, "4");
      KskAsset asset;
      if (converted != PatchProxyResult.class) {
        asset = (KskAsset) converted;
      } else {
        Iterable<SubAssetInfo> subAssetInfos = bundleInfo.subAssets;
        // The sub-asset list is sized the same way as in downloadAssets, one KskSubAsset per
        // SubAssetInfo in order.
        ArrayList<KskSubAsset> subAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subAssetInfos, 10));
        for (SubAssetInfo subAssetInfo : subAssetInfos) {
          // A per-sub-asset hook may replace the conversion of a single entry while the others are
          // still built inline.
          Object subConverted = PatchProxy.applyTwoRefs(subAssetInfo, bundleInfo, null, AssetConverter.class, "5");
          KskSubAsset subAsset;
          if (subConverted != PatchProxyResult.class) {
            subAsset = (KskSubAsset) subConverted;
          } else {
            // Every sub-asset gets the same first constructor argument, built from the parent
            // bundle. For bundle "home" with versionName "1.2" and versionCode 12 it is
            // "home_1.2_12".
            String subAssetName = bundleInfo.getBundleId() + "_" + bundleInfo.getVersionName() + "_" + bundleInfo.getVersionCode();
            subAsset = new KskSubAsset(subAssetName, subAssetInfo.name, subAssetInfo.urls, subAssetInfo.md5, null,
                AssetConverter.toKskDownloadMode(subAssetInfo.type), false, 80, null);
          }
          subAssets.add(subAsset);
        }
        String bundleId = bundleInfo.getBundleId();
        int versionCode = bundleInfo.getVersionCode();
        String versionName = bundleInfo.getVersionName();
        String url = bundleInfo.url;
        String md5 = bundleInfo.md5;
        String localPath = bundleInfo.localPath;
        // A null localPath becomes an empty install path rather than null.
        String installPath = localPath == null ? "" : localPath;
        // Only bizType, id, version, md5, url, install path and sub-assets come from the bundle.
        // The other constructor arguments are passed as zero or null.
        asset = new KskAsset(bizType, bundleId, versionCode, versionName, 0L, 0, null, installPath, null, 0, md5, url,
            null, subAssets, 0, 0, 0, 119664, null);
      }
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyOneRefs(asset, manager, KskManager.class, "17");
      io.reactivex.Single download;
      if (managerResult != PatchProxyResult.class) {
        download = (io.reactivex.Single) managerResult;
      } else {
        manager.ensureInitialized();
        // Single.create defers RequireAssetObservable until subscription. Unlike downloadAssets,
        // no SingleUtils.applySchedulers wrapper is added here.
        download = io.reactivex.Single.create(new RequireAssetObservable<>(asset));
      }
      // AssetListMapper turns the emitted value into the promised List<BundleInfo>. A Single from
      // the manager hook is mapped as well, but one returned by the adapter hook skips this step.
      result = download.map(AssetListMapper.INSTANCE);
    }
    return result;
  }

  @Override
  public long getLatestLoadTimestamp(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "30");
    if (applyTwoRefs != PatchProxyResult.class) {
      return ((Number) applyTwoRefs).longValue();
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    // Same three-layer order as the other queries: this class's hook, then the adapter's, then the
    // manager's, and only then the native call.
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleId, cacheDelegate, KskCacheAdapter.class, "24");
    long timestamp;
    if (delegateResult != PatchProxyResult.class) {
      timestamp = ((Number) delegateResult).longValue();
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "33");
      if (managerResult != PatchProxyResult.class) {
        timestamp = ((Number) managerResult).longValue();
      } else {
        manager.ensureInitialized();
        // Synchronous native read. The long is returned as-is, without conversion.
        timestamp = manager.nativeGetLatestLoadTimestamp(bizType, bundleId);
      }
    }
    return timestamp;
  }

  @Override
  @Nullable
  public BundleInfo getBundleInfoOrFallback(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "11");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (BundleInfo) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleId, cacheDelegate, KskCacheAdapter.class, "7");
    BundleInfo result;
    if (delegateResult != PatchProxyResult.class) {
      result = (BundleInfo) delegateResult;
    } else {
      FeatureUtil.check();
      // Disk copy first, then the other lookup.
      result = cacheDelegate.getDbBundleInfo(bizType, bundleId);
      // A null from the disk lookup falls through to getBundleInfo. If both are null, the method
      // returns null.
      if (result == null) {
        result = cacheDelegate.getBundleInfo(bizType, bundleId);
      }
    }
    return result;
  }

  @Override
  public boolean hasNewAsset(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "12");
    if (applyTwoRefs != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleId, cacheDelegate, KskCacheAdapter.class, "8");
    boolean hasNew;
    if (delegateResult != PatchProxyResult.class) {
      // Hook results arrive as Objects and are unboxed to the primitive boolean here.
      hasNew = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "15");
      if (managerResult != PatchProxyResult.class) {
        hasNew = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        hasNew = manager.nativeHasNewAsset(bizType, bundleId);
      }
    }
    return hasNew;
  }

  @Override
  public boolean isAssetReady(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "19");
    if (applyTwoRefs != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleId, cacheDelegate, KskCacheAdapter.class, "15");
    boolean ready;
    if (delegateResult != PatchProxyResult.class) {
      ready = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "23");
      if (managerResult != PatchProxyResult.class) {
        ready = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        // Without a patch the result is always true once the manager is initialized; bizType and
        // bundleId are not consulted.
        ready = true;
      }
    }
    return ready;
  }

  @Override
  public boolean deleteBundle(@NotNull String bizType, @NotNull BundleInfo bundleInfo) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KskCacheService.class, "18");
    if (applyTwoRefs != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleInfo, cacheDelegate, KskCacheAdapter.class, "14");
    boolean deleted;
    if (delegateResult != PatchProxyResult.class) {
      deleted = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      // Converted before the manager hook, so a patch receives the KskAsset rather than the
      // BundleInfo.
      KskAsset asset = AssetConverter.toKskAsset(bundleInfo);
      Object managerResult = PatchProxy.applyTwoRefs(bizType, asset, manager, KskManager.class, "22");
      if (managerResult != PatchProxyResult.class) {
        deleted = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        // Only an asset whose install dir fails the integrity check is deleted.
        if (manager.nativeCheckAssetIntegrity(asset.getInstallDir())) {
          deleted = false;
        } else {
          // The single asset goes through the same native call as a one-element list. true is
          // returned after the call without inspecting any result from it.
          manager.nativeDeleteByAsset(bizType, CollectionsKt.listOf(asset));
          deleted = true;
        }
      }
    }
    return deleted;
  }

  @Override
  @NotNull
  public io.reactivex.Completable clearAsset(@NotNull String reason, @NotNull String bizType) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(reason, bizType, this, KskCacheService.class, "33");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (io.reactivex.Completable) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(reason, "reason");
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Object delegateResult = PatchProxy.applyTwoRefs(reason, bizType, cacheDelegate, KskCacheAdapter.class, "27");
    io.reactivex.Completable result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Completable) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(reason, bizType, manager, KskManager.class, "36");
      if (managerResult != PatchProxyResult.class) {
        result = (io.reactivex.Completable) managerResult;
      } else {
        manager.ensureInitialized();
        // Completable.create runs ClearCacheOnSubscribe for each subscriber, so subscribing twice
        // runs the clear twice. Nothing happens if the Completable is never subscribed.
        result = io.reactivex.Completable.create(new ClearCacheOnSubscribe(reason, bizType));
      }
    }
    return result;
  }

  @Override
  @NotNull
  public io.reactivex.Single<Boolean> deleteAssets(@NotNull String bizType, @NotNull List<String> bundleIds) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleIds, this, KskCacheService.class, "15");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (io.reactivex.Single) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleIds, "bundleIds");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleIds, cacheDelegate, KskCacheAdapter.class, "11");
    io.reactivex.Single result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Single) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(bizType, bundleIds, manager, KskManager.class, "18");
      if (managerResult != PatchProxyResult.class) {
        result = (io.reactivex.Single) managerResult;
      } else {
        manager.ensureInitialized();
        // DeleteByIdTask takes the raw ids, so no conversion to KskAsset is needed here. The same
        // deferred fromCallable and SingleUtils.applySchedulers path as downloadAssets is used.
        io.reactivex.Single single = io.reactivex.Single.fromCallable(new DeleteByIdTask<>(bizType, bundleIds));
        result = SingleUtils.applySchedulers(single);
      }
    }
    return result;
  }

  @Override
  @Nullable
  public BundleInfo getResponseCachedBundle(@NotNull String bizType, @NotNull String bundleId) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheService.class, "13");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (BundleInfo) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Object delegateResult = PatchProxy.applyTwoRefs(bizType, bundleId, cacheDelegate, KskCacheAdapter.class, "9");
    BundleInfo result;
    if (delegateResult != PatchProxyResult.class) {
      result = (BundleInfo) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "16");
      KskAsset asset;
      if (managerResult != PatchProxyResult.class) {
        asset = (KskAsset) managerResult;
      } else {
        manager.ensureInitialized();
        // The native lookup may return null. In that case the method returns null instead of
        // converting.
        asset = manager.nativeGetResponseCachedAsset(bizType, bundleId);
      }
      // A found KskAsset is converted back to the bundle model by AssetConverter.toKopAsset.
      result = asset != null ? AssetConverter.toKopAsset(asset) : null;
    }
    return result;
  }

  @Override
  public boolean isLowDiskMode() {
    Object apply = PatchProxy.apply(this, KskCacheService.class, "21");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    // Without a patch this always reports false. Unlike isInLowDiskMode, it never asks the adapter
    // or KskManager.
    return false;
  }

  @Override
  public boolean isLowDiskOverride() {
    Object apply = PatchProxy.apply(this, KskCacheService.class, "22");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    // Same shape as isLowDiskMode: false unless a patch supplies a value.
    return false;
  }

  @Override
  public boolean isInLowDiskMode() {
    Object apply = PatchProxy.apply(this, KskCacheService.class, "24");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    // Zero-argument hook form: PatchProxy.apply gets only the target and its class.
    Object delegateResult = PatchProxy.apply(cacheDelegate, KskCacheAdapter.class, "18");
    boolean lowDiskMode;
    if (delegateResult != PatchProxyResult.class) {
      lowDiskMode = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.apply(manager, KskManager.class, "26");
      if (managerResult != PatchProxyResult.class) {
        lowDiskMode = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        lowDiskMode = manager.nativeIsInLowDiskMode();
      }
    }
    return lowDiskMode;
  }

  @Override
  public void handlePushReceived(@NotNull String pushString) {
    if (PatchProxy.applyVoidOneRefs(pushString, this, KskCacheService.class, "23")) {
      return;
    }
    Intrinsics.checkNotNullParameter(pushString, "pushString");
    // The adapter's void hook returning false lets the manager's hook run next. If that also
    // returns false, the push string goes to nativeHandlePushReceived.
    if (!PatchProxy.applyVoidOneRefs(pushString, cacheDelegate, KskCacheAdapter.class, "17")) {
      KskManager manager = KskManager.instance;
      if (!PatchProxy.applyVoidOneRefs(pushString, manager, KskManager.class, "25")) {
        manager.ensureInitialized();
        manager.nativeHandlePushReceived(pushString);
      }
    }
  }

  @Override
  public boolean cleanDiskCache(boolean isForce, int lruSizeMB) {
    // Hook variant for one boolean and one int argument. isForce and lruSizeMB pass through
    // unchanged to nativeCleanDiskCache.
    Object applyBooleanInt = PatchProxy.applyBooleanInt(KskCacheService.class, "25", this, isForce, lruSizeMB);
    if (applyBooleanInt != PatchProxyResult.class) {
      return ((Boolean) applyBooleanInt).booleanValue();
    }
    Object delegateResult = PatchProxy.applyBooleanInt(KskCacheAdapter.class, "19", cacheDelegate, isForce, lruSizeMB);
    boolean cleaned;
    if (delegateResult != PatchProxyResult.class) {
      cleaned = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyBooleanInt(KskManager.class, "27", manager, isForce, lruSizeMB);
      if (managerResult != PatchProxyResult.class) {
        cleaned = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        cleaned = manager.nativeCleanDiskCache(isForce, lruSizeMB);
      }
    }
    return cleaned;
  }

  @Override
  public boolean isCacheEmpty(@NotNull String bizType) {
    Object applyOneRefs = PatchProxy.applyOneRefs(bizType, this, KskCacheService.class, "9");
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Boolean) applyOneRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Object delegateResult = PatchProxy.applyOneRefs(bizType, cacheDelegate, KskCacheAdapter.class, "5");
    boolean empty;
    if (delegateResult != PatchProxyResult.class) {
      empty = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "11");
      if (managerResult != PatchProxyResult.class) {
        empty = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        // Emptiness is answered per bizType by the native layer.
        empty = manager.nativeIsCacheEmpty(bizType);
      }
    }
    return empty;
  }

  @Override
  public void cleanCacheToFitSize(@NotNull String bizType, long limitBytes) {
    // applyVoidObjectLong is the void hook for an object and a long. limitBytes reaches
    // nativeCleanCacheToFitSize unchanged.
    if (PatchProxy.applyVoidObjectLong(KskCacheService.class, "28", this, bizType, limitBytes)) {
      return;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    if (!PatchProxy.applyVoidObjectLong(KskCacheAdapter.class, "22", cacheDelegate, bizType, limitBytes)) {
      KskManager manager = KskManager.instance;
      if (!PatchProxy.applyVoidObjectLong(KskManager.class, "30", manager, bizType, limitBytes)) {
        manager.ensureInitialized();
        manager.nativeCleanCacheToFitSize(bizType, limitBytes);
      }
    }
  }

  @Override
  @NotNull
  public io.reactivex.Completable clearBizCache(@NotNull String reason, @NotNull String bizType, boolean isForce) {
    // Three-argument hook taking two objects and a boolean; the adapter and manager layers use the
    // same form.
    Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(KskCacheService.class, "32", this, reason, bizType, isForce);
    if (applyObjectObjectBoolean != PatchProxyResult.class) {
      return (io.reactivex.Completable) applyObjectObjectBoolean;
    }
    Intrinsics.checkNotNullParameter(reason, "reason");
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Object delegateResult = PatchProxy.applyObjectObjectBoolean(KskCacheAdapter.class, "26", cacheDelegate, reason, bizType, isForce);
    io.reactivex.Completable result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Completable) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyObjectObjectBoolean(KskManager.class, "35", manager, reason, bizType, isForce);
      if (managerResult != PatchProxyResult.class) {
        result = (io.reactivex.Completable) managerResult;
      } else {
        manager.ensureInitialized();
        // isForce is forwarded to CleanAssetsOnSubscribe. As with clearAsset, the work runs once
        // per subscription.
        result = io.reactivex.Completable.create(new CleanAssetsOnSubscribe(reason, bizType, isForce));
      }
    }
    return result;
  }

  @Override
  @NotNull
  public String getSetupRootDir(@NotNull String bizType) {
    Object applyOneRefs = PatchProxy.applyOneRefs(bizType, this, KskCacheService.class, "31");
    if (applyOneRefs != PatchProxyResult.class) {
      return (String) applyOneRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Object delegateResult = PatchProxy.applyOneRefs(bizType, cacheDelegate, KskCacheAdapter.class, "25");
    String rootDir;
    if (delegateResult != PatchProxyResult.class) {
      rootDir = (String) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "34");
      if (managerResult != PatchProxyResult.class) {
        rootDir = (String) managerResult;
      } else {
        manager.ensureInitialized();
        // The root directory string comes straight from the native layer for this bizType.
        rootDir = manager.nativeGetSetupRootDir(bizType);
      }
    }
    return rootDir;
  }

  @Override
  @NotNull
  public List<String> getLoadRecords(@NotNull String bizType) {
    Object applyOneRefs = PatchProxy.applyOneRefs(bizType, this, KskCacheService.class, "29");
    if (applyOneRefs != PatchProxyResult.class) {
      return (List) applyOneRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Object delegateResult = PatchProxy.applyOneRefs(bizType, cacheDelegate, KskCacheAdapter.class, "23");
    List records;
    if (delegateResult != PatchProxyResult.class) {
      records = (List) delegateResult;
    } else {
      // This is the only path that never calls ensureInitialized. It reads the static
      // KskManager.initialized flag instead.
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "32");
      if (managerResult != PatchProxyResult.class) {
        records = (List) managerResult;
      } else {
        // Before KskManager is initialized there are no records to read.
        records = !KskManager.initialized ? CollectionsKt.emptyList() : manager.nativeGetLoadRecords(bizType);
      }
    }
    return records;
  }

  @Override
  public long getDiskCacheSize() {
    Object apply = PatchProxy.apply(this, KskCacheService.class, "26");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).longValue();
    }
    Object delegateResult = PatchProxy.apply(cacheDelegate, KskCacheAdapter.class, "20");
    long size;
    if (delegateResult != PatchProxyResult.class) {
      size = ((Number) delegateResult).longValue();
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.apply(manager, KskManager.class, "28");
      if (managerResult != PatchProxyResult.class) {
        size = ((Number) managerResult).longValue();
      } else {
        manager.ensureInitialized();
        // Total size as reported natively, with no adapter-side adjustment.
        size = manager.nativeGetDiskCacheSize();
      }
    }
    return size;
  }

  @Override
  public long getCleanableDiskCacheSize(boolean excludeDebugBundle) {
    Object applyBoolean = PatchProxy.applyBoolean(KskCacheService.class, "27", this, excludeDebugBundle);
    if (applyBoolean != PatchProxyResult.class) {
      return ((Number) applyBoolean).longValue();
    }
    Object delegateResult = PatchProxy.applyBoolean(KskCacheAdapter.class, "21", cacheDelegate, excludeDebugBundle);
    long size;
    if (delegateResult != PatchProxyResult.class) {
      size = ((Number) delegateResult).longValue();
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyBoolean(KskManager.class, "29", manager, excludeDebugBundle);
      if (managerResult != PatchProxyResult.class) {
        size = ((Number) managerResult).longValue();
      } else {
        manager.ensureInitialized();
        // excludeDebugBundle is passed through unchanged to the native size query.
        size = manager.nativeGetCleanableDiskCacheSize(excludeDebugBundle);
      }
    }
    return size;
  }

  @Override
  public boolean checkAssetIntegrity(@NotNull String dir) {
    Object applyOneRefs = PatchProxy.applyOneRefs(dir, this, KskCacheService.class, "17");
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Boolean) applyOneRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(dir, "dir");
    // The adapter can answer via its hook. Otherwise the check is the same
    // nativeCheckAssetIntegrity that deleteBundle uses to decide whether to delete.
    Object delegateResult = PatchProxy.applyOneRefs(dir, cacheDelegate, KskCacheAdapter.class, "13");
    boolean intact;
    if (delegateResult != PatchProxyResult.class) {
      intact = (Boolean) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      Object managerResult = PatchProxy.applyOneRefs(dir, manager, KskManager.class, "21");
      if (managerResult != PatchProxyResult.class) {
        intact = (Boolean) managerResult;
      } else {
        manager.ensureInitialized();
        intact = manager.nativeCheckAssetIntegrity(dir);
      }
    }
    return intact;
  }

  @Override
  public void preload(@NotNull String bizType, boolean bypassRequestor, @NotNull KopPreloadSource preloadSource) {
    if (PatchProxy.applyVoidObjectBooleanObject(KskCacheService.class, "20", this, bizType, bypassRequestor, preloadSource)) {
      return;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(preloadSource, "preloadSource");
    if (!PatchProxy.applyVoidObjectBooleanObject(KskCacheAdapter.class, "16", cacheDelegate, bizType, bypassRequestor, preloadSource)) {
      // AssetConverter's hook may supply the int code for the source. Otherwise the switch below
      // maps it.
      Object converted = PatchProxy.applyOneRefs(preloadSource, null, AssetConverter.class, "6");
      int kskSource;
      if (converted != PatchProxyResult.class) {
        kskSource = ((Number) converted).intValue();
      } else {
        // Several sources share one code: COLD_START, NETWORK_CONNECT and FOUR_TAB all become 0.
        // Each other listed source gets its own value, for example PUSH becomes 3. Any other
        // constant throws NoWhenBranchMatchedException.
        switch (preloadSource) {
          case COLD_START:
          case NETWORK_CONNECT:
          case FOUR_TAB:
            kskSource = 0;
            break;
          case BACKGROUND:
            kskSource = 2;
            break;
          case FOREGROUND:
            kskSource = 1;
            break;
          case LOOP:
            kskSource = 5;
            break;
          case PUSH:
            kskSource = 3;
            break;
          case TEST:
            kskSource = 6;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
      }
      KskManager manager = KskManager.instance;
      // With no patch support on KskManager the hook is skipped entirely. Otherwise a true result
      // from the hook means the patch handled the preload.
      if (!PatchProxy.isSupport(KskManager.class)
          || !PatchProxy.applyVoidThreeRefs(bizType, bypassRequestor, kskSource, manager, KskManager.class, "24")) {
        manager.ensureInitialized();
        // Fire-and-forget: PreloadTask is scheduled on the executor from the manager's lazy
        // config, and the method returns without waiting for it.
        manager.getLazyConfig().getExecutor().scheduleDirect(new PreloadTask(bizType, bypassRequestor, kskSource));
      }
    }
  }

  @Override
  @NotNull
  public io.reactivex.Single<BundleInfo> loadAsset(@NotNull String bizType, @NotNull String assetId, @NotNull LoadParams loadParams, @Nullable LoadCallback loadCallback) {
    Object applyFourRefs = PatchProxy.applyFourRefs(bizType, assetId, loadParams, loadCallback, this, KskCacheService.class, "6");
    if (applyFourRefs != PatchProxyResult.class) {
      return (io.reactivex.Single) applyFourRefs;
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    // Validated under the name bundleId, so a null assetId is reported with that parameter name.
    Intrinsics.checkNotNullParameter(assetId, "bundleId");
    Intrinsics.checkNotNullParameter(loadParams, "loadParams");
    Object delegateResult = PatchProxy.applyFourRefs(bizType, assetId, loadParams, loadCallback, cacheDelegate, KskCacheAdapter.class, "2");
    io.reactivex.Single result;
    if (delegateResult != PatchProxyResult.class) {
      result = (io.reactivex.Single) delegateResult;
    } else {
      KskManager manager = KskManager.instance;
      int version = loadParams.version;
      KopLoadMode kopLoadMode = loadParams.loadMode;
      Object modeResult = PatchProxy.applyOneRefs(kopLoadMode, null, AssetConverter.class, "14");
      KskLoadMode loadMode;
      if (modeResult != PatchProxyResult.class) {
        loadMode = (KskLoadMode) modeResult;
      } else {
        // REMOTE_ONLY and REMOTE_FIRST map to KskLoadMode's AIR_ONLY and AIR_FIRST. The LOCAL
        // modes keep their names.
        switch (kopLoadMode) {
          case LOCAL_ONLY:
            loadMode = KskLoadMode.LOCAL_ONLY;
            break;
          case LOCAL_FIRST:
            loadMode = KskLoadMode.LOCAL_FIRST;
            break;
          case REMOTE_ONLY:
            loadMode = KskLoadMode.AIR_ONLY;
            break;
          case REMOTE_FIRST:
            loadMode = KskLoadMode.AIR_FIRST;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
      }
      Boolean checkUpdate = loadParams.checkUpdate;
      Object flagResult = PatchProxy.applyOneRefs(checkUpdate, null, AssetConverter.class, "13");
      // 0 when unset, 2 for true, 1 for false.
      int checkUpdateFlag;
      if (flagResult != PatchProxyResult.class) {
        checkUpdateFlag = ((Number) flagResult).intValue();
      } else if (checkUpdate == null) {
        checkUpdateFlag = 0;
      } else if (checkUpdate) {
        checkUpdateFlag = 2;
      } else {
        checkUpdateFlag = 1;
      }
      KskLoadListener listener;
      // A null callback yields a null listener, which is passed to the loader as-is. Otherwise the
      // callback is wrapped in LoadCallbackAdapter, unless AssetConverter's hook supplies the
      // listener.
      if (loadCallback != null) {
        Object listenerResult = PatchProxy.applyOneRefs(loadCallback, null, AssetConverter.class, "15");
        if (listenerResult != PatchProxyResult.class) {
          listener = (KskLoadListener) listenerResult;
        } else {
          listener = new LoadCallbackAdapter(loadCallback);
        }
      } else {
        listener = null;
      }
      Object managerResult;
      io.reactivex.Single load;
      // The manager hook takes six arguments, so it uses the array form of PatchProxy.apply,
      // guarded by isSupport. version and checkUpdateFlag are boxed to fit the array.
      if (PatchProxy.isSupport(KskManager.class) && (managerResult = PatchProxy.apply(new Object[]{bizType, assetId,
          Integer.valueOf(version), loadMode, Integer.valueOf(checkUpdateFlag), listener}, manager, KskManager.class, "6"))
          != PatchProxyResult.class) {
        load = (io.reactivex.Single) managerResult;
      } else {
        manager.ensureInitialized();
        // LoadAssetObservable receives the converted mode, the check-update flag and the optional
        // listener, and runs when the Single is subscribed.
        load = io.reactivex.Single.create(new LoadAssetObservable<>(listener, loadMode, bizType, assetId, version, checkUpdateFlag));
      }
      // AssetBundleMapper turns the emitted value into a BundleInfo. A Single returned by the
      // adapter hook bypasses this map.
      result = load.map(AssetBundleMapper.INSTANCE);
    }
    return result;
  }

  @Override
  @NotNull
  public io.reactivex.Single<KopSubAsset> loadSubAsset(@NotNull String bizType, @NotNull String assetId, int loadMode, @NotNull String subName) {
    // Each hook in this method is guarded by PatchProxy.isSupport. loadMode stays a plain int code
    // and gets no KskLoadMode conversion.
    if (PatchProxy.isSupport(KskCacheService.class)) {
      Object applyFourRefs = PatchProxy.applyFourRefs(bizType, assetId, loadMode, subName, this, KskCacheService.class, "7");
      if (applyFourRefs != PatchProxyResult.class) {
        return (io.reactivex.Single) applyFourRefs;
      }
    }
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(assetId, "bundleId");
    Intrinsics.checkNotNullParameter(subName, "subName");
    if (PatchProxy.isSupport(KskCacheAdapter.class)) {
      // An adapter-hook result is returned at once, skipping the SubAssetBundleMapper step below.
      Object delegateResult = PatchProxy.applyFourRefs(bizType, assetId, loadMode, subName, cacheDelegate, KskCacheAdapter.class, "3");
      if (delegateResult != PatchProxyResult.class) {
        return (io.reactivex.Single) delegateResult;
      }
    }
    KskManager manager = KskManager.instance;
    Object managerResult;
    io.reactivex.Single load;
    if (PatchProxy.isSupport(KskManager.class)
        && (managerResult = PatchProxy.applyFourRefs(bizType, assetId, loadMode, subName, manager, KskManager.class, "8")) != PatchProxyResult.class) {
      load = (io.reactivex.Single) managerResult;
    } else {
      manager.ensureInitialized();
      load = io.reactivex.Single.create(new LoadSubAssetObservable<>(bizType, assetId, loadMode, subName));
    }
    // Both the manager-hook Single and the LoadSubAssetObservable one are mapped to KopSubAsset
    // here.
    return load.map(SubAssetBundleMapper.INSTANCE);
  }
}
