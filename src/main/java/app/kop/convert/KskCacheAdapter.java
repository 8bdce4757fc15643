/*
 * Implements CacheConfigProvider by delegating operations to the shared KskManager.instance, with
 * AssetConverter translating models in both directions. Most methods follow the same two-stage
 * pattern: first a PatchProxy lookup keyed by an index string on this adapter, then a second
 * lookup on KskManager. Only when both return the PatchProxyResult.class sentinel does the method
 * call ensureInitialized and then reach a native method or build an Rx source. Asynchronous
 * operations return a Single or Completable whose work starts on subscription, and
 * AssetBundleMapper, AssetListMapper or SubAssetBundleMapper map the results back. getLoadRecords
 * is the only method that reads KskManager.initialized, and it skips ensureInitialized.
 */
package app.kop.convert;

import app.offlinecache.CacheConfig;

import cache.CacheConfigProvider;

import com.kwai.kop.model.KopLoadMode;
import com.kwai.kop.model.KopPreloadSource;
import com.kwai.kop.pecan.KskLoadMode;
import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.FeatureUtil;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ksk.loader.CleanAssetsOnSubscribe;
import ksk.loader.ClearCacheOnSubscribe;
import ksk.loader.DeleteByAssetTask;
import ksk.loader.DeleteByIdTask;
import ksk.loader.RequireAssetObservable;
import ksk.loader.KskGlobals;
import ksk.loader.KskLoadListener;
import ksk.loader.LoadAssetObservable;
import ksk.loader.LoadSubAssetObservable;
import ksk.loader.PreloadTask;

import bundle.BundleInfo;
import bundle.KopSubAsset;
import bundle.LoadCallback;
import bundle.LoadParams;
import bundle.BundleMeta;
import bundle.SubAssetInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rxutil.SingleUtils;

import kotlin.collections.CollectionsKt;

/**
 * KOP 缓存接口基于 Pecan `KskManager` 的实现：
 * 将 `model.*` 结构转换为 `KskAsset` 等对象后交给 `KskManager` 的 Native 层处理，
 * 并把返回结果通过 `AssetConverter` 还原为上层模型。
 */
public final class KskCacheAdapter implements CacheConfigProvider {
  /**
   * Has no fields of its own; every piece of state these methods touch is held by KskManager.
   */
  public static final KskCacheAdapter INSTANCE = new KskCacheAdapter();

  @Override
  public void init(@NotNull CacheConfig config) {
    // init only consults the adapter-level lookup; when that declines, AssetConverter.toKskService
    // converts the CacheConfig and the result goes to KskManager.initialize.
    if (PatchProxy.applyVoidOneRefs(config, this, KskCacheAdapter.class, "1")) {
      return;
    }
    KskManager.instance.initialize(AssetConverter.toKskService(config));
  }

  /**
   * Constant answer; unlike most methods here, it makes no PatchProxy lookup.
   */
  @Override
  public boolean supportsSubAsset() {
    return false;
  }

  @Override
  public void handlePushReceived(@NotNull String pushString) {
    // applyVoidOneRefs returning true means a replacement handled the call, so the method ends
    // without touching KskManager.
    if (PatchProxy.applyVoidOneRefs(pushString, this, KskCacheAdapter.class, "17")) {
      return;
    }
    KskManager manager = KskManager.instance;
    // Second lookup, now with the manager as receiver; the push string reaches the native layer
    // only when this also returns false, and only after ensureInitialized.
    if (!PatchProxy.applyVoidOneRefs(pushString, manager, KskManager.class, "25")) {
      manager.ensureInitialized();
      manager.nativeHandlePushReceived(pushString);
    }
  }

  @Override
  public boolean supportsMultiBundle() {
    return false;
  }

  @Override
  @NotNull
  public String getSetupRootDir(@NotNull String bizType) {
    // Returns whatever string the lookup or nativeGetSetupRootDir produces for bizType; nothing is
    // cached or checked at this level.
    Object patched = PatchProxy.applyOneRefs(bizType, this, KskCacheAdapter.class, "25");
    if (patched != PatchProxyResult.class) {
      return (String) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "34");
    String rootDir;
    if (managerPatched != PatchProxyResult.class) {
      rootDir = (String) managerPatched;
    } else {
      manager.ensureInitialized();
      rootDir = manager.nativeGetSetupRootDir(bizType);
    }
    return rootDir;
  }

  @Override
  @NotNull
  public Single<KopSubAsset> loadSubAsset(@NotNull String bizType, @NotNull String bundleId, int version, @NotNull String subName) {
    // The adapter lookup is only evaluated when PatchProxy.isSupport reports true for the class;
    // otherwise control goes straight to the manager stage.
    if (PatchProxy.isSupport(KskCacheAdapter.class)) {
      Object patched = PatchProxy.applyFourRefs(bizType, bundleId, version, subName, this, KskCacheAdapter.class, "3");
      if (patched != PatchProxyResult.class) {
        return (Single) patched;
      }
    }
    KskManager manager = KskManager.instance;
    Object managerPatched;
    Single single;
    // Same guard for the manager stage; the int version is boxed into the four-argument lookup.
    if (PatchProxy.isSupport(KskManager.class)
        && (managerPatched = PatchProxy.applyFourRefs(bizType, bundleId, version, subName, manager, KskManager.class, "8")) != PatchProxyResult.class) {
      single = (Single) managerPatched;
    } else {
      manager.ensureInitialized();
      // Single.create defers the work: ensureInitialized runs now, but LoadSubAssetObservable
      // performs the load once per subscription.
      single = Single.create(new LoadSubAssetObservable<>(bizType, bundleId, version, subName));
    }
    // The mapping applies to whichever Single was chosen, so a Single supplied by the lookup also
    // has each KskSubAsset converted to KopSubAsset.
    return single.map(SubAssetBundleMapper.INSTANCE);
  }

  @Override
  @NotNull
  public Single<BundleInfo> loadAsset(@NotNull String bizType, @NotNull String bundleId, @NotNull LoadParams loadParams, @Nullable LoadCallback callback) {
    Object patched = PatchProxy.applyFourRefs(bizType, bundleId, loadParams, callback, this, KskCacheAdapter.class, "2");
    if (patched != PatchProxyResult.class) {
      return (Single) patched;
    }
    KskManager manager = KskManager.instance;
    // version, loadMode and checkUpdate are the only LoadParams fields read here.
    int version = loadParams.version;
    KopLoadMode loadMode = loadParams.loadMode;
    // The mode conversion has its own lookup on AssetConverter with a null receiver; a
    // non-sentinel result is used in place of the switch below.
    Object modePatched = PatchProxy.applyOneRefs(loadMode, null, AssetConverter.class, "14");
    KskLoadMode kskLoadMode;
    if (modePatched != PatchProxyResult.class) {
      kskLoadMode = (KskLoadMode) modePatched;
    } else {
      // A null loadMode throws NullPointerException here, because a Java switch on an enum
      // dereferences the value; constants outside the four cases throw
      // NoWhenBranchMatchedException.
      switch (loadMode) {
        case LOCAL_ONLY:
          kskLoadMode = KskLoadMode.LOCAL_ONLY;
          break;
        case LOCAL_FIRST:
          kskLoadMode = KskLoadMode.LOCAL_FIRST;
          break;
        case REMOTE_ONLY:
          kskLoadMode = KskLoadMode.AIR_ONLY;
          break;
        case REMOTE_FIRST:
          kskLoadMode = KskLoadMode.AIR_FIRST;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
    Boolean autoUpdate = loadParams.checkUpdate;
    // checkUpdate is a nullable Boolean, so it collapses to a three-way int instead of a boolean;
    // for example Boolean.FALSE gives 1.
    Object updatePatched = PatchProxy.applyOneRefs(autoUpdate, null, AssetConverter.class, "13");
    // 0: 未指定，1: false，2: true
    int updateMode;
    if (updatePatched != PatchProxyResult.class) {
      updateMode = ((Number) updatePatched).intValue();
    } else if (autoUpdate == null) {
      updateMode = 0;
    } else if (autoUpdate) {
      updateMode = 2;
    } else {
      updateMode = 1;
    }
    KskLoadListener listener;
    // A null callback gives a null listener, which is passed unchanged to both the manager lookup
    // and LoadAssetObservable.
    if (callback != null) {
      Object listenerPatched = PatchProxy.applyOneRefs(callback, null, AssetConverter.class, "15");
      if (listenerPatched != PatchProxyResult.class) {
        listener = (KskLoadListener) listenerPatched;
      } else {
        // LoadCallbackAdapter wraps the caller's LoadCallback so it can act as the
        // KskLoadListener.
        listener = new LoadCallbackAdapter(callback);
      }
    } else {
      listener = null;
    }
    Object managerPatched;
    Single single;
    // The manager lookup receives the converted values in the order bizType, bundleId, boxed
    // version, kskLoadMode, boxed updateMode, listener.
    if (PatchProxy.isSupport(KskManager.class) && (managerPatched = PatchProxy.apply(new Object[]{bizType, bundleId, Integer.valueOf(version),
        kskLoadMode, Integer.valueOf(updateMode), listener}, manager, KskManager.class, "6")) != PatchProxyResult.class) {
      single = (Single) managerPatched;
    } else {
      manager.ensureInitialized();
      // LoadAssetObservable takes listener and mode first, so its argument order differs from the
      // lookup array and must follow its own constructor.
      single = Single.create(new LoadAssetObservable<>(listener, kskLoadMode, bizType, bundleId, version, updateMode));
    }
    // Each emitted KskAsset becomes a BundleInfo through AssetBundleMapper, whichever branch
    // produced the Single.
    return single.map(AssetBundleMapper.INSTANCE);
  }

  @Override
  @NotNull
  public Single<List<BundleInfo>> downloadBundle(@NotNull String bizType, @NotNull BundleMeta bundleInfo) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KskCacheAdapter.class, "10");
    if (patched != PatchProxyResult.class) {
      return (Single) patched;
    }
    // When the AssetConverter lookup declines, the BundleMeta is converted inline into a KskAsset
    // holding one KskSubAsset per entry of subAssets.
    Object assetPatched = PatchProxy.applyTwoRefs(bundleInfo, bizType, null, AssetConverter.class, "4");
    KskAsset asset;
    if (assetPatched != PatchProxyResult.class) {
      asset = (KskAsset) assetPatched;
    } else {
      Iterable subBundles = bundleInfo.subAssets;
      // Kotlin's collectionSizeOrDefault uses the size of subAssets when it is a Collection and 10
      // otherwise, only as the initial capacity.
      ArrayList subAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subBundles, 10));
      for (SubAssetInfo subBundle : (Iterable<SubAssetInfo>) subBundles) {
        // Each sub-bundle conversion has its own lookup, which receives the sub-bundle and its
        // parent meta.
        Object subPatched = PatchProxy.applyTwoRefs(subBundle, bundleInfo, null, AssetConverter.class, "5");
        KskSubAsset subAsset;
        if (subPatched != PatchProxyResult.class) {
          subAsset = (KskSubAsset) subPatched;
        } else {
          // The id comes from the parent bundle and not from the sub-bundle: bundleId "demo",
          // versionName "1.2" and versionCode 12 give "demo_1.2_12" for every sub-asset of that
          // bundle.
          String subAssetId = bundleInfo.getBundleId() + "_" + bundleInfo.getVersionName() + "_" + bundleInfo.getVersionCode();
          String name = subBundle.name;
          List<String> files = subBundle.urls;
          String path = subBundle.md5;
          // The sub-bundle type is converted by AssetConverter.toKskDownloadMode; the remaining
          // constructor arguments are constants passed unchanged.
          int type = AssetConverter.toKskDownloadMode(subBundle.type);
          subAsset = new KskSubAsset(subAssetId, name, files, path, null, type, false, 80, null);
        }
        subAssets.add(subAsset);
      }
      String bundleId = bundleInfo.getBundleId();
      int version = bundleInfo.getVersionCode();
      String versionName = bundleInfo.getVersionName();
      String localPath = bundleInfo.localPath;
      String url = bundleInfo.url;
      String md5 = bundleInfo.md5;
      // A null md5 becomes an empty checksum, so KskAsset never receives null in that position.
      String checksum = md5 == null ? "" : md5;
      // bizType comes from the parameter and not from the meta; an empty subAssets still yields an
      // asset, carrying an empty list.
      asset = new KskAsset(bizType, bundleId, version, versionName, 0L, 0, null, checksum, null, 0, url, localPath, null, subAssets, 0, 0, 0, 119664, null);
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyOneRefs(asset, manager, KskManager.class, "17");
    Single single;
    if (managerPatched != PatchProxyResult.class) {
      single = (Single) managerPatched;
    } else {
      manager.ensureInitialized();
      // RequireAssetObservable runs per subscription, so nothing is fetched until the returned
      // Single is subscribed.
      single = Single.create(new RequireAssetObservable<>(asset));
    }
    // AssetListMapper wraps the single KskAsset result into a one-element List of BundleInfo.
    return single.map(AssetListMapper.INSTANCE);
  }

  @Override
  public boolean checkAssetIntegrity(@NotNull String dir) {
    // dir goes straight to nativeCheckAssetIntegrity; deleteAsset below runs the same native check
    // on an asset's install directory.
    Object patched = PatchProxy.applyOneRefs(dir, this, KskCacheAdapter.class, "13");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyOneRefs(dir, manager, KskManager.class, "21");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      result = manager.nativeCheckAssetIntegrity(dir);
    }
    return result;
  }

  @Override
  public boolean isCacheEmpty(@NotNull String bizType) {
    Object patched = PatchProxy.applyOneRefs(bizType, this, KskCacheAdapter.class, "5");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "11");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      result = manager.nativeIsCacheEmpty(bizType);
    }
    return result;
  }

  @Override
  @NotNull
  public List<String> getLoadRecords(@NotNull String bizType) {
    Object patched = PatchProxy.applyOneRefs(bizType, this, KskCacheAdapter.class, "23");
    if (patched != PatchProxyResult.class) {
      return (List) patched;
    }
    // Unlike the other native-backed methods, this path never calls ensureInitialized: it reads
    // the KskManager.initialized flag directly and queries the native layer only after
    // initialization has happened.
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "32");
    List records;
    if (managerPatched != PatchProxyResult.class) {
      records = (List) managerPatched;
    } else {
      // 未初始化时返回空列表
      records = !KskManager.initialized ? CollectionsKt.emptyList() : manager.nativeGetLoadRecords(bizType);
    }
    return records;
  }

  @Override
  public void preload(@NotNull String bizType, boolean replaceAll, @NotNull KopPreloadSource preloadSource) {
    if (PatchProxy.applyVoidObjectBooleanObject(KskCacheAdapter.class, "16", this, bizType, replaceAll, preloadSource)) {
      return;
    }
    // Preload sources are reduced to an int code in which COLD_START, NETWORK_CONNECT and FOUR_TAB
    // all share 0, so the native side cannot tell them apart; PUSH, for example, gives 3.
    Object sourcePatched = PatchProxy.applyOneRefs(preloadSource, null, AssetConverter.class, "6");
    int source;
    if (sourcePatched != PatchProxyResult.class) {
      source = ((Number) sourcePatched).intValue();
    } else {
      // A null preloadSource throws NullPointerException at this switch.
      switch (preloadSource) {
        case COLD_START:
        case NETWORK_CONNECT:
        case FOUR_TAB:
          source = 0;
          break;
        case BACKGROUND:
          source = 2;
          break;
        case FOREGROUND:
          source = 1;
          break;
        case LOOP:
          source = 5;
          break;
        case PUSH:
          source = 3;
          break;
        case TEST:
          source = 6;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
    KskManager manager = KskManager.instance;
    // When isSupport is false the three-argument lookup is skipped entirely; when it returns true,
    // that lookup has handled the preload.
    if (!PatchProxy.isSupport(KskManager.class)
        || !PatchProxy.applyVoidThreeRefs(bizType, replaceAll, source, manager, KskManager.class, "24")) {
      manager.ensureInitialized();
      // The preload is handed to scheduleDirect on the executor from getLazyConfig, so this method
      // returns before PreloadTask finishes and reports no outcome.
      manager.getLazyConfig().getExecutor().scheduleDirect(new PreloadTask(bizType, replaceAll, source));
    }
  }

  /**
   * checkInitialized runs when this method is called, before the returned Completable is used. The
   * cleaning itself is wrapped in CleanAssetsOnSubscribe.
   */
  @Override
  @NotNull
  public Completable cleanAssets(@NotNull String reason, @NotNull String bizType, boolean all) {
    // reason, bizType and all reach both lookups and CleanAssetsOnSubscribe unchanged.
    Object patched = PatchProxy.applyObjectObjectBoolean(KskCacheAdapter.class, "26", this, reason, bizType, all);
    if (patched != PatchProxyResult.class) {
      return (Completable) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyObjectObjectBoolean(KskManager.class, "35", manager, reason, bizType, all);
    Completable completable;
    if (managerPatched != PatchProxyResult.class) {
      completable = (Completable) managerPatched;
    } else {
      manager.ensureInitialized();
      // Completable.create defers the cleaning until subscription, so a returned Completable that
      // is never subscribed cleans nothing.
      completable = Completable.create(new CleanAssetsOnSubscribe(reason, bizType, all));
    }
    return completable;
  }

  @Override
  @NotNull
  public Completable clearCache(@NotNull String reason, @NotNull String bizType) {
    Object patched = PatchProxy.applyTwoRefs(reason, bizType, this, KskCacheAdapter.class, "27");
    if (patched != PatchProxyResult.class) {
      return (Completable) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(reason, bizType, manager, KskManager.class, "36");
    Completable completable;
    if (managerPatched != PatchProxyResult.class) {
      completable = (Completable) managerPatched;
    } else {
      manager.ensureInitialized();
      // As with cleanAssets, ensureInitialized runs at call time, while ClearCacheOnSubscribe runs
      // only when the Completable is subscribed.
      completable = Completable.create(new ClearCacheOnSubscribe(reason, bizType));
    }
    return completable;
  }

  @Override
  public boolean isLowDiskMode() {
    // No-argument lookups pass only the receiver; a non-sentinel result must be a Boolean, or the
    // cast throws ClassCastException.
    Object patched = PatchProxy.apply(this, KskCacheAdapter.class, "18");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.apply(manager, KskManager.class, "26");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      result = manager.nativeIsInLowDiskMode();
    }
    return result;
  }

  @Override
  public long getDiskCacheSize() {
    Object patched = PatchProxy.apply(this, KskCacheAdapter.class, "20");
    if (patched != PatchProxyResult.class) {
      // Lookup results are accepted as any Number and narrowed with longValue.
      return ((Number) patched).longValue();
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.apply(manager, KskManager.class, "28");
    long size;
    if (managerPatched != PatchProxyResult.class) {
      size = ((Number) managerPatched).longValue();
    } else {
      manager.ensureInitialized();
      size = manager.nativeGetDiskCacheSize();
    }
    return size;
  }

  @Override
  public long getCleanableDiskCacheSize(boolean includeUnreadCache) {
    // includeUnreadCache is forwarded unchanged to both lookups and to
    // nativeGetCleanableDiskCacheSize.
    Object patched = PatchProxy.applyBoolean(KskCacheAdapter.class, "21", this, includeUnreadCache);
    if (patched != PatchProxyResult.class) {
      return ((Number) patched).longValue();
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyBoolean(KskManager.class, "29", manager, includeUnreadCache);
    long size;
    if (managerPatched != PatchProxyResult.class) {
      size = ((Number) managerPatched).longValue();
    } else {
      manager.ensureInitialized();
      size = manager.nativeGetCleanableDiskCacheSize(includeUnreadCache);
    }
    return size;
  }

  @Override
  public boolean cleanDiskCache(boolean force, int priority) {
    // force and priority reach the native layer unchanged; priority is not range-checked at this
    // level.
    Object patched = PatchProxy.applyBooleanInt(KskCacheAdapter.class, "19", this, force, priority);
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyBooleanInt(KskManager.class, "27", manager, force, priority);
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      result = manager.nativeCleanDiskCache(force, priority);
    }
    return result;
  }

  @Override
  public void cleanCacheToFitSize(@NotNull String bizType, long diskSpaceLimit) {
    // A true result from the adapter lookup ends the call; the native trim runs only when the
    // manager lookup also returns false.
    if (PatchProxy.applyVoidObjectLong(KskCacheAdapter.class, "22", this, bizType, diskSpaceLimit)) {
      return;
    }
    KskManager manager = KskManager.instance;
    if (!PatchProxy.applyVoidObjectLong(KskManager.class, "30", manager, bizType, diskSpaceLimit)) {
      manager.ensureInitialized();
      manager.nativeCleanCacheToFitSize(bizType, diskSpaceLimit);
    }
  }

  @Override
  public long getLatestLoadTimestamp(@NotNull String bizType, @NotNull String bundleId) {
    // The timestamp is whatever long nativeGetLatestLoadTimestamp returns for the bizType and
    // bundleId pair, with no conversion here.
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "24");
    if (patched != PatchProxyResult.class) {
      return ((Number) patched).longValue();
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "33");
    long timestamp;
    if (managerPatched != PatchProxyResult.class) {
      timestamp = ((Number) managerPatched).longValue();
    } else {
      manager.ensureInitialized();
      timestamp = manager.nativeGetLatestLoadTimestamp(bizType, bundleId);
    }
    return timestamp;
  }

  @Override
  @Nullable
  public BundleInfo getBundleInfo(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "7");
    if (patched != PatchProxyResult.class) {
      return (BundleInfo) patched;
    }
    // FeatureUtil.check runs once the adapter lookup has declined and before either data lookup.
    FeatureUtil.check();
    // The cache lookup takes priority, and getDbBundleInfo runs only when it returns null; each of
    // the two calls goes through its own lookups and ensureInitialized.
    BundleInfo cacheBi = getCacheBundleInfo(bizType, bundleId);
    if (cacheBi != null) {
      return cacheBi;
    }
    return getDbBundleInfo(bizType, bundleId);
  }

  @Override
  @Nullable
  public BundleInfo getCacheBundleInfo(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "4");
    if (patched != PatchProxyResult.class) {
      return (BundleInfo) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "9");
    KskAsset cacheAsset;
    if (managerPatched != PatchProxyResult.class) {
      cacheAsset = (KskAsset) managerPatched;
    } else {
      manager.ensureInitialized();
      cacheAsset = manager.nativeGetCacheAsset(bizType, bundleId);
    }
    // A null asset from the lookup or from the native call stays null and never reaches
    // AssetConverter.
    return cacheAsset != null ? AssetConverter.toKopAsset(cacheAsset) : null;
  }

  @Override
  @Nullable
  public BundleInfo getDbBundleInfo(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "6");
    if (patched != PatchProxyResult.class) {
      return (BundleInfo) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "12");
    KskAsset kskAsset;
    if (managerPatched != PatchProxyResult.class) {
      kskAsset = (KskAsset) managerPatched;
    } else {
      manager.ensureInitialized();
      try {
        kskAsset = manager.nativeGetDbAsset(bizType, bundleId);
      } catch (Throwable error) {
        KskGlobals.getConfigStore().log(2, bizType + ", " + bundleId + ", getDbAsset failed, " + error);
        kskAsset = null;
      }
    }
    return kskAsset != null ? AssetConverter.toKopAsset(kskAsset) : null;
  }

  @Override
  @Nullable
  public BundleInfo getResponseCachedBundleInfo(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "9");
    if (patched != PatchProxyResult.class) {
      return (BundleInfo) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "16");
    KskAsset kskAsset;
    if (managerPatched != PatchProxyResult.class) {
      kskAsset = (KskAsset) managerPatched;
    } else {
      manager.ensureInitialized();
      // Same shape as getCacheBundleInfo, but backed by nativeGetResponseCachedAsset, and native
      // exceptions propagate to the caller.
      kskAsset = manager.nativeGetResponseCachedAsset(bizType, bundleId);
    }
    return kskAsset != null ? AssetConverter.toKopAsset(kskAsset) : null;
  }

  @Override
  public boolean hasNewAsset(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "8");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "15");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      result = manager.nativeHasNewAsset(bizType, bundleId);
    }
    return result;
  }

  @Override
  public boolean prepareAsset(@NotNull String bizType, @NotNull String bundleId) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleId, this, KskCacheAdapter.class, "15");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleId, manager, KskManager.class, "23");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      // No native preparation happens here: once ensureInitialized returns, the answer is always
      // true.
      result = true;
    }
    return result;
  }

  @Override
  @NotNull
  public Single<Boolean> deleteBundles(@NotNull String bizType, @NotNull List<BundleInfo> bundleInfos) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleInfos, this, KskCacheAdapter.class, "12");
    if (patched != PatchProxyResult.class) {
      return (Single) patched;
    }
    // Each BundleInfo is converted with AssetConverter.toKskAsset eagerly at call time, before the
    // manager lookup sees the list.
    ArrayList assets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundleInfos, 10));
    Iterator<BundleInfo> iterator = bundleInfos.iterator();
    while (iterator.hasNext()) {
      assets.add(AssetConverter.toKskAsset(iterator.next()));
    }
    KskManager manager = KskManager.instance;
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, assets, manager, KskManager.class, "19");
    Single single;
    if (managerPatched != PatchProxyResult.class) {
      single = (Single) managerPatched;
    } else {
      manager.ensureInitialized();
      // fromCallable defers DeleteByAssetTask until subscription; SingleUtils.applySchedulers is
      // applied to that Single before it is returned.
      Single deleteSingle = Single.fromCallable(new DeleteByAssetTask<>(bizType, assets));
      single = SingleUtils.applySchedulers(deleteSingle);
    }
    return single;
  }

  @Override
  @NotNull
  public Single<Boolean> deleteByIds(@NotNull String bizType, @NotNull List<String> bundleIds) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleIds, this, KskCacheAdapter.class, "11");
    if (patched != PatchProxyResult.class) {
      return (Single) patched;
    }
    KskManager manager = KskManager.instance;
    // Ids are passed on as given, with no conversion and no check for duplicates or an empty list.
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, bundleIds, manager, KskManager.class, "18");
    Single single;
    if (managerPatched != PatchProxyResult.class) {
      single = (Single) managerPatched;
    } else {
      manager.ensureInitialized();
      Single deleteSingle = Single.fromCallable(new DeleteByIdTask<>(bizType, bundleIds));
      single = SingleUtils.applySchedulers(deleteSingle);
    }
    return single;
  }

  @Override
  public boolean deleteAsset(@NotNull String bizType, @NotNull BundleInfo bundleInfo) {
    Object patched = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KskCacheAdapter.class, "14");
    if (patched != PatchProxyResult.class) {
      return (Boolean) patched;
    }
    KskManager manager = KskManager.instance;
    // Conversion happens before the manager lookup, which therefore receives the KskAsset instead
    // of the BundleInfo.
    KskAsset asset = AssetConverter.toKskAsset(bundleInfo);
    Object managerPatched = PatchProxy.applyTwoRefs(bizType, asset, manager, KskManager.class, "22");
    boolean result;
    if (managerPatched != PatchProxyResult.class) {
      result = (Boolean) managerPatched;
    } else {
      manager.ensureInitialized();
      // 资源完整时不删除
      if (manager.nativeCheckAssetIntegrity(asset.getInstallDir())) {
        // false means the asset was kept because its install directory passed the integrity check.
        result = false;
      } else {
        manager.nativeDeleteByAsset(bizType, CollectionsKt.listOf(asset));
        // true only says that deletion was requested for the one-element list; no result is read
        // from nativeDeleteByAsset.
        result = true;
      }
    }
    return result;
  }
}
