/*
 * Holds the fourteen parts that the offline bundle cache takes from the app, each in a final
 * public field that the constructor sets once. A second constructor takes an extra marker argument
 * and only forwards the rest to the first. KopConfigBuilder gathers the same parts in mutable
 * public fields, some under other names. Three getters return the context, log and switch service
 * besides their public fields.
 */
package app.offlinecache;

import android.content.Context;

import bizconfig.BizConfig;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

/**
 * What the offline bundle cache needs from the app: context, the host bridge, two io schedulers,
 * stats, log, switches, preferences, requests, downloads, preset bundles, the preload gate, the
 * bundle-state listener and the business types.
 */
public final class CacheConfig {
    public final Context context;
    public final KopBridge appService;
    public final Scheduler normalIoScheduler;
    /**
     * Both are plain RxJava Schedulers taken as given. Nothing here checks that they differ, so
     * one scheduler may fill both.
     */
    public final Scheduler highIoScheduler;
    public final KeyValueWriter statisticsService;
    public final Logger2 logService;
    public final ObjectCache switchService;
    public final SharedPreferencesHelper preferenceService;
    public final ApiServiceProvider requestService;
    public final DownloadTaskFactory downloadService;
    public final FeatureRegistry embedService;
    public final PreloadChecker preloadService;
    public final TaskStateListener assetMarkService;
    public final List<BizConfig> bizConfigs;

    /**
     * Stores each argument as given, in field order, with no checks. A null part stays null until
     * the cache uses it, and bizConfigs keeps the caller's list rather than a copy.
     */
    public CacheConfig(Context context, KopBridge appService, Scheduler normalIoScheduler, Scheduler highIoScheduler,
            KeyValueWriter statisticsService, Logger2 logService, ObjectCache switchService,
            SharedPreferencesHelper preferenceService, ApiServiceProvider requestService,
            DownloadTaskFactory downloadService, FeatureRegistry embedService, PreloadChecker preloadService,
            TaskStateListener assetMarkService, List<BizConfig> bizConfigs) {
        this.context = context;
        this.appService = appService;
        this.normalIoScheduler = normalIoScheduler;
        this.highIoScheduler = highIoScheduler;
        this.statisticsService = statisticsService;
        this.logService = logService;
        this.switchService = switchService;
        this.preferenceService = preferenceService;
        this.requestService = requestService;
        this.downloadService = downloadService;
        this.embedService = embedService;
        this.preloadService = preloadService;
        this.assetMarkService = assetMarkService;
        this.bizConfigs = bizConfigs;
    }

    /** The same config; the marker only tells this overload apart. */
    public CacheConfig(Context context, KopBridge appService, Scheduler normalIoScheduler, Scheduler highIoScheduler,
            KeyValueWriter statisticsService, Logger2 logService, ObjectCache switchService,
            SharedPreferencesHelper preferenceService, ApiServiceProvider requestService,
            DownloadTaskFactory downloadService, FeatureRegistry embedService, PreloadChecker preloadService,
            TaskStateListener assetMarkService, List<BizConfig> bizConfigs, DefaultConstructorMarker marker) {
        // The marker is never read, so the result is the same as from the plain constructor
        // whatever is passed for it.
        this(context, appService, normalIoScheduler, highIoScheduler, statisticsService, logService, switchService,
                preferenceService, requestService, downloadService, embedService, preloadService, assetMarkService,
                bizConfigs);
    }

    /** Collects the config's parts one by one; each but the business types must be set before it is built. */
    public static final class KopConfigBuilder {
        /**
         * Builder names differ from the config's: mStatService matches statisticsService,
         * mPresetService matches embedService, mPreloadConfig matches preloadService, mMarkService
         * matches assetMarkService and mSharedPreferencesService matches preferenceService. Keep
         * this mapping when copying parts across.
         */
        public Context mContext;
        public KopBridge mAppService;
        public Scheduler mNormalIoScheduler;
        public Scheduler mHighIoScheduler;
        public KeyValueWriter mStatService;
        public Logger2 mLogService;
        public ObjectCache mSwitchService;
        public SharedPreferencesHelper mSharedPreferencesService;
        public ApiServiceProvider mRequestService;
        public DownloadTaskFactory mDownloadService;
        public FeatureRegistry mPresetService;
        public PreloadChecker mPreloadConfig;
        public TaskStateListener mMarkService;
        /**
         * This is the only part created up front. Business types are added to this final list
         * instead of assigned, so it starts empty and is never null.
         */
        public final List<BizConfig> mBizConfigs = new ArrayList<>();
    }

    /**
     * Returns the same object as the public field. Only the context, log and switch service have
     * getters.
     */
    public Context getContext() {
        return context;
    }

    public Logger2 getLogService() {
        return logService;
    }

    public ObjectCache getSwitchService() {
        return switchService;
    }
}
