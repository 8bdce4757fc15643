/*
 * Converts asset and configuration objects between the Kop-side model (BundleInfo, KopSubAsset,
 * KopSubDownloadMode, CacheConfig) and the Ksk-side model (KskAsset, KskSubAsset, KskConfig). Each
 * static method first asks PatchProxy for a replacement result and runs its own body only when the
 * call returns the PatchProxyResult.class sentinel; nested conversions and setter calls are
 * guarded the same way. toKopAsset hands each sub-asset to toKopSubAsset, while toKskAsset
 * converts sub-assets inline and uses toKskDownloadMode for their modes. toKskService wraps each
 * CacheConfig collaborator in an adapter, fills a KskConfig.Builder step by step, appends
 * converted business configs, then builds the KskConfig.
 */
package app.kop.convert;

import android.content.Context;

import com.kwai.kop.model.KopBundleCacheType;
import com.kwai.kop.model.KopBundleSource;
import com.kwai.kop.model.KopSubDownloadMode;
import com.kwai.kop.pecan.bizconfig.KskBizConfig;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bizconfig.BizConfig;
import bundle.BundleInfo;
import bundle.KopBizBundleConfig;
import bundle.KopBizFeatureConfig;
import bundle.KopSubAsset;

import app.offlinecache.CacheConfig;

import kop.download.ApiServiceProvider;
import kop.download.DownloadTaskFactory;
import kop.download.FeatureRegistry;
import kop.download.KeyValueWriter;
import kop.download.KopBridge;
import kop.download.Logger2;
import kop.download.ObjectCache;
import kop.download.PreloadChecker;
import kop.download.SharedPreferencesHelper;
import kop.download.TaskStateListener;

import kotlin.NoWhenBranchMatchedException;

import provider.KskBizBundleConfig;
import provider.KskBizFeatureConfig;

import ksk.loader.KskConfig;

import ksk.service.KskAppService2;
import ksk.service.KskAssetMarkService2;
import ksk.service.KskDownloadService2;
import ksk.service.KskLogService2;
import ksk.service.KskPreferenceService2;
import ksk.service.KskPreloadService2;
import ksk.service.KskRequestService2;
import ksk.service.KskStatisticsService;
import ksk.service.EmbedService;
import ksk.service.KskSwitchService2;

import kotlin.Lazy;

import kop.download.LogHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import io.reactivex.Scheduler;

import serviceadapter.AppServiceAdapter;
import serviceadapter.AssetMarkServiceAdapter;
import serviceadapter.DownloadServiceAdapter;
import serviceadapter.EmbedServiceAdapter;
import serviceadapter.LogServiceAdapter;
import serviceadapter.PreferenceServiceAdapter;
import serviceadapter.PreloadServiceAdapter;
import serviceadapter.RequestServiceAdapter;
import serviceadapter.StatisticsServiceAdapter;
import serviceadapter.SwitchServiceAdapter;

public final class AssetConverter {
  /**
   * Maps a sub-asset download mode to its integer code: INSTALL to 0, ON_DEMAND to 1, BUILTIN to
   * 2. toKopSubAsset does the reverse, so codes 0 and 1 round-trip exactly and any other code
   * comes back as BUILTIN.
   */
  public static final int toKskDownloadMode(@NotNull KopSubDownloadMode $this$toKsk) {
    // Hot-patch hook: a patched implementation's result replaces the code below.
    Object proxyResult = PatchProxy.applyOneRefs($this$toKsk, null, AssetConverter.class, "12");
    if (proxyResult != PatchProxyResult.class) {
      return ((Number) proxyResult).intValue();
    }
    // A null receiver throws a NullPointerException here, before the switch reads it.
    Intrinsics.checkNotNullParameter($this$toKsk, "$this$toKsk");
    switch ($this$toKsk) {
      case INSTALL:
        return 0;
      case BUILTIN:
        return 2;
      case ON_DEMAND:
        return 1;
      default:
        // Any constant other than the three listed above lands here and throws instead of getting
        // a code.
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Builds a BundleInfo from a KskAsset by copying the identity, version, task and publish fields,
   * parsing the extra-info string as JSON, converting each sub-asset through toKopSubAsset and
   * turning the integer source and cache-type codes into enums.
   */
  @NotNull
  public static final BundleInfo toKopAsset(@NotNull KskAsset $this$toKop) {
    // Stays null when the extra info is null, empty or fails to parse, so result.extraJson is null
    // in those cases unless the parse hook supplies a value.
    JSONObject extraJson = null;
    Object proxyResult = PatchProxy.applyOneRefs($this$toKop, null, AssetConverter.class, "8");
    if (proxyResult != PatchProxyResult.class) {
      return (BundleInfo) proxyResult;
    }
    Intrinsics.checkNotNullParameter($this$toKop, "$this$toKop");
    BundleInfo result = new BundleInfo();
    result.setBundleId($this$toKop.getAssetId());
    result.setVersionCode($this$toKop.getVersionCode());
    result.setVersionName($this$toKop.getVersionName());
    result.setTaskId($this$toKop.getTaskId());
    result.publishStatus = $this$toKop.getPublishStatus();
    String extraInfo = $this$toKop.getExtraInfo();
    // The JSON parse has its own patch hook with id "9"; a patched result is used as the JSON even
    // when extraInfo is null or empty.
    Object extraProxyResult = PatchProxy.applyOneRefs(extraInfo, null, AssetConverter.class, "9");
    if (extraProxyResult != PatchProxyResult.class) {
      extraJson = (JSONObject) extraProxyResult;
    } else if (extraInfo != null && extraInfo.length() != 0) {
      try {
        extraJson = new JSONObject(extraInfo);
      } catch (Exception e) {
        Lazy logHolderLazy = LogHolder.instanceLazy;
        // Resolves the logger from the LogHolder hook if patched, otherwise from the lazily
        // created loggerLazy value.
        Object loggerProxyResult = PatchProxy.apply(null, LogHolder.class, "2");
        (loggerProxyResult != PatchProxyResult.class ? (Logger2) loggerProxyResult : LogHolder.loggerLazy.getValue())
            .w("parse json object from " + extraInfo + " failed", e);
      }
    }
    result.extraJson = extraJson;
    List<KskSubAsset> $this$map$iv = $this$toKop.getSubAssets();
    // Presizes the list to the source size when it is a Collection, otherwise to 10, then maps
    // each KskSubAsset in order.
    ArrayList<KopSubAsset> destination$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    for (KskSubAsset item$iv : $this$map$iv) {
      destination$iv.add(toKopSubAsset(item$iv));
    }
    // Assigning subAssets is itself patchable; when the hook reports the call handled,
    // result.subAssets is not assigned here and keeps whatever BundleInfo set up.
    if (!PatchProxy.applyVoidOneRefs(destination$iv, result, BundleInfo.class, "6")) {
      Intrinsics.checkNotNullParameter(destination$iv, "<set-?>");
      result.subAssets = destination$iv;
    }
    result.setInstallDir($this$toKop.getInstallDir());
    result.filters = $this$toKop.getFilters();
    int source = $this$toKop.getSource();
    // Source code 1 becomes PRESET and 3 becomes REMOTE; any other value, for example 0 or 2,
    // becomes UNKNOWN.
    result.setSource((source == 1) ? KopBundleSource.PRESET : ((source == 3) ? KopBundleSource.REMOTE : KopBundleSource.UNKNOWN));
    int cacheType = $this$toKop.getCacheType();
    // Cache-type code 1 maps to MEMORY, 2 to DISK and 3 to AIR; anything else, such as 0 or 4,
    // maps to UNKNOWN.
    KopBundleCacheType bundleCacheType = (cacheType == 3) ? KopBundleCacheType.AIR : ((cacheType == 2) ? KopBundleCacheType.DISK : ((cacheType == 1) ? KopBundleCacheType.MEMORY : KopBundleCacheType.UNKNOWN));
    if (!PatchProxy.applyVoidOneRefs(bundleCacheType, result, BundleInfo.class, "5")) {
      Intrinsics.checkNotNullParameter(bundleCacheType, "<set-?>");
      result.cacheType = bundleCacheType;
    }
    // These three values are copied unchanged, with no code translation, unlike source and cache
    // type.
    result.assetState = $this$toKop.getAssetState();
    result.compressState = $this$toKop.getCompressState();
    result.embedPath = $this$toKop.getEmbedPath();
    return result;
  }

  /**
   * Builds a KskAsset from a BundleInfo using only the bundle id, version code and name, install
   * directory and converted sub-assets; BundleInfo fields such as publishStatus, taskId,
   * extraJson, source, cacheType and embedPath are not read here.
   */
  @NotNull
  public static final KskAsset toKskAsset(@NotNull BundleInfo $this$toKsk) {
    Object proxyResult = PatchProxy.applyOneRefs($this$toKsk, null, AssetConverter.class, "7");
    if (proxyResult != PatchProxyResult.class) {
      return (KskAsset) proxyResult;
    }
    Intrinsics.checkNotNullParameter($this$toKsk, "$this$toKsk");
    String assetId = $this$toKsk.getBundleId();
    int versionCode = $this$toKsk.getVersionCode();
    String versionName = $this$toKsk.getVersionName();
    String bundleInstallDir = $this$toKsk.getInstallDir();
    List<KopSubAsset> $this$map$iv = $this$toKsk.getSubAssets();
    ArrayList<KskSubAsset> destination$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    for (KopSubAsset item$iv : $this$map$iv) {
      // Each sub-asset is converted inline under patch id "10"; a patched result replaces the
      // whole KskSubAsset for that item.
      Object subProxyResult = PatchProxy.applyOneRefs(item$iv, null, AssetConverter.class, "10");
      KskSubAsset subAsset;
      if (subProxyResult != PatchProxyResult.class) {
        subAsset = (KskSubAsset) subProxyResult;
      } else {
        Intrinsics.checkNotNullParameter(item$iv, "$this$toKsk");
        String name = item$iv.name;
        String path = null;
        // An absent install directory gives an empty path string instead of null, so every
        // KskSubAsset built here receives a non-null path.
        File file = item$iv.getInstallDir();
        if (file != null)
          path = file.getAbsolutePath();
        if (path == null)
          path = "";
        boolean installed = item$iv.installed;
        // The enum mode goes through toKskDownloadMode, so a null downloadMode throws there from
        // the not-null check.
        int downloadMode = toKskDownloadMode(item$iv.downloadMode);
        subAsset = new KskSubAsset(null, name, null, null, path, downloadMode, installed, 13, null);
      }
      destination$iv.add(subAsset);
    }
    return new KskAsset(null, assetId, versionCode, versionName, 0L, 0, null, null, bundleInstallDir, 0, null, null, null, destination$iv, 0, 0, 0, 122609, null);
  }

  /**
   * Builds a KskConfig from a CacheConfig; in each step, if the builder setter's patch hook
   * returns a value, that value replaces the builder for every later step and for the final build.
   */
  @NotNull
  public static final KskConfig toKskService(@NotNull CacheConfig $this$toKsk) {
    Object proxyResult = PatchProxy.applyOneRefs($this$toKsk, null, AssetConverter.class, "16");
    if (proxyResult != PatchProxyResult.class) {
      return (KskConfig) proxyResult;
    }
    Intrinsics.checkNotNullParameter($this$toKsk, "$this$toKsk");
    KskConfig.Builder builder = new KskConfig.Builder();
    Context context = $this$toKsk.getContext();
    // Stores the application context rather than the given one; if getApplicationContext returns
    // null, the expression check throws a NullPointerException here.
    Object contextResult = PatchProxy.applyOneRefs(context, builder, KskConfig.Builder.class, "1");
    if (contextResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) contextResult;
    } else {
      Intrinsics.checkNotNullParameter(context, "context");
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      builder.context = applicationContext;
    }
    KopBridge bridge = $this$toKsk.appService;
    AppServiceAdapter appServiceAdapter = new AppServiceAdapter(bridge);
    Object appServiceResult = PatchProxy.applyOneRefs(appServiceAdapter, builder, KskConfig.Builder.class, "2");
    if (appServiceResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) appServiceResult;
    } else {
      Intrinsics.checkNotNullParameter(appServiceAdapter, "service");
      builder.assetLoader = appServiceAdapter;
    }
    // The two schedulers go to separate slots: normalIoScheduler into builder.executor and
    // highIoScheduler into builder.dispatcher, and build reads them back in that order.
    Scheduler normalScheduler = $this$toKsk.normalIoScheduler;
    Object normalSchedulerResult = PatchProxy.applyOneRefs(normalScheduler, builder, KskConfig.Builder.class, "3");
    if (normalSchedulerResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) normalSchedulerResult;
    } else {
      Intrinsics.checkNotNullParameter(normalScheduler, "scheduler");
      builder.executor = normalScheduler;
    }
    Scheduler highScheduler = $this$toKsk.highIoScheduler;
    Object highSchedulerResult = PatchProxy.applyOneRefs(highScheduler, builder, KskConfig.Builder.class, "4");
    if (highSchedulerResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) highSchedulerResult;
    } else {
      Intrinsics.checkNotNullParameter(highScheduler, "scheduler");
      builder.dispatcher = highScheduler;
    }
    // From here each adapter lands in a builder field whose name differs from its service, for
    // example the statistics adapter goes into builder.storage and the log adapter into
    // builder.configStore; build reads the same fields back under the service names, so a change
    // to one side must match the other.
    KeyValueWriter keyValueWriter = $this$toKsk.statisticsService;
    StatisticsServiceAdapter statisticsServiceAdapter = new StatisticsServiceAdapter(keyValueWriter);
    Object statisticsResult = PatchProxy.applyOneRefs(statisticsServiceAdapter, builder, KskConfig.Builder.class, "5");
    if (statisticsResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) statisticsResult;
    } else {
      Intrinsics.checkNotNullParameter(statisticsServiceAdapter, "service");
      builder.storage = statisticsServiceAdapter;
    }
    Logger2 logger = $this$toKsk.getLogService();
    LogServiceAdapter logServiceAdapter = new LogServiceAdapter(logger);
    Object logResult = PatchProxy.applyOneRefs(logServiceAdapter, builder, KskConfig.Builder.class, "6");
    if (logResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) logResult;
    } else {
      Intrinsics.checkNotNullParameter(logServiceAdapter, "service");
      builder.configStore = logServiceAdapter;
    }
    // The switch adapter fills builder.assetStore and the preference adapter fills
    // builder.subAssetStore.
    ObjectCache objectCache = $this$toKsk.getSwitchService();
    SwitchServiceAdapter switchServiceAdapter = new SwitchServiceAdapter(objectCache);
    Object switchResult = PatchProxy.applyOneRefs(switchServiceAdapter, builder, KskConfig.Builder.class, "7");
    if (switchResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) switchResult;
    } else {
      Intrinsics.checkNotNullParameter(switchServiceAdapter, "service");
      builder.assetStore = switchServiceAdapter;
    }
    SharedPreferencesHelper preferencesHelper = $this$toKsk.preferenceService;
    PreferenceServiceAdapter preferenceServiceAdapter = new PreferenceServiceAdapter(preferencesHelper);
    Object preferenceResult = PatchProxy.applyOneRefs(preferenceServiceAdapter, builder, KskConfig.Builder.class, "8");
    if (preferenceResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) preferenceResult;
    } else {
      Intrinsics.checkNotNullParameter(preferenceServiceAdapter, "service");
      builder.subAssetStore = preferenceServiceAdapter;
    }
    // The request adapter fills builder.requestStore and the download adapter fills
    // builder.downloadStore.
    ApiServiceProvider apiServiceProvider = $this$toKsk.requestService;
    RequestServiceAdapter requestServiceAdapter = new RequestServiceAdapter(apiServiceProvider);
    Object requestResult = PatchProxy.applyOneRefs(requestServiceAdapter, builder, KskConfig.Builder.class, "9");
    if (requestResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) requestResult;
    } else {
      Intrinsics.checkNotNullParameter(requestServiceAdapter, "service");
      builder.requestStore = requestServiceAdapter;
    }
    DownloadTaskFactory downloadTaskFactory = $this$toKsk.downloadService;
    DownloadServiceAdapter downloadServiceAdapter = new DownloadServiceAdapter(downloadTaskFactory);
    Object downloadResult = PatchProxy.applyOneRefs(downloadServiceAdapter, builder, KskConfig.Builder.class, "10");
    if (downloadResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) downloadResult;
    } else {
      Intrinsics.checkNotNullParameter(downloadServiceAdapter, "service");
      builder.downloadStore = downloadServiceAdapter;
    }
    // The embed adapter fills builder.airStore, the preload adapter builder.compressor and the
    // asset mark adapter builder.decompressor.
    FeatureRegistry featureRegistry = $this$toKsk.embedService;
    EmbedServiceAdapter embedServiceAdapter = new EmbedServiceAdapter(featureRegistry);
    Object embedResult = PatchProxy.applyOneRefs(embedServiceAdapter, builder, KskConfig.Builder.class, "11");
    if (embedResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) embedResult;
    } else {
      Intrinsics.checkNotNullParameter(embedServiceAdapter, "service");
      builder.airStore = embedServiceAdapter;
    }
    PreloadChecker preloadChecker = $this$toKsk.preloadService;
    PreloadServiceAdapter preloadServiceAdapter = new PreloadServiceAdapter(preloadChecker);
    Object preloadResult = PatchProxy.applyOneRefs(preloadServiceAdapter, builder, KskConfig.Builder.class, "12");
    if (preloadResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) preloadResult;
    } else {
      Intrinsics.checkNotNullParameter(preloadServiceAdapter, "service");
      builder.compressor = preloadServiceAdapter;
    }
    TaskStateListener taskStateListener = $this$toKsk.assetMarkService;
    AssetMarkServiceAdapter assetMarkServiceAdapter = new AssetMarkServiceAdapter(taskStateListener);
    Object assetMarkResult = PatchProxy.applyOneRefs(assetMarkServiceAdapter, builder, KskConfig.Builder.class, "13");
    if (assetMarkResult != PatchProxyResult.class) {
      builder = (KskConfig.Builder) assetMarkResult;
    } else {
      Intrinsics.checkNotNullParameter(assetMarkServiceAdapter, "service");
      builder.decompressor = assetMarkServiceAdapter;
    }
    // Each BizConfig becomes a KskBizConfig (patch id "1") that copies id and name and wraps the
    // bundle and feature configs when present; an absent config is passed on as null.
    for (BizConfig bizConfig : $this$toKsk.bizConfigs) {
      Object configResult = PatchProxy.applyOneRefs(bizConfig, null, AssetConverter.class, "1");
      KskBizConfig kskBizConfig;
      if (configResult != PatchProxyResult.class) {
        kskBizConfig = (KskBizConfig) configResult;
      } else {
        Intrinsics.checkNotNullParameter(bizConfig, "$this$toKsk");
        String bizId = bizConfig.id;
        String bizName = bizConfig.name;
        KopBizBundleConfig bundleConfig = bizConfig.getBundleConfig();
        KskBizBundleConfig kskBundleConfig;
        if (bundleConfig != null) {
          Object bundleConfigResult = PatchProxy.applyOneRefs(bundleConfig, null, AssetConverter.class, "2");
          if (bundleConfigResult != PatchProxyResult.class) {
            kskBundleConfig = (KskBizBundleConfig) bundleConfigResult;
          } else {
            Intrinsics.checkNotNullParameter(bundleConfig, "$this$toKsk");
            // Hands the Kop bundle config to BizBundleConfigWrapper, which stands in as the
            // KskBizBundleConfig; no fields are copied here.
            kskBundleConfig = new BizBundleConfigWrapper(bundleConfig);
          }
        } else {
          kskBundleConfig = null;
        }
        KopBizFeatureConfig featureConfig = bizConfig.getFeatureConfig();
        KskBizFeatureConfig kskFeatureConfig;
        if (featureConfig != null) {
          Object featureConfigResult = PatchProxy.applyOneRefs(featureConfig, null, AssetConverter.class, "3");
          if (featureConfigResult != PatchProxyResult.class) {
            kskFeatureConfig = (KskBizFeatureConfig) featureConfigResult;
          } else {
            Intrinsics.checkNotNullParameter(featureConfig, "$this$toKsk");
            // Same as the bundle config: the feature config is passed to BizFeatureConfigWrapper
            // rather than copied.
            kskFeatureConfig = new BizFeatureConfigWrapper(featureConfig);
          }
        } else {
          kskFeatureConfig = null;
        }
        kskBizConfig = new KskBizConfig(bizId, bizName, kskBundleConfig, kskFeatureConfig);
      }
      // When the add hook is patched the loop moves to the next config without appending; unlike
      // the setter steps, the builder is not replaced by the hook's result.
      Object addResult = PatchProxy.applyOneRefs(kskBizConfig, builder, KskConfig.Builder.class, "14");
      if (addResult != PatchProxyResult.class) {
        continue;
      }
      Intrinsics.checkNotNullParameter(kskBizConfig, "bizConfig");
      builder.bizConfigs.add(kskBizConfig);
    }
    // Building is patchable as well; the default path reads each builder slot in the order shown
    // and throws UninitializedPropertyAccessException, naming the property such as "mContext", at
    // the first slot still null.
    Object buildResult = PatchProxy.apply(builder, KskConfig.Builder.class, "15");
    KskConfig kskConfig;
    if (buildResult != PatchProxyResult.class) {
      kskConfig = (KskConfig) buildResult;
    } else {
      Context appContext = builder.context;
      if (appContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }
      KskAppService2 appService = builder.assetLoader;
      if (appService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mAppService");
      }
      Scheduler normalIoScheduler = builder.executor;
      if (normalIoScheduler == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mNormalIoScheduler");
      }
      Scheduler highIoScheduler = builder.dispatcher;
      if (highIoScheduler == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mHighIoScheduler");
      }
      KskStatisticsService statisticsService = builder.storage;
      if (statisticsService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mStatisticsService");
      }
      KskLogService2 logService = builder.configStore;
      if (logService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mLogService");
      }
      KskSwitchService2 switchService = builder.assetStore;
      if (switchService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSwitchService");
      }
      KskPreferenceService2 preferenceService = builder.subAssetStore;
      if (preferenceService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPreferenceService");
      }
      KskRequestService2 requestService = builder.requestStore;
      if (requestService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mRequestService");
      }
      KskDownloadService2 downloadService = builder.downloadStore;
      if (downloadService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mDownloadService");
      }
      EmbedService embedService = builder.airStore;
      if (embedService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEmbedService");
      }
      KskPreloadService2 preloadService = builder.compressor;
      if (preloadService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPreloadService");
      }
      KskAssetMarkService2 assetMarkService = builder.decompressor;
      if (assetMarkService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mAssetMarkService");
      }
      // The builder's list itself is passed in insertion order; it is empty when
      // CacheConfig.bizConfigs is empty or every add was patched.
      List<KskBizConfig> bizConfigs = builder.bizConfigs;
      kskConfig = new KskConfig(appContext, appService, normalIoScheduler, highIoScheduler, statisticsService, logService, switchService, preferenceService, requestService, downloadService, embedService, preloadService, assetMarkService, bizConfigs);
    }
    return kskConfig;
  }

  /**
   * Builds a KopSubAsset from a KskSubAsset by copying the name and installed flag, wrapping the
   * install path in a File and decoding the integer download mode.
   */
  @NotNull
  public static final KopSubAsset toKopSubAsset(@NotNull KskSubAsset $this$toKop) {
    Object proxyResult = PatchProxy.applyOneRefs($this$toKop, null, AssetConverter.class, "11");
    if (proxyResult != PatchProxyResult.class) {
      return (KopSubAsset) proxyResult;
    }
    Intrinsics.checkNotNullParameter($this$toKop, "$this$toKop");
    KopSubAsset result = new KopSubAsset();
    String name = $this$toKop.getName();
    // The name setter is patchable; when the hook handles it, result.name is not assigned here.
    if (!PatchProxy.applyVoidOneRefs(name, result, KopSubAsset.class, "1")) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      result.name = name;
    }
    // A File is created for every path, including an empty one, so installDir is always non-null
    // after this conversion.
    result.installDir = new File($this$toKop.getInstallDir());
    result.installed = $this$toKop.isInstalled();
    int downloadMode = $this$toKop.getDownloadMode();
    // 0 becomes INSTALL and 1 ON_DEMAND; every other code, including 2, negative or unknown
    // values, becomes BUILTIN, unlike the source and cache-type mappings in toKopAsset, which fall
    // back to UNKNOWN.
    KopSubDownloadMode mode = (downloadMode == 0) ? KopSubDownloadMode.INSTALL : ((downloadMode == 1) ? KopSubDownloadMode.ON_DEMAND : KopSubDownloadMode.BUILTIN);
    if (!PatchProxy.applyVoidOneRefs(mode, result, KopSubAsset.class, "2")) {
      Intrinsics.checkNotNullParameter(mode, "<set-?>");
      result.downloadMode = mode;
    }
    return result;
  }
}
