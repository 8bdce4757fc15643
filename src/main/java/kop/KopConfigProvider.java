/*
 * Assembles the CacheConfig for the offline cache. It fills a KopConfigBuilder with the
 * application context, a normal and a high-priority I/O scheduler, the service adapters and each
 * BizConfig from a lazily built list. It then builds the config, checking that every required
 * service was set. Each builder step first offers its argument to PatchProxy under a numeric key;
 * a result other than the PatchProxyResult.class sentinel replaces the builder, and the default
 * field assignment is skipped. Each unpatched call to get() creates fresh adapters and a new
 * single-thread executor, so two calls never share those objects.
 */
package kop;

import android.content.Context;

import app.offlinecache.CacheConfig;
import app.offlinecache.CacheConfig.KopConfigBuilder;
import app.offlinecache.ConfigProvider;

import app.preload.download.BizLookup;
import app.preload.download.BundleCallbacks;
import app.preload.download.KwaiKopCacheCleaner;
import app.preload.download.KopLogger;
import app.preload.download.KopPreloadGate;
import app.preload.download.PrefsAdapter;
import app.preload.download.PreloadDownloader;
import app.preload.download.RetrofitHolder;
import app.preload.download.ReportingKeyValueWriter;
import app.preload.download.SwitchConfigAdapter;

import env.AppEnvironment;

import bizconfig.BizConfig;

import com.kwai.framework.kop.BizConfigsFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.executor.ExecutorFactory;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Scheduler;

import route.RouteDefinition;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({
   "SMAP\nKwaiKopConfigProvider.kt\nKotlin\n*S Kotlin\n*F\n"
      + "+ 1 KwaiKopConfigProvider.kt\n"
      + "com/kwai/framework/kop/KwaiKopConfigProvider\n"
      + "+ 2 _Collections.kt\n"
      + "kotlin/collections/CollectionsKt___CollectionsKt\n"
      + "*L\n"
      + "1#1,58:1\n"
      + "1863#2,2:59\n"
      + "*S KotlinDebug\n"
      + "*F\n"
      + "+ 1 KwaiKopConfigProvider.kt\n"
      + "com/kwai/framework/kop/KwaiKopConfigProvider\n"
      + "*L\n"
      + "52#1:59,2\n"
      + "*E\n"
})
public class KopConfigProvider implements ConfigProvider {

   // Holds the BizConfig list. Kotlin's lazy(initializer) defaults to synchronized mode, so
   // BizConfigsFactory.INSTANCE runs at most once, on the first getValue() in get(), and later
   // calls reuse that list.
   @NotNull
   public static final Lazy bizConfigs$delegate = LazyKt.lazy(BizConfigsFactory.INSTANCE);

   // Shared instance; get() reads the BizConfig list through this object even when get() is
   // invoked on another instance.
   @NotNull
   public static final KopConfigProvider INSTANCE = new KopConfigProvider();

   @Override
   @NotNull
   public CacheConfig get() {
      // Whole-method hook: any result other than the PatchProxyResult.class sentinel is returned
      // as the config, and none of the steps below run.
      Object result = PatchProxy.apply(this, KopConfigProvider.class, "2");
      if (result != PatchProxyResult.class) {
         return (CacheConfig)result;
      } else {
         // A new single-thread executor per call, so tasks on this scheduler run one at a time in
         // submission order.
         Scheduler highIoScheduler = Schedulers.from(ExecutorFactory.createSingleThreadExecutor("example_kop_high_io"));
         Intrinsics.checkNotNullExpressionValue(highIoScheduler, "from(...)");
         // A fresh builder per call; its fields start unset and are filled by the steps below.
         KopConfigBuilder builder = new KopConfigBuilder();
         Context context = AppEnvironment.CONTEXT;
         Intrinsics.checkNotNullExpressionValue(context, "CONTEXT");
         // Each setter below follows the same shape. The argument goes to PatchProxy with that
         // setter's key, and a patched result becomes the new builder. Otherwise the field is
         // assigned after a null check that throws for a null argument.
         result = PatchProxy.applyOneRefs(context, builder, KopConfigBuilder.class, "1");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(context, "context");
            // Stores the application context rather than AppEnvironment.CONTEXT itself, so the
            // config does not hold on to a shorter-lived context.
            Context application = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(application, "context.applicationContext");
            builder.mContext = application;
         }

         KwaiKopCacheCleaner cleaner = new KwaiKopCacheCleaner();
         result = PatchProxy.applyOneRefs(cleaner, builder, KopConfigBuilder.class, "2");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(cleaner, "appService");
            builder.mAppService = cleaner;
         }

         // RouteDefinition.ASYNC fills the normal I/O slot, while the per-call executor built
         // above fills the high I/O slot.
         Scheduler asyncScheduler = RouteDefinition.ASYNC;
         Intrinsics.checkNotNullExpressionValue(asyncScheduler, "ASYNC");
         result = PatchProxy.applyOneRefs(asyncScheduler, builder, KopConfigBuilder.class, "3");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(asyncScheduler, "scheduler");
            builder.mNormalIoScheduler = asyncScheduler;
         }

         result = PatchProxy.applyOneRefs(highIoScheduler, builder, KopConfigBuilder.class, "4");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(highIoScheduler, "scheduler");
            builder.mHighIoScheduler = highIoScheduler;
         }

         // The stat, log, switch, preferences, request, download, preset, preload and mark
         // adapters are each created fresh here and set through keys 5 to 13, in this order.
         ReportingKeyValueWriter statWriter = new ReportingKeyValueWriter();
         result = PatchProxy.applyOneRefs(statWriter, builder, KopConfigBuilder.class, "5");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(statWriter, "statService");
            builder.mStatService = statWriter;
         }

         KopLogger logger = new KopLogger();
         result = PatchProxy.applyOneRefs(logger, builder, KopConfigBuilder.class, "6");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(logger, "logService");
            builder.mLogService = logger;
         }

         SwitchConfigAdapter switchAdapter = new SwitchConfigAdapter();
         result = PatchProxy.applyOneRefs(switchAdapter, builder, KopConfigBuilder.class, "7");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(switchAdapter, "switchService");
            builder.mSwitchService = switchAdapter;
         }

         PrefsAdapter prefsAdapter = new PrefsAdapter();
         result = PatchProxy.applyOneRefs(prefsAdapter, builder, KopConfigBuilder.class, "8");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(prefsAdapter, "sharedPreferencesService");
            builder.mSharedPreferencesService = prefsAdapter;
         }

         RetrofitHolder retrofitHolder = new RetrofitHolder();
         result = PatchProxy.applyOneRefs(retrofitHolder, builder, KopConfigBuilder.class, "9");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(retrofitHolder, "requestService");
            builder.mRequestService = retrofitHolder;
         }

         PreloadDownloader preloadDownloader = new PreloadDownloader();
         result = PatchProxy.applyOneRefs(preloadDownloader, builder, KopConfigBuilder.class, "10");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(preloadDownloader, "downloadService");
            builder.mDownloadService = preloadDownloader;
         }

         BizLookup lookup = new BizLookup();
         result = PatchProxy.applyOneRefs(lookup, builder, KopConfigBuilder.class, "11");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(lookup, "presetService");
            builder.mPresetService = lookup;
         }

         KopPreloadGate kopPreloadConfig = new KopPreloadGate();
         result = PatchProxy.applyOneRefs(kopPreloadConfig, builder, KopConfigBuilder.class, "12");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(kopPreloadConfig, "preloadConfig");
            builder.mPreloadConfig = kopPreloadConfig;
         }

         BundleCallbacks bundleCallbacks = new BundleCallbacks();
         result = PatchProxy.applyOneRefs(bundleCallbacks, builder, KopConfigBuilder.class, "13");
         if (result != PatchProxyResult.class) {
            builder = (KopConfigBuilder)result;
         } else {
            Intrinsics.checkNotNullParameter(bundleCallbacks, "markService");
            builder.mMarkService = bundleCallbacks;
         }

         // The BizConfig list comes through the provider's own accessor hook, key 1. A patched
         // value is used as it is; otherwise the lazy delegate supplies the list.
         KopConfigProvider provider = INSTANCE;
         result = PatchProxy.apply(provider, KopConfigProvider.class, "1");
         Object configs;
         if (result == PatchProxyResult.class) {
            configs = bizConfigs$delegate.getValue();
         } else {
            configs = result;
         }

         // A null list from either source throws NullPointerException here, before any BizConfig
         // is added.
         Intrinsics.checkNotNullExpressionValue(configs, "<get-mBizConfigs>(...)");
         // The value must be a List; any other type throws ClassCastException.
         Iterable bizConfigs = (Iterable)((List)configs);

         KopConfigBuilder patched;
         // Elements are added in list order, and a BizConfig that appears twice is added twice. A
         // null element throws at the checkNotNull below.
         for (Object element : bizConfigs) {
            BizConfig bizConfig = (BizConfig)element;
            Intrinsics.checkNotNull(bizConfig);
            result = PatchProxy.applyOneRefs(bizConfig, builder, KopConfigBuilder.class, "14");
            if (result != PatchProxyResult.class) {
               patched = (KopConfigBuilder)result;
            } else {
               Intrinsics.checkNotNullParameter(bizConfig, "bizConfig");
               // mBizConfigs is the same list later handed to CacheConfig, so these additions are
               // exactly what the config receives.
               builder.mBizConfigs.add(bizConfig);
            }
         }

         // Build hook: a patched CacheConfig is returned directly. Otherwise the builder's fields
         // are read and checked one by one.
         result = PatchProxy.apply(builder, KopConfigBuilder.class, "15");
         CacheConfig config;
         if (result != PatchProxyResult.class) {
            config = (CacheConfig)result;
         } else {
            // Required fields are checked in this order. The first one left null makes
            // throwUninitializedPropertyAccessException throw an
            // UninitializedPropertyAccessException naming it, so no CacheConfig is constructed
            // with a missing service. Example: if only mStatService were null, the context, app
            // service and both schedulers pass, and the exception names mStatService.
            Context mContext = builder.mContext;
            if (mContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
               mContext = null;
            }

            KopBridge appService = builder.mAppService;
            if (appService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAppService");
               appService = null;
            }

            Scheduler mNormalIoScheduler = builder.mNormalIoScheduler;
            if (mNormalIoScheduler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mNormalIoScheduler");
               mNormalIoScheduler = null;
            }

            Scheduler mHighIoScheduler = builder.mHighIoScheduler;
            if (mHighIoScheduler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mHighIoScheduler");
               mHighIoScheduler = null;
            }

            KeyValueWriter statService = builder.mStatService;
            if (statService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mStatService");
               statService = null;
            }

            Logger2 logService = builder.mLogService;
            if (logService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mLogService");
               logService = null;
            }

            ObjectCache switchService = builder.mSwitchService;
            if (switchService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mSwitchService");
               switchService = null;
            }

            SharedPreferencesHelper mSharedPreferencesService = builder.mSharedPreferencesService;
            if (mSharedPreferencesService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferencesService");
               mSharedPreferencesService = null;
            }

            ApiServiceProvider mRequestService = builder.mRequestService;
            if (mRequestService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mRequestService");
               mRequestService = null;
            }

            DownloadTaskFactory mDownloadService = builder.mDownloadService;
            if (mDownloadService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mDownloadService");
               mDownloadService = null;
            }

            FeatureRegistry mPresetService = builder.mPresetService;
            if (mPresetService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPresetService");
               mPresetService = null;
            }

            PreloadChecker mPreloadConfig = builder.mPreloadConfig;
            if (mPreloadConfig == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPreloadConfig");
               mPreloadConfig = null;
            }

            TaskStateListener mMarkService = builder.mMarkService;
            if (mMarkService == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mMarkService");
               mMarkService = null;
            }

            // mBizConfigs is not checked, so an empty list from the factory still reaches the
            // constructor.
            List mBizConfigs = builder.mBizConfigs;
            config = new CacheConfig(
               mContext,
               appService,
               mNormalIoScheduler,
               mHighIoScheduler,
               statService,
               logService,
               switchService,
               mSharedPreferencesService,
               mRequestService,
               mDownloadService,
               mPresetService,
               mPreloadConfig,
               mMarkService,
               mBizConfigs,
               null
            );
         }

         // Either the patched config or the one just built; each unpatched call returns a new
         // object.
         return config;
      }
   }
}
