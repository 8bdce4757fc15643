/*
 * Adapts the app's cache, preload and bundle services to KopBridge. Through it KOP can ask whether
 * cleaning is enabled and ready, which disk paths under a root may be cleaned, and whether a
 * single bundle is cleanable. Most methods first ask PatchProxy for a patched result under their
 * own key and use it whenever the answer is not the PatchProxyResult.class sentinel; only
 * otherwise does the real logic run. queryRecords filters caller-supplied path records against
 * protected paths and an expiry window, while updateRecord turns a bundle into a download message
 * and lets PreloadManager's policy decide. The enabled flag is computed once through a lazy holder
 * built in the constructor.
 */
package app.preload.download;

import android.widget.Toast;

import com.kwai.framework.cache.FrameworkCache;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadPriority;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.monitor.MonitorManager;

import org.jetbrains.annotations.NotNull;

import app.cache.CacheEntryList;
import app.cache.config.CacheConfig2;
import app.cache.preload.PreloadManager;
import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;
import app.path.PathUtils;
import app.preload.PreloadControlConfig;

import bundle.BundleInfo;

import cache.service.CacheService;

import env.AppEnvironment;
import util.FeatureUtil;

import diskcache.control.DDCCacheManager;

import kds.ude.BundleInfoProvider;
import kds.ude.UdeBundleCache;
import kds.ude.UdeCacheRegistry;
import kds.ude.UdeUtils;

import kop.KopFlags;
import kop.KopLog;
import kop.download.KopBridge;

import locator.ServiceLocator;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import env.AppEnvironment;
import env.AppLaunchState;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class KwaiKopCacheCleaner implements KopBridge {
    /**
     * Holds the flag produced by CleanGateSupplier. The lazy value is computed on the first
     * getValue call and then reused, so a later change to KopFlags does not alter what isEnabled
     * returns.
     */
    @NotNull
    public Lazy lazyFlag;

    /**
     * Runnable that shows the stored text as a short toast using the application context;
     * clearRecords runs it through FeatureUtil.runOnUiThread rather than calling Toast from the
     * current thread.
     */
    public static final class ToastRunnable implements Runnable {
        public final String text;

        @Override
        public final void run() {
            // A true result from applyVoid means a patch handled the call, so the toast is
            // skipped.
            if (!PatchProxy.applyVoid(this, ToastRunnable.class, "1")) {
                Toast.makeText(AppEnvironment.appContext, this.text, Toast.LENGTH_SHORT).show();
            }
        }

        public ToastRunnable(String message) {
            this.text = message;
        }
    }

    @Override
    public long getAppCreateTime() {
        return AppLaunchState.appCreateTime;
    }

    @Override
    public long getAppLaunchFinishTime() {
        return AppLaunchState.appLaunchFinishTime;
    }

    /**
     * lazyFlag is only created when no patch handles construction; the supplier is not invoked
     * here, only when the flag is first read.
     */
    public KwaiKopCacheCleaner() {
        if (!PatchProxy.applyVoid(this, KwaiKopCacheCleaner.class, "1")) {
            this.lazyFlag = LazyKt.lazy(CleanGateSupplier.INSTANCE);
        }
    }

    /**
     * Key "6" can override the whole answer and key "2" only the flag value. With neither patched,
     * the result is the lazily cached CleanGateSupplier value, which is true when KopFlags reports
     * itself disabled.
     */
    @Override
    public boolean isEnabled() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        Object flagValue = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "2");
        if (flagValue == PatchProxyResult.class) {
            flagValue = this.lazyFlag.getValue();
        }
        return ((Boolean) flagValue).booleanValue();
    }

    /**
     * Ready means the FrameworkCache obtained from ServiceLocator reports it is not busy, unless a
     * patch under key "5" supplies the answer.
     */
    @Override
    public boolean isReady() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "5");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : !((FrameworkCache) ServiceLocator.get(1596841652)).isBusy();
    }

    /**
     * Returns an empty map unless a patch under key "3" supplies one.
     */
    @Override
    @NotNull
    public Map<String, String> getFeatsVersion() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "3");
        return apply != PatchProxyResult.class ? (Map) apply : MapsKt.emptyMap();
    }

    /**
     * Removes nothing; the only effect is that the given text may be shown as a toast. With no
     * patch under KopFlags key "1", that happens when KopFlags is enabled and the app runs on a
     * test channel; a patched value replaces that whole condition.
     */
    @Override
    public void clearRecords(@NotNull String toastText) {
        if (!PatchProxy.applyVoidOneRefs(toastText, this, KwaiKopCacheCleaner.class, "9")) {
            Intrinsics.checkNotNullParameter(toastText, "text");
            KopFlags kopFlags = KopFlags.INSTANCE;
            Objects.requireNonNull(kopFlags);
            Object apply = PatchProxy.apply(kopFlags, KopFlags.class, "1");
            boolean showToast = true;
            // Example: unpatched, with KopFlags enabled but not on a test channel, !true || !false
            // is true, so showToast becomes false.
            if (apply != PatchProxyResult.class ? !((Boolean) apply).booleanValue() : !kopFlags.isEnabled() || !AppEnvironment.get().isTestChannel()) {
                showToast = false;
            }
            if (showToast) {
                FeatureUtil.runOnUiThread(new ToastRunnable(toastText));
            }
        }
    }

    /**
     * Reports whether UdeUtils says the bundle's id should be preloaded for bizType; nothing is
     * stored by this method.
     */
    @Override
    public boolean insertRecord(@NotNull String bizType, @NotNull BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KwaiKopCacheCleaner.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
        return UdeUtils.INSTANCE.shouldPreload(bizType, bundleInfo.getBundleId());
    }

    /**
     * Returns the subset of pathInfoList entries that may be deleted under rootPath, keeping the
     * original map objects. Each entry needs a String "path", a numeric "lastUsedTime" compared
     * against the current time in seconds, and a Boolean "isWhitelist". An empty list comes back
     * when monitoring is off, when CacheService is on, or when the path's config does not set
     * enableClearCache to true.
     */
    @Override
    @NotNull
    public List<Map<String, Object>> queryRecords(@NotNull String rootPath, @NotNull List<? extends Map<String, ? extends Object>> pathInfoList) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(rootPath, pathInfoList, this, KwaiKopCacheCleaner.class, "7");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (List) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        Intrinsics.checkNotNullParameter(pathInfoList, "pathInfoList");
        CacheService cacheService = CacheService.instance;
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        Intrinsics.checkNotNullParameter(pathInfoList, "pathInfoList");
        // Nothing is offered for cleaning unless monitoring is on and CacheService is not.
        if (!MonitorManager.isEnabled() || CacheService.instance.isEnabled()) {
            return CollectionsKt.emptyList();
        }
        CacheService sharedCacheService = CacheService.instance;
        // The trimmed root is used in three places below: as the config lookup key, as the
        // statsCache key, and as the prefix length for relative keys.
        String trimTrailingSeparator = sharedCacheService.trimTrailingSeparator(rootPath);
        Intrinsics.checkNotNullParameter(trimTrailingSeparator, "rootPath");
        Intrinsics.checkNotNullParameter(pathInfoList, "pathInfoList");
        CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, trimTrailingSeparator, false, 2, null);
        ArrayList cleanableEntries = new ArrayList<>();
        // A null enableClearCache counts the same as false.
        if (!Intrinsics.areEqual(config.enableClearCache, Boolean.TRUE)) {
            return CollectionsKt.emptyList();
        }
        DDCCacheManager dDCCacheManager = DDCCacheManager.instance;
        Objects.requireNonNull(dDCCacheManager);
        Intrinsics.checkNotNullParameter(trimTrailingSeparator, "path");
        // Paths recorded for this root in statsCache; a missing entry or a null list becomes an
        // empty list.
        CacheEntryList cacheEntryList = DDCCacheManager.statsCache.get(trimTrailingSeparator);
        List statsPaths = cacheEntryList != null ? cacheEntryList.getPaths(false) : null;
        if (statsPaths == null) {
            statsPaths = CollectionsKt.emptyList();
        }
        // Preload paths are read once and kept in DDCCacheManager.cachePaths. Once that field
        // holds a list, even an empty one, later calls reuse it without reading statsCache again.
        if (DDCCacheManager.cachePaths == null) {
            CacheEntryList preloadEntryList = DDCCacheManager.statsCache.get("KwaiDDCPreloadManager");
            List<String> paths = preloadEntryList != null ? preloadEntryList.getPaths(false) : null;
            if (paths == null) {
                paths = CollectionsKt.emptyList();
            }
            DDCCacheManager.cachePaths = paths;
        }
        List<String> preloadPaths = DDCCacheManager.cachePaths;
        if (preloadPaths == null) {
            preloadPaths = CollectionsKt.emptyList();
        }
        // Joins stats, preload and white paths without duplicates; every path in this list is
        // protected from cleaning.
        List cachedPaths = CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.plus(statsPaths, preloadPaths), DDCCacheManager.whitePaths));
        PathUtils pathUtil = PathUtils.INSTANCE;
        List<String> blackListPatterns = config.compressBlackList;
        if (blackListPatterns == null) {
            blackListPatterns = CollectionsKt.emptyList();
        }
        CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
        // Blacklist patterns are made concrete by replacing the "/innerPackage" and
        // "/sdCardPackage" prefixes with the real roots from CacheBlackListSource. They are then
        // merged with the cached paths into a set, so each entry needs only one lookup.
        Set<String> protectedPaths = CollectionsKt.toSet(CollectionsKt.distinct(CollectionsKt.plus(cachedPaths, pathUtil.replacePrefixes(blackListPatterns, "/innerPackage", cacheBlackListSource.getInnerPackageRoot(), "/sdCardPackage", cacheBlackListSource.getSdCardPackageRoot()))));
        long nowSeconds = System.currentTimeMillis() / 1000;
        Integer dayLimit = config.expiredDayLimit;
        // Converts the day limit to seconds. A missing limit gives 0, so any entry last used
        // before the current second is expired. Example: 7 days gives 7 * 86400 = 604800 seconds.
        int expiredSeconds = (dayLimit != null ? dayLimit.intValue() : 0) * 24 * 60 * 60;
        for (Map<String, ? extends Object> map : pathInfoList) {
            Object pathValue = map.get("path");
            String entryPath = pathValue instanceof String ? (String) pathValue : null;
            Object lastUsedValue = map.get("lastUsedTime");
            // Accepts any Number: a Long is used as is, an Integer is widened, and other Number
            // types go through longValue. Anything else leaves the value null and the entry is
            // skipped.
            Long lastUsedTime = lastUsedValue instanceof Long ? (Long) lastUsedValue : lastUsedValue instanceof Integer ? Long.valueOf((long) ((Number) lastUsedValue).intValue()) : lastUsedValue instanceof Number ? Long.valueOf(((Number) lastUsedValue).longValue()) : null;
            Object whitelistValue = map.get("isWhitelist");
            Boolean isWhitelist = whitelistValue instanceof Boolean ? (Boolean) whitelistValue : null;
            if (entryPath != null && lastUsedTime != null && isWhitelist != null) {
                boolean isProtected = protectedPaths.contains(entryPath);
                // The comparison is strictly greater. With a 3-day limit (259200 s), an entry used
                // 259200 s ago is not yet expired, while one used 259201 s ago is.
                boolean expired = nowSeconds - lastUsedTime.longValue() > ((long) expiredSeconds);
                boolean tracked;
                // The relative key is whatever follows the first root-length characters of the
                // path, with slashes trimmed by PathUtils. For example, root "/data/c" and path
                // "/data/c/img/a" give "/img/a" before trimming. A path no longer than the root
                // yields no key and counts as untracked.
                if (entryPath.length() > trimTrailingSeparator.length()) {
                    DDCCacheManager accessTracker = DDCCacheManager.instance;
                    PathUtils pathUtils = PathUtils.INSTANCE;
                    String substring = entryPath.substring(trimTrailingSeparator.length());
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    tracked = accessTracker.isKeyAccessed(trimTrailingSeparator, pathUtils.trimSlashes(substring));
                } else {
                    tracked = false;
                }
                // Cleanable when not protected, expired or no longer tracked, and flagged as whitelist
                if (!isProtected && (expired || !tracked) && isWhitelist.booleanValue()) {
                    cleanableEntries.add(map);
                }
            } else {
                // Entries with a missing or wrongly typed field are left out of the result; the
                // toString value is discarded.
                map.toString();
            }
        }
        return cleanableEntries;
    }

    /**
     * Decides whether one bundle is cleanable. A patch under key "4" returns its answer before
     * anything else runs. A patch under UdeUtils key "3" replaces only the decision, which is
     * still logged at the end.
     */
    @Override
    public boolean updateRecord(@NotNull String bizType, @NotNull BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(bizType, bundleInfo, this, KwaiKopCacheCleaner.class, "4");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
        UdeUtils udeUtils = UdeUtils.INSTANCE;
        Objects.requireNonNull(udeUtils);
        Object udePatchResult = PatchProxy.applyTwoRefs(bizType, bundleInfo, udeUtils, UdeUtils.class, "3");
        boolean cleanable;
        if (udePatchResult != PatchProxyResult.class) {
            cleanable = ((Boolean) udePatchResult).booleanValue();
        } else {
            Intrinsics.checkNotNullParameter(bizType, "bizType");
            Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
            UdeBundleCache bundleCache = UdeCacheRegistry.INSTANCE.findByBizType(bizType);
            // No registered cache for bizType, or cleaning disabled on it, means the bundle is not
            // cleanable.
            if (bundleCache != null ? bundleCache.isCacheCleaningEnabled() : false) {
                String key = bundleInfo.getBundleId();
                boolean shouldPreload = udeUtils.shouldPreload(bizType, key);
                // Describes the bundle for the policy check with the cache root, its id as key,
                // the ftList from BundleInfoProvider, BACKGROUND priority and a fixed bizType. The
                // custom params carry the last load time as a string and the shouldPreload result
                // as isWhitelist.
                Pair[] pairs = new Pair[6];
                pairs[0] = TuplesKt.to("diskCachePath", bundleCache.getRootPath());
                pairs[1] = TuplesKt.to("diskCacheKey", key);
                BundleInfoProvider bundleInfoProvider = BundleInfoProvider.INSTANCE;
                pairs[2] = TuplesKt.to("ftList", bundleInfoProvider.getBundleList(bizType, key));
                pairs[3] = TuplesKt.to("downloadPriority", Integer.valueOf(KwaiDDCDownloadPriority.BACKGROUND.getValue()));
                pairs[4] = TuplesKt.to("bizType", "ksl_kxb");
                pairs[5] = TuplesKt.to("customParams", MapsKt.mapOf(TuplesKt.to("lastAccessTime", String.valueOf(bundleInfoProvider.getLatestLoadTime(bizType, key))), TuplesKt.to("isWhitelist", Boolean.valueOf(shouldPreload))));
                Map params = MapsKt.mutableMapOf(pairs);
                int totalRange = bundleInfoProvider.getTotalCount(bizType);
                int topNRange = bundleInfoProvider.getTopCount(bizType);
                int curRange = bundleInfoProvider.getRankIndex(bizType, key);
                // The ranking fields are added only when all three are valid; otherwise the
                // message below gets -1 for each. Example: total 50, top 10 and rank 3 are all
                // passed, but a rank of -1 drops all three.
                if (totalRange > 0 && topNRange > 0 && curRange > -1) {
                    params.put("totalRange", Integer.valueOf(totalRange));
                    params.put("topNRange", Integer.valueOf(topNRange));
                    params.put("curRange", Integer.valueOf(curRange));
                }
                PreloadManager preloadManager = PreloadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(params, "params");
                PreloadControlConfig preloadControlConfig = null;
                // Copies params into the message field by field, using defaults for missing or
                // wrongly typed values: empty strings, "NULL" for the cache key, -1 for numbers,
                // false for isActivity and new empty collections. bizFt, downloadUrl, isActivity,
                // activityExpireTime and diskDDCCachePath are never put into params here, so they
                // always take those defaults.
                KwaiDDCDownloadBizMessage kwaiDDCDownloadBizMessage = new KwaiDDCDownloadBizMessage();
                Object rawBizType = params.get("bizType");
                String bizTypeValue = rawBizType instanceof String ? (String) rawBizType : null;
                if (bizTypeValue == null) {
                    bizTypeValue = "";
                }
                kwaiDDCDownloadBizMessage.setBizType(bizTypeValue);
                Object rawBizFt = params.get("bizFt");
                String bizFtValue = rawBizFt instanceof String ? (String) rawBizFt : null;
                if (bizFtValue == null) {
                    bizFtValue = "";
                }
                kwaiDDCDownloadBizMessage.setBizFt(bizFtValue);
                Object rawDownloadUrl = params.get("downloadUrl");
                String downloadUrlValue = rawDownloadUrl instanceof String ? (String) rawDownloadUrl : null;
                if (downloadUrlValue == null) {
                    downloadUrlValue = "";
                }
                kwaiDDCDownloadBizMessage.setDownloadUrl(downloadUrlValue);
                Object rawFtList = params.get("ftList");
                List ftListValue = rawFtList instanceof List ? (List) rawFtList : null;
                if (ftListValue == null) {
                    ftListValue = new ArrayList();
                }
                kwaiDDCDownloadBizMessage.setFtList(ftListValue);
                Object rawDiskCachePath = params.get("diskCachePath");
                String diskCachePathValue = rawDiskCachePath instanceof String ? (String) rawDiskCachePath : null;
                if (diskCachePathValue == null) {
                    diskCachePathValue = "";
                }
                kwaiDDCDownloadBizMessage.setDiskCachePath(diskCachePathValue);
                Object rawDiskCacheKey = params.get("diskCacheKey");
                String diskCacheKeyValue = rawDiskCacheKey instanceof String ? (String) rawDiskCacheKey : null;
                if (diskCacheKeyValue == null) {
                    diskCacheKeyValue = "NULL";
                }
                kwaiDDCDownloadBizMessage.setDiskCacheKey(diskCacheKeyValue);
                Object rawIsActivity = params.get("isActivity");
                Boolean isActivityValue = rawIsActivity instanceof Boolean ? (Boolean) rawIsActivity : null;
                kwaiDDCDownloadBizMessage.setActivity(isActivityValue != null ? isActivityValue.booleanValue() : false);
                Object rawActivityExpireTime = params.get("activityExpireTime");
                Long activityExpireTimeValue = rawActivityExpireTime instanceof Long ? (Long) rawActivityExpireTime : null;
                kwaiDDCDownloadBizMessage.setActivityExpireTime(activityExpireTimeValue != null ? activityExpireTimeValue.longValue() : -1);
                Object rawTotalRange = params.get("totalRange");
                Integer totalRangeValue = rawTotalRange instanceof Integer ? (Integer) rawTotalRange : null;
                kwaiDDCDownloadBizMessage.setTotalRange(totalRangeValue != null ? totalRangeValue.intValue() : -1);
                Object rawTopNRange = params.get("topNRange");
                Integer topNRangeValue = rawTopNRange instanceof Integer ? (Integer) rawTopNRange : null;
                kwaiDDCDownloadBizMessage.setTopNRange(topNRangeValue != null ? topNRangeValue.intValue() : -1);
                Object rawCurRange = params.get("curRange");
                Integer curRangeValue = rawCurRange instanceof Integer ? (Integer) rawCurRange : null;
                kwaiDDCDownloadBizMessage.setCurRange(curRangeValue != null ? curRangeValue.intValue() : -1);
                Object rawDiskDDCCachePath = params.get("diskDDCCachePath");
                String diskDDCCachePathValue = rawDiskDDCCachePath instanceof String ? (String) rawDiskDDCCachePath : null;
                if (diskDDCCachePathValue == null) {
                    diskDDCCachePathValue = "";
                }
                kwaiDDCDownloadBizMessage.setDiskDDCCachePath(diskDDCCachePathValue);
                Object rawDownloadPriority = params.get("downloadPriority");
                Integer downloadPriorityValue = rawDownloadPriority instanceof Integer ? (Integer) rawDownloadPriority : null;
                kwaiDDCDownloadBizMessage.setDownloadPriority(downloadPriorityValue != null ? downloadPriorityValue.intValue() : -1);
                Object rawCustomParams = params.get("customParams");
                Map customParamsValue = rawCustomParams instanceof Map ? (Map) rawCustomParams : null;
                if (customParamsValue == null) {
                    customParamsValue = new HashMap();
                }
                kwaiDDCDownloadBizMessage.setCustomParams(customParamsValue);
                // Nothing counts as cleanable until PreloadManager has finished initialising.
                if (!PreloadManager.initialized.get()) {
                    KLogger.warn("KwaiDDCPreloadManager", "[isCleanableWithParams] init not success，不可清理");
                    cleanable = false;
                } else {
                    PreloadControlConfig controlConfig = PreloadManager.sPreloadControlConfig;
                    // throwUninitializedPropertyAccessException throws, so an unset config ends
                    // the call with an exception instead of reaching the null assignment.
                    if (controlConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                        controlConfig = null;
                    }
                    if (!controlConfig.getEnableControl()) {
                        KLogger.d("KwaiDDCPreloadManager", "[isCleanableWithParams] don't enable preload control，不可清理");
                        cleanable = false;
                    } else {
                        PreloadControlConfig logConfig = PreloadManager.sPreloadControlConfig;
                        if (logConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                            logConfig = null;
                        }
                        if (logConfig.getEnablePrintLog()) {
                            KLogger.d("KwaiDDCPreloadManager", "[isCleanableWithParams] params: " + PreloadManager.gson.toJson(kwaiDDCDownloadBizMessage));
                        }
                        // Only a priority that isLowPriority accepts can be cleaned; the value
                        // checked is the BACKGROUND priority set above.
                        if (!preloadManager.isLowPriority(kwaiDDCDownloadBizMessage.getDownloadPriority())) {
                            PreloadControlConfig priorityLogConfig = PreloadManager.sPreloadControlConfig;
                            if (priorityLogConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                            } else {
                                preloadControlConfig = priorityLogConfig;
                            }
                            if (preloadControlConfig.getEnablePrintLog()) {
                                KLogger.d("KwaiDDCPreloadManager", "[isCleanableWithParams] 非预下载请求，不可清理，priority: " + kwaiDDCDownloadBizMessage.getDownloadPriority());
                            }
                            cleanable = false;
                        } else if (preloadManager.checkPreloadPolicy(kwaiDDCDownloadBizMessage, false, "isCleanableWithParams") < 0) {
                            cleanable = true;
                        } else {
                            cleanable = false;
                        }
                    }
                }
            } else {
                cleanable = false;
            }
        }
        // Every outcome that reaches this point is logged, including a patched UdeUtils result.
        KopLog.INSTANCE.log("KwaiKopAppService", bundleInfo.getBundleId() + " is cleanable: " + cleanable);
        return cleanable;
    }
}
