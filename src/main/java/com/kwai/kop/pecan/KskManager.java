/*
 * Holds the process-wide KskConfig and starts the native pecan engine with it, behind a one-time
 * initialization guard. Callers either pass a config to initialize directly or call
 * ensureInitialized, which gets one from a KskConfigProvider created through PluginRegistry.
 * getLazyConfig reaches the same path through configLazy and ConfigLoader when no config is stored
 * yet. initialize stores the config, gives BundleDatabaseConfig a context source, loads the native
 * library, sets up NativeLoader and then passes service bridges built from the config, plus the
 * business configs, to nativeInitialize. The other native methods query and manage assets by
 * business type and need that library loaded first.
 */
package com.kwai.kop.pecan;

import android.annotation.SuppressLint;

import com.kwai.kop.pecan.bizconfig.KskBizConfig;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.service.bridge.KskAppService;
import com.kwai.kop.pecan.service.bridge.KskAssetDatabaseService;
import com.kwai.kop.pecan.service.bridge.KskAssetMarkService;
import com.kwai.kop.pecan.service.bridge.KskAssetSubService;
import com.kwai.kop.pecan.service.bridge.KskCompressCallback;
import com.kwai.kop.pecan.service.bridge.KskDownloadService;
import com.kwai.kop.pecan.service.bridge.KskEmbedService;
import com.kwai.kop.pecan.service.bridge.KskFileService;
import com.kwai.kop.pecan.service.bridge.KskLoadCallback;
import com.kwai.kop.pecan.service.bridge.KskLoadSubCallback;
import com.kwai.kop.pecan.service.bridge.KskLogService;
import com.kwai.kop.pecan.service.bridge.KskMessageQueue;
import com.kwai.kop.pecan.service.bridge.KskPreferenceService;
import com.kwai.kop.pecan.service.bridge.KskPreloadService;
import com.kwai.kop.pecan.service.bridge.KskRequestService;
import com.kwai.kop.pecan.service.bridge.KskStatService;
import com.kwai.kop.pecan.service.bridge.KskSwitchService;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.plugin.PluginRegistry;

import kds.bundle.db.BundleDatabaseConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ksk.loader.KskConfig;
import ksk.loader.KskConfigProvider;
import ksk.loader.NativeLibraryLoader;

import nativelib.NativeLibLoader;

import nativeloader.NativeLoader;

import org.jetbrains.annotations.NotNull;

public final class KskManager {

    /**
     * The state below is static, so this instance and every other reference see the same config
     * and flag.
     */
    public static final KskManager instance = new KskManager();

    /**
     * Written by initialize before any native setup; volatile so that readers outside its lock,
     * such as ConfigLoader, see the stored reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile KskConfig config;

    /**
     * Both initialize and ensureInitialized return early once this is true.
     */
    public static boolean initialized = false;

    // 是否可以修复加载泄漏
    public static final Lazy fixLoadLeakEnabled = LazyKt.lazy(FixLoadLeakSwitch.INSTANCE);

    /**
     * Reads the static config field, which stays null until initialize stores it; ConfigLoader
     * uses the result to decide whether initialization is still needed.
     */
    public static final KskConfig getConfig(KskManager kskManager) {
        return config;
    }

    /**
     * Each native method below is resolved from the pecan library that initialize loads; calling
     * one before that load throws UnsatisfiedLinkError.
     */
    public final native boolean nativeCheckAssetIntegrity(String bizType);

    public final native void nativeCleanCacheToFitSize(String bizType, long maxSize);

    public final native boolean nativeCleanDiskCache(boolean flag, int mode);

    public final native void nativeCleanDownloadTempDir();

    public final native void nativeCompressAssets(String source, String target, boolean flag, KskCompressCallback kskCompressCallback);

    public final native void nativeDecompressAssets(String source, String target, KskCompressCallback kskCompressCallback);

    public final native void nativeDeleteAll(String bizType);

    public final native void nativeDeleteByAsset(String bizType, List<KskAsset> assets);

    public final native void nativeDeleteById(String bizType, List<String> assetIds);

    public final native List<KskAsset> nativeGetAllCacheAssets(String bizType);

    public final native List<KskAsset> nativeGetAllDbAssets(String bizType);

    public final native List<KskAsset> nativeGetAllEmbedAssets(String bizType);

    public final native KskAsset nativeGetCacheAsset(String bizType, String assetId);

    public final native long nativeGetCleanableDiskCacheSize(boolean flag);

    public final native KskAsset nativeGetDbAsset(String bizType, String assetId);

    public final native long nativeGetDiskCacheSize();

    public final native long nativeGetLatestLoadTimestamp(String bizType, String assetId);

    public final native List<String> nativeGetLoadRecords(String bizType);

    public final native KskAsset nativeGetResponseCachedAsset(String bizType, String assetId);

    public final native String nativeGetSetupRootDir(String bizType);

    public final native void nativeHandlePushReceived(String message);

    public final native boolean nativeHasNewAsset(String bizType, String assetId);

    public final native void nativeInitialize(KskAppService kskAppService, KskMessageQueue kskMessageQueue, KskFileService kskFileService, KskStatService kskStatService, KskLogService kskLogService, KskSwitchService kskSwitchService, KskPreferenceService kskPreferenceService, KskRequestService kskRequestService, KskDownloadService kskDownloadService, KskEmbedService kskEmbedService, KskPreloadService kskPreloadService, KskAssetSubService kskAssetSubService, KskAssetDatabaseService kskAssetDatabaseService, KskAssetMarkService kskAssetMarkService, List<KskBizConfig> bizConfigs);

    public final native boolean nativeIsCacheEmpty(String bizType);

    public final native boolean nativeIsInLowDiskMode();

    public final native void nativeLoadAirAsset(String bizType, String assetId, int mode, KskLoadCallback kskLoadCallback);

    public final native void nativeLoadAirAssetFirst(String bizType, String assetId, int mode, KskLoadCallback kskLoadCallback);

    public final native void nativeLoadLocalAsset(String bizType, String assetId, KskLoadCallback kskLoadCallback);

    public final native void nativeLoadLocalAssetFirst(String bizType, String assetId, int mode, int flags, KskLoadCallback kskLoadCallback);

    public final native void nativeLoadSubAsset(String bizType, String assetId, int mode, String subName, KskLoadSubCallback kskLoadSubCallback);

    public final native void nativePreload(String bizType, boolean flag, int mode);

    public final native void nativeRequireAsset(KskAsset kskAsset, KskLoadCallback kskLoadCallback);

    @NotNull
    public final KskConfig getLazyConfig() {
        Object result = PatchProxy.apply(this, KskManager.class, "2");
        if (result != PatchProxyResult.class) {
            return ((KskConfig) result);
        }
        // Returns the cached config, computing it through ConfigLoader on first use.
        return ((KskConfig) configLazy.getValue());
    }

    public final void ensureInitialized() {
        if (PatchProxy.applyVoid(this, KskManager.class, "3")) {
            return;
        }
        // Unlocked check; initialize repeats it under its lock, so two threads racing past here
        // still run setup only once.
        if (initialized) {
            return;
        }
        // Builds a KskConfigProvider through PluginRegistry and initializes with the config it
        // returns.
        initialize(((KskConfigProvider) PluginRegistry.createPlugin(1521577652)).getConfig());
    }

    /**
     * Kotlin's default lazy synchronizes the first computation and caches the value that
     * ConfigLoader returns; if ConfigLoader throws, the next getValue tries again.
     */
    @NotNull
    public static final Lazy configLazy = LazyKt.lazy(ConfigLoader.INSTANCE);

    public final synchronized void initialize(@NotNull KskConfig kskConfig) {
        if (PatchProxy.applyVoidOneRefs(kskConfig, this, KskManager.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kskConfig, "config");
        // Rechecked under the lock: a caller that waited while another thread finished setup sees
        // true here and returns.
        if (initialized) {
            return;
        }
        // Stored before any native setup, so getConfig returns it even if a later step throws.
        config = kskConfig;
        BundleDatabaseConfig bundleDatabaseConfig = BundleDatabaseConfig.INSTANCE;
        // The ContextProvider reads the context from this config whenever it is asked.
        bundleDatabaseConfig.initialize(new ContextProvider(kskConfig));
        // Must come before nativeInitialize, since that call and every other native method here
        // are bound in this library.
        NativeLibLoader.loadLibrary("pecan");
        // The NativeLoader setup below is skipped when PatchProxy.applyVoid returns true.
        if (!PatchProxy.applyVoid(this, KskManager.class, "5")) {
            // Skipped once NativeLoader reports it is initialized; an IllegalStateException from
            // setDelegate is printed and setup carries on.
            if (!NativeLoader.isInitialized()) {
                try {
                    NativeLoader.setDelegate(new NativeLibraryLoader());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        // Each bridge wraps one store or component of the config; bizConfigs is passed on
        // unchanged.
        nativeInitialize(new KskAppService(kskConfig.assetLoader), new KskMessageQueue(), new KskFileService(), new KskStatService(kskConfig.storage), new KskLogService(kskConfig.getConfigStore()), new KskSwitchService(kskConfig.getAssetStore()), new KskPreferenceService(kskConfig.subAssetStore), new KskRequestService(kskConfig.requestStore), new KskDownloadService(kskConfig.downloadStore), new KskEmbedService(kskConfig.airStore), new KskPreloadService(kskConfig.compressor), new KskAssetSubService(), new KskAssetDatabaseService(), new KskAssetMarkService(kskConfig.decompressor), kskConfig.bizConfigs);
        // Set only after nativeInitialize returns, so an exception anywhere above leaves it false
        // and a later call repeats the whole sequence.
        initialized = true;
    }
}
