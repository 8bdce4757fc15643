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

/**
 * KopBridge implementation that answers the enable gate, readiness, and which cached records or
 * bundles may be cleaned.
 */
public final class KwaiKopCacheCleaner implements KopBridge {
    @NotNull
    public Lazy lazyFlag;

    public static final class ToastRunnable implements Runnable {
        public final String text;

        @Override
        public final void run() {
            if (!PatchProxy.applyVoid(this, ToastRunnable.class, "1")) {
                Toast.makeText(AppEnvironment.appContext, this.text, 0).show();
            }
        }

        public ToastRunnable(String str) {
            this.text = str;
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

    public KwaiKopCacheCleaner() {
        if (!PatchProxy.applyVoid(this, KwaiKopCacheCleaner.class, "1")) {
            // isEnabled returns the value of lazyFlag, which is built from CleanGateSupplier.
            this.lazyFlag = LazyKt.lazy(CleanGateSupplier.INSTANCE);
        }
    }

    @Override
    public boolean isEnabled() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // There are two patch points: slot "6" replaces the whole answer, and slot "2" replaces
        // only the flag value.
        Object apply2 = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "2");
        if (apply2 == PatchProxyResult.class) {
            apply2 = this.lazyFlag.getValue();
        }
        return ((Boolean) apply2).booleanValue();
    }

    @Override
    public boolean isReady() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "5");
        // Ready only while the FrameworkCache service is not busy.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : !((FrameworkCache) ServiceLocator.get(1596841652)).isBusy();
    }

    @Override
    @NotNull
    public Map<String, String> getFeatsVersion() {
        Object apply = PatchProxy.apply(this, KwaiKopCacheCleaner.class, "3");
        return apply != PatchProxyResult.class ? (Map) apply : MapsKt.emptyMap();
    }

    @Override
    public void clearRecords(@NotNull String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, KwaiKopCacheCleaner.class, "9")) {
            Intrinsics.checkNotNullParameter(str, "text");
            KopFlags kopFlags = KopFlags.INSTANCE;
            Objects.requireNonNull(kopFlags);
            Object apply = PatchProxy.apply(kopFlags, KopFlags.class, "1");
            boolean showToast = true;
            // A patch for KopFlags slot "1" decides on its own. Otherwise the text shows only when
            // KopFlags is enabled on a test channel.
            if (apply != PatchProxyResult.class ? !((Boolean) apply).booleanValue() : !kopFlags.isEnabled() || !AppEnvironment.get().isTestChannel()) {
                showToast = false;
            }
            if (showToast) {
                // A Toast must be created on the UI thread, so it is posted there whatever thread
                // calls this.
                FeatureUtil.runOnUiThread(new ToastRunnable(str));
            }
        }
    }

    @Override
    public boolean insertRecord(@NotNull String str, @NotNull BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(str, bundleInfo, this, KwaiKopCacheCleaner.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(str, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
        // No record is stored here; the result is only whether this bundle key should be preloaded
        // for the bizType.
        return UdeUtils.INSTANCE.shouldPreload(str, bundleInfo.getBundleId());
    }

    @Override
    @NotNull
    public List<Map<String, Object>> queryRecords(@NotNull String str, @NotNull List<? extends Map<String, ? extends Object>> list) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(str, list, this, KwaiKopCacheCleaner.class, "7");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (List) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(str, "rootPath");
        Intrinsics.checkNotNullParameter(list, "pathInfoList");
        CacheService cacheService = CacheService.instance;
        Intrinsics.checkNotNullParameter(str, "rootPath");
        Intrinsics.checkNotNullParameter(list, "pathInfoList");
        // Nothing is offered for cleaning unless monitoring is on and CacheService is not.
        if (!MonitorManager.isEnabled() || CacheService.instance.isEnabled()) {
            return CollectionsKt.emptyList();
        }
        CacheService cacheService2 = CacheService.instance;
        // The trimmed root is used both for the config lookup and as the prefix cut from each
        // entry path below.
        String trimTrailingSeparator = cacheService2.trimTrailingSeparator(str);
        Intrinsics.checkNotNullParameter(trimTrailingSeparator, "rootPath");
        Intrinsics.checkNotNullParameter(list, "pathInfoList");
        CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, trimTrailingSeparator, false, 2, null);
        ArrayList arrayList = new ArrayList<>();
        // Only an explicit TRUE allows cleaning; a null enableClearCache counts as off.
        if (!Intrinsics.areEqual(config.enableClearCache, Boolean.TRUE)) {
            return CollectionsKt.emptyList();
        }
        DDCCacheManager dDCCacheManager = DDCCacheManager.instance;
        Objects.requireNonNull(dDCCacheManager);
        Intrinsics.checkNotNullParameter(trimTrailingSeparator, "path");
        CacheEntryList cacheEntryList = DDCCacheManager.statsCache.get(trimTrailingSeparator);
        List list3 = cacheEntryList != null ? cacheEntryList.getPaths(false) : null;
        if (list3 == null) {
            list3 = CollectionsKt.emptyList();
        }
        // cachePaths is read once from the "KwaiDDCPreloadManager" stats entry and kept
        // statically. Later calls reuse it even if those stats change.
        if (DDCCacheManager.cachePaths == null) {
            CacheEntryList cacheEntryList2 = DDCCacheManager.statsCache.get("KwaiDDCPreloadManager");
            List<String> paths = cacheEntryList2 != null ? cacheEntryList2.getPaths(false) : null;
            if (paths == null) {
                paths = CollectionsKt.emptyList();
            }
            DDCCacheManager.cachePaths = paths;
        }
        List<String> list4 = DDCCacheManager.cachePaths;
        if (list4 == null) {
            list4 = CollectionsKt.emptyList();
        }
        List cachedPaths = CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.plus(list3, list4), DDCCacheManager.whitePaths));
        PathUtils pathUtil = PathUtils.INSTANCE;
        List<String> list5 = config.compressBlackList;
        if (list5 == null) {
            list5 = CollectionsKt.emptyList();
        }
        CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
        // Any entry whose path is in protectedPaths is never returned.
        Set<String> protectedPaths = CollectionsKt.toSet(CollectionsKt.distinct(CollectionsKt.plus(cachedPaths, pathUtil.replacePrefixes(list5, "/innerPackage", cacheBlackListSource.getInnerPackageRoot(), "/sdCardPackage", cacheBlackListSource.getSdCardPackageRoot()))));
        // Time is in seconds, so lastUsedTime is compared as epoch seconds.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        Integer num = config.expiredDayLimit;
        // The day limit is converted to seconds, e.g. 7 days gives 604800. A null limit gives 0,
        // so any lastUsedTime before now counts as expired.
        int intValue = (num != null ? num.intValue() : 0) * 24 * 60 * 60;
        for (Map<String, ? extends Object> map : list) {
            Object obj = map.get("path");
            String str2 = obj instanceof String ? (String) obj : null;
            Object obj2 = map.get("lastUsedTime");
            // lastUsedTime may be a Long, an Integer or any other Number; longValue drops
            // fractions.
            Long valueOf = obj2 instanceof Long ? (Long) obj2 : obj2 instanceof Integer ? Long.valueOf((long) ((Number) obj2).intValue()) : obj2 instanceof Number ? Long.valueOf(((Number) obj2).longValue()) : null;
            Object obj3 = map.get("isWhitelist");
            Boolean bool = obj3 instanceof Boolean ? (Boolean) obj3 : null;
            // An entry missing path, lastUsedTime or isWhitelist, or holding one of another type,
            // is never returned.
            if (str2 != null && valueOf != null && bool != null) {
                boolean contains = protectedPaths.contains(str2);
                boolean expired = currentTimeMillis - valueOf.longValue() > ((long) intValue);
                boolean tracked;
                // Only paths longer than the root are checked for tracking. A path no longer than
                // the root counts as untracked.
                if (str2.length() > trimTrailingSeparator.length()) {
                    DDCCacheManager dDCCacheManager2 = DDCCacheManager.instance;
                    PathUtils pathUtils = PathUtils.INSTANCE;
                    // The part after the first root-length characters is normalized before the
                    // tracking lookup.
                    String substring = str2.substring(trimTrailingSeparator.length());
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    tracked = dDCCacheManager2.isKeyAccessed(trimTrailingSeparator, pathUtils.trimSlashes(substring));
                } else {
                    tracked = false;
                }
                // Cleanable when not protected, expired or no longer tracked, and flagged as whitelist
                if (!contains && (expired || !tracked) && bool.booleanValue()) {
                    arrayList.add(map);
                }
            } else {
                map.toString();
            }
        }
        return arrayList;
    }

    @Override
    public boolean updateRecord(@NotNull String str, @NotNull BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(str, bundleInfo, this, KwaiKopCacheCleaner.class, "4");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(str, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
        UdeUtils udeUtils = UdeUtils.INSTANCE;
        Objects.requireNonNull(udeUtils);
        // A patch for UdeUtils slot "3" replaces the whole decision; the result is still logged at
        // the end.
        Object applyTwoRefs2 = PatchProxy.applyTwoRefs(str, bundleInfo, udeUtils, UdeUtils.class, "3");
        boolean cleanable;
        if (applyTwoRefs2 != PatchProxyResult.class) {
            cleanable = ((Boolean) applyTwoRefs2).booleanValue();
        } else {
            Intrinsics.checkNotNullParameter(str, "bizType");
            Intrinsics.checkNotNullParameter(bundleInfo, "bundle");
            UdeBundleCache findByBizType = UdeCacheRegistry.INSTANCE.findByBizType(str);
            if (findByBizType != null ? findByBizType.isCacheCleaningEnabled() : false) {
                String key = bundleInfo.getBundleId();
                boolean shouldPreload = udeUtils.shouldPreload(str, key);
                Pair[] pairs = new Pair[6];
                pairs[0] = TuplesKt.to("diskCachePath", findByBizType.getRootPath());
                pairs[1] = TuplesKt.to("diskCacheKey", key);
                BundleInfoProvider bundleInfoProvider = BundleInfoProvider.INSTANCE;
                pairs[2] = TuplesKt.to("ftList", bundleInfoProvider.getBundleList(str, key));
                // The priority is always BACKGROUND, so the low-priority check below depends only
                // on how PreloadManager classes BACKGROUND.
                pairs[3] = TuplesKt.to("downloadPriority", Integer.valueOf(KwaiDDCDownloadPriority.BACKGROUND.getValue()));
                // The bizType sent is always "ksl_kxb", not the caller's bizType.
                pairs[4] = TuplesKt.to("bizType", "ksl_kxb");
                // lastAccessTime is sent as a string. isWhitelist carries the shouldPreload
                // result.
                pairs[5] = TuplesKt.to("customParams", MapsKt.mapOf(TuplesKt.to("lastAccessTime", String.valueOf(bundleInfoProvider.getLatestLoadTime(str, key))), TuplesKt.to("isWhitelist", Boolean.valueOf(shouldPreload))));
                Map params = MapsKt.mutableMapOf(pairs);
                int totalRange = bundleInfoProvider.getTotalCount(str);
                int topNRange = bundleInfoProvider.getTopCount(str);
                int curRange = bundleInfoProvider.getRankIndex(str, key);
                // The ranges are sent only when all three are valid. For example, total 10, topN 3
                // and cur 0 are sent. If cur is -1, the message keeps -1 for all three.
                if (totalRange > 0 && topNRange > 0 && curRange > -1) {
                    params.put("totalRange", Integer.valueOf(totalRange));
                    params.put("topNRange", Integer.valueOf(topNRange));
                    params.put("curRange", Integer.valueOf(curRange));
                }
                PreloadManager preloadManager = PreloadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(params, "params");
                PreloadControlConfig preloadControlConfig = null;
                KwaiDDCDownloadBizMessage kwaiDDCDownloadBizMessage = new KwaiDDCDownloadBizMessage();
                Object obj = params.get("bizType");
                String str2 = obj instanceof String ? (String) obj : null;
                // bizFt, downloadUrl, isActivity, activityExpireTime and diskDDCCachePath are
                // never put in params. They therefore fall back to "", false, -1 and "".
                if (str2 == null) {
                    str2 = "";
                }
                kwaiDDCDownloadBizMessage.setBizType(str2);
                Object obj2 = params.get("bizFt");
                String str3 = obj2 instanceof String ? (String) obj2 : null;
                if (str3 == null) {
                    str3 = "";
                }
                kwaiDDCDownloadBizMessage.setBizFt(str3);
                Object obj3 = params.get("downloadUrl");
                String str4 = obj3 instanceof String ? (String) obj3 : null;
                if (str4 == null) {
                    str4 = "";
                }
                kwaiDDCDownloadBizMessage.setDownloadUrl(str4);
                Object obj4 = params.get("ftList");
                List list = obj4 instanceof List ? (List) obj4 : null;
                if (list == null) {
                    list = new ArrayList();
                }
                kwaiDDCDownloadBizMessage.setFtList(list);
                Object obj5 = params.get("diskCachePath");
                String str5 = obj5 instanceof String ? (String) obj5 : null;
                if (str5 == null) {
                    str5 = "";
                }
                kwaiDDCDownloadBizMessage.setDiskCachePath(str5);
                Object obj6 = params.get("diskCacheKey");
                String str6 = obj6 instanceof String ? (String) obj6 : null;
                if (str6 == null) {
                    // A missing disk cache key becomes the literal "NULL", not an empty string.
                    str6 = "NULL";
                }
                kwaiDDCDownloadBizMessage.setDiskCacheKey(str6);
                Object obj7 = params.get("isActivity");
                Boolean bool = obj7 instanceof Boolean ? (Boolean) obj7 : null;
                kwaiDDCDownloadBizMessage.setActivity(bool != null ? bool.booleanValue() : false);
                Object obj8 = params.get("activityExpireTime");
                Long l = obj8 instanceof Long ? (Long) obj8 : null;
                kwaiDDCDownloadBizMessage.setActivityExpireTime(l != null ? l.longValue() : -1);
                Object obj9 = params.get("totalRange");
                Integer num = obj9 instanceof Integer ? (Integer) obj9 : null;
                kwaiDDCDownloadBizMessage.setTotalRange(num != null ? num.intValue() : -1);
                Object obj10 = params.get("topNRange");
                Integer num2 = obj10 instanceof Integer ? (Integer) obj10 : null;
                kwaiDDCDownloadBizMessage.setTopNRange(num2 != null ? num2.intValue() : -1);
                Object obj11 = params.get("curRange");
                Integer num3 = obj11 instanceof Integer ? (Integer) obj11 : null;
                kwaiDDCDownloadBizMessage.setCurRange(num3 != null ? num3.intValue() : -1);
                Object obj12 = params.get("diskDDCCachePath");
                String str7 = obj12 instanceof String ? (String) obj12 : null;
                if (str7 == null) {
                    str7 = "";
                }
                kwaiDDCDownloadBizMessage.setDiskDDCCachePath(str7);
                Object obj13 = params.get("downloadPriority");
                Integer num4 = obj13 instanceof Integer ? (Integer) obj13 : null;
                kwaiDDCDownloadBizMessage.setDownloadPriority(num4 != null ? num4.intValue() : -1);
                Object obj14 = params.get("customParams");
                Map map = obj14 instanceof Map ? (Map) obj14 : null;
                if (map == null) {
                    map = new HashMap();
                }
                kwaiDDCDownloadBizMessage.setCustomParams(map);
                // Before PreloadManager has initialised, nothing is cleanable.
                if (!PreloadManager.initialized.get()) {
                    KLogger.warn("KwaiDDCPreloadManager", "[isCleanableWithParams] init not success，不可清理");
                    cleanable = false;
                } else {
                    PreloadControlConfig controlConfig = PreloadManager.sPreloadControlConfig;
                    if (controlConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                        controlConfig = null;
                    }
                    if (!controlConfig.getEnableControl()) {
                        KLogger.d("KwaiDDCPreloadManager", "[isCleanableWithParams] don't enable preload control，不可清理");
                        cleanable = false;
                    } else {
                        PreloadControlConfig preloadControlConfig2 = PreloadManager.sPreloadControlConfig;
                        if (preloadControlConfig2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                            preloadControlConfig2 = null;
                        }
                        if (preloadControlConfig2.getEnablePrintLog()) {
                            KLogger.d("KwaiDDCPreloadManager", "[isCleanableWithParams] params: " + PreloadManager.gson.toJson(kwaiDDCDownloadBizMessage));
                        }
                        // Only low-priority requests can be cleaned; any other priority keeps the
                        // bundle.
                        if (!preloadManager.isLowPriority(kwaiDDCDownloadBizMessage.getDownloadPriority())) {
                            PreloadControlConfig preloadControlConfig3 = PreloadManager.sPreloadControlConfig;
                            if (preloadControlConfig3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                            } else {
                                preloadControlConfig = preloadControlConfig3;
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
        // Every decision is logged with the bundle key, including patched ones.
        KopLog.INSTANCE.log("KwaiKopAppService", bundleInfo.getBundleId() + " is cleanable: " + cleanable);
        return cleanable;
    }
}
