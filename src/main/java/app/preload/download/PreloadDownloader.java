/*
 * Turns a kop DownloadRequest into a DownloadManager task, after first deciding whether a
 * pre-download may run. createTask reads the request's extra info to see whether it is a
 * pre-download. Only then, behind a remote switch, does it build a parameter map for the bundle's
 * disk cache, convert it into a biz message and ask PreloadManager for a policy; a rejection
 * cancels the listener at once and returns a no-op handle. Otherwise it configures the engine
 * request, attaches cache metadata, maps the priority, wraps the listener in DownloadTaskCallback
 * and starts the task, returning a DownloadCancelable that holds the engine's id.
 */
package app.preload.download;

import com.google.gson.Gson;
import com.kwai.kop.model.KopDownloadPriority;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadPriority;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCPathWriteCheckResult;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.hodor.util.HodorLog;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.utility.KLogger;

import app.cache.preload.PreloadManager;
import app.cache.preload.PreloadRecordTask;
import app.preload.PreloadControlConfig;
import kds.ude.BundleInfoProvider;
import kds.ude.PlainStringMapType;
import kds.ude.UdeBundleCache;
import kds.ude.UdeCacheRegistry;
import kds.ude.UdeUtils;
import kop.KopLog;
import kop.download.DownloadListener;
import kop.download.DownloadRequest;
import kop.download.DownloadTask2;
import kop.download.DownloadTaskFactory;

import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class PreloadDownloader implements DownloadTaskFactory {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Computed once, on first use, by SafeStartDownloadSupplier and read as a Boolean in
     * createTask; true sends task starts through the synchronized sync method.
     */
    @NotNull
    public Lazy cacheStore;

    /**
     * Holds no state; the second constructor takes only a marker argument and delegates to the
     * first.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PreloadDownloader() {
        // A true result from the hook skips the rest of the body, including the cacheStore
        // assignment.
        if (PatchProxy.applyVoid(this, PreloadDownloader.class, "1")) {
            return;
        }
        this.cacheStore = LazyKt.lazy(SafeStartDownloadSupplier.INSTANCE);
    }

    @Override // kop.download.DownloadTaskFactory
    @NotNull
    public DownloadTask2 createTask(@NotNull DownloadRequest request, @NotNull DownloadListener downloadListener) {
        // Every PatchProxy call in this class follows the same rule: a result other than
        // PatchProxyResult.class replaces whatever the code that follows would compute.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(request, downloadListener, this, PreloadDownloader.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (DownloadTask2) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(downloadListener, "downloadListener");
        // The nested blocks below inline several UdeUtils checks, each guarded by its own
        // PatchProxy call keyed by a method string. When no hook answers, skipDownload ends true
        // only when PreloadManager returns a negative policy.
        UdeUtils udeUtils = UdeUtils.INSTANCE;
        Objects.requireNonNull(udeUtils);
        Object skipResult = PatchProxy.applyOneRefs(request, udeUtils, UdeUtils.class, "8");
        boolean skipDownload;
        if (skipResult != PatchProxyResult.class) {
            skipDownload = (Boolean) skipResult;
        } else {
            Intrinsics.checkNotNullParameter(request, "request");
            Object checkEnabledResult = PatchProxy.applyOneRefs(request, udeUtils, UdeUtils.class, "7");
            boolean accessCheckEnabled;
            if (checkEnabledResult != PatchProxyResult.class) {
                accessCheckEnabled = (Boolean) checkEnabledResult;
            } else {
                Object isPreloadResult = PatchProxy.applyOneRefs(request, udeUtils, UdeUtils.class, "6");
                boolean isPreload;
                if (isPreloadResult != PatchProxyResult.class) {
                    isPreload = (Boolean) isPreloadResult;
                } else {
                    // A request counts as a pre-download only when its extra info is JSON whose
                    // is_preload value equals the string "1"; null or blank extra info counts as
                    // not a pre-download.
                    String extraInfo = request.getExtraInfo();
                    if (extraInfo == null || StringsKt.isBlank(extraInfo)) {
                        isPreload = false;
                    } else {
                        Map extraMap;
                        // Any parse failure, including a null parse result rejected by
                        // checkNotNull, falls back to an empty map, so malformed extra info means
                        // not a pre-download rather than an exception.
                        try {
                            Gson gson = new Gson();
                            Type type = new PlainStringMapType().getType();
                            Object parsed = gson.fromJson(request.getExtraInfo(), type);
                            Intrinsics.checkNotNull(parsed);
                            extraMap = (Map) parsed;
                        } catch (Throwable e) {
                            extraMap = MapsKt.emptyMap();
                        }
                        // Example: {"is_preload":"1"} gives true, while {"is_preload":"0"} or a
                        // missing key gives false.
                        isPreload = Intrinsics.areEqual(extraMap.get("is_preload"), "1");
                    }
                }
                if (!isPreload) {
                    accessCheckEnabled = false;
                } else {
                    // The access check stays off unless the switch config key is present and true,
                    // so by default pre-downloads start without consulting PreloadManager.
                    accessCheckEnabled = com.kwai.sdk.switchconfig.SwitchConfigManager.get()
                            .getBooleanValue("enabled_check_access_before_download", false);
                    KopLog.INSTANCE.log("ksk", "enabled_check_access_before_download is " + accessCheckEnabled);
                }
            }
            // The policy check below runs only when both the pre-download flag and the switch are
            // on; otherwise skipDownload is false.
            if (accessCheckEnabled) {
                Object preloadableResult = PatchProxy.applyOneRefs(request, udeUtils, UdeUtils.class, "9");
                boolean preloadable;
                if (preloadableResult != PatchProxyResult.class) {
                    preloadable = (Boolean) preloadableResult;
                } else {
                    UdeCacheRegistry registry = UdeCacheRegistry.INSTANCE;
                    // A bundle whose bizType has no registered cache, or whose cache has cleaning
                    // disabled, is always treated as preloadable.
                    UdeBundleCache bundleCache = registry.findByBizType(request.getBizType());
                    if (bundleCache != null && bundleCache.isCacheCleaningEnabled()) {
                        UdeUtils paramsUtils = UdeUtils.INSTANCE;
                        Objects.requireNonNull(paramsUtils);
                        // The map mirrors the BizMessage built later for the engine request: the
                        // cache root and bundle id, then, when cleaning is enabled, the bundle
                        // list, custom params, priority and rank fields.
                        Object paramsResult = PatchProxy.applyOneRefs(request, paramsUtils, UdeUtils.class, "5");
                        Map params;
                        if (paramsResult != PatchProxyResult.class) {
                            params = (Map) paramsResult;
                        } else {
                            Intrinsics.checkNotNullParameter(request, "downloadRequest");
                            String bizType = request.getBizType();
                            // The registry is queried again here; a null result gives an empty
                            // params map, and every message field then takes its fallback value.
                            UdeBundleCache cache = registry.findByBizType(bizType);
                            if (cache == null) {
                                params = MapsKt.emptyMap();
                            } else {
                                params = new LinkedHashMap<>();
                                params.put("diskCachePath", cache.getRootPath());
                                params.put("diskCacheKey", request.getBundleId());
                                if (cache.isCacheCleaningEnabled()) {
                                    Map<String, String> bundleInfo = paramsUtils.parseStringMap(request);
                                    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
                                    boolean isWhitelist;
                                    // isWhitelist is true when the provider reports the bundle as
                                    // allowed or as denylisted; otherwise it is true only when the
                                    // bundle info's p_status parses to 1. A missing p_status gives
                                    // false, while a non-numeric one makes Integer.parseInt throw
                                    // out of createTask.
                                    if (!provider.isAllowed(bizType, request.getBundleId())
                                            && !provider.isDenylisted(bizType, request.getBundleId())) {
                                        String status = bundleInfo.get("p_status");
                                        if (status == null || Integer.parseInt(status) != 1) {
                                            isWhitelist = false;
                                        } else {
                                            isWhitelist = true;
                                        }
                                    } else {
                                        isWhitelist = true;
                                    }
                                    List<String> ftList = provider.getBundleList(bizType, request.getBundleId());
                                    // lastAccessTime is stored as a string and isWhitelist as a
                                    // Boolean.
                                    Map customParams = MapsKt.mutableMapOf(
                                            TuplesKt.to("lastAccessTime",
                                                    String.valueOf(provider.getLatestLoadTime(bizType, request.getBundleId()))),
                                            TuplesKt.to("isWhitelist", isWhitelist));
                                    // isExisting is true whenever old_version is anything but the
                                    // string "-1", including when it is missing.
                                    if (paramsUtils.isMarkOldVersionEnabled()) {
                                        customParams.put("isExisting", !Intrinsics.areEqual(bundleInfo.get("old_version"), "-1"));
                                    }
                                    KopDownloadPriority requestPriority = request.getDownloadPriority();
                                    KwaiDDCDownloadPriority ddcPriority;
                                    // Maps the request priority to the DDC priority: HIGH to UI,
                                    // MIDDLE to UTILITY and LOW to BACKGROUND; the default branch
                                    // catches only enum values not listed here.
                                    switch (requestPriority) {
                                        case HIGH:
                                            ddcPriority = KwaiDDCDownloadPriority.UI;
                                            break;
                                        case MIDDLE:
                                            ddcPriority = KwaiDDCDownloadPriority.UTILITY;
                                            break;
                                        case LOW:
                                            ddcPriority = KwaiDDCDownloadPriority.BACKGROUND;
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    params.put("ftList", ftList);
                                    params.put("customParams", MapsKt.toMap(customParams));
                                    params.put("downloadPriority", ddcPriority.getValue());
                                    // bizType is the fixed "ksl_kxb", not the request's bizType,
                                    // the same value given as biz info to the engine request
                                    // below.
                                    params.put("bizType", "ksl_kxb");
                                    int totalRange = provider.getTotalCount(bizType);
                                    int topNRange = provider.getTopCount(bizType);
                                    int curRange = provider.getRankIndex(bizType, request.getBundleId());
                                    // The rank fields are added only when all three are valid.
                                    // Example: total 50, top 10 and rank 3 add all three; a rank
                                    // of -1 or a zero count adds none, and the message then
                                    // carries -1 for each.
                                    if (totalRange > 0 && topNRange > 0 && curRange > -1) {
                                        params.put("totalRange", totalRange);
                                        params.put("topNRange", topNRange);
                                        params.put("curRange", curRange);
                                    }
                                }
                            }
                        }
                        PreloadManager preloadManager = PreloadManager.INSTANCE;
                        Intrinsics.checkNotNullParameter(params, "params");
                        // Start time for the cost that is logged and recorded after the policy
                        // check.
                        long startNanos = System.nanoTime();
                        Long activityExpireTime = null;
                        // Each field below is copied from params only when it has the expected
                        // runtime type; otherwise a fallback is used: an empty string, list or
                        // map, false or -1, and "NULL" for a missing cache key.
                        KwaiDDCDownloadBizMessage message = new KwaiDDCDownloadBizMessage();
                        Object bizTypeValue = params.get("bizType");
                        String bizTypeParam;
                        if (bizTypeValue instanceof String) {
                            bizTypeParam = (String) bizTypeValue;
                        } else {
                            bizTypeParam = null;
                        }
                        String emptyPath = "";
                        message.setBizType(bizTypeParam == null ? "" : bizTypeParam);
                        // The map built above never sets bizFt, downloadUrl, isActivity,
                        // activityExpireTime or diskDDCCachePath, so unless the hook supplied the
                        // params these fields take their fallbacks.
                        Object bizFtValue = params.get("bizFt");
                        String bizFt;
                        if (bizFtValue instanceof String) {
                            bizFt = (String) bizFtValue;
                        } else {
                            bizFt = null;
                        }
                        message.setBizFt(bizFt == null ? "" : bizFt);
                        Object downloadUrlValue = params.get("downloadUrl");
                        String downloadUrl;
                        if (downloadUrlValue instanceof String) {
                            downloadUrl = (String) downloadUrlValue;
                        } else {
                            downloadUrl = null;
                        }
                        message.setDownloadUrl(downloadUrl == null ? "" : downloadUrl);
                        Object ftListValue = params.get("ftList");
                        List ftListParam;
                        if (ftListValue instanceof List) {
                            ftListParam = (List) ftListValue;
                        } else {
                            ftListParam = null;
                        }
                        message.setFtList(ftListParam == null ? new ArrayList<>() : ftListParam);
                        Object diskCachePathValue = params.get("diskCachePath");
                        String diskCachePath;
                        if (diskCachePathValue instanceof String) {
                            diskCachePath = (String) diskCachePathValue;
                        } else {
                            diskCachePath = null;
                        }
                        message.setDiskCachePath(diskCachePath == null ? "" : diskCachePath);
                        Object diskCacheKeyValue = params.get("diskCacheKey");
                        String diskCacheKey;
                        if (diskCacheKeyValue instanceof String) {
                            diskCacheKey = (String) diskCacheKeyValue;
                        } else {
                            diskCacheKey = null;
                        }
                        message.setDiskCacheKey(diskCacheKey == null ? "NULL" : diskCacheKey);
                        Object isActivityValue = params.get("isActivity");
                        Boolean isActivity;
                        if (isActivityValue instanceof Boolean) {
                            isActivity = (Boolean) isActivityValue;
                        } else {
                            isActivity = null;
                        }
                        message.setActivity(isActivity != null ? isActivity.booleanValue() : false);
                        Object activityExpireTimeValue = params.get("activityExpireTime");
                        if (activityExpireTimeValue instanceof Long) {
                            activityExpireTime = (Long) activityExpireTimeValue;
                        }
                        // -1 marks no expiry time; only a boxed Long is accepted, so an Integer
                        // value also falls back to -1.
                        message.setActivityExpireTime(activityExpireTime != null ? activityExpireTime.longValue() : -1L);
                        Object totalRangeValue = params.get("totalRange");
                        Integer totalRangeParam;
                        if (totalRangeValue instanceof Integer) {
                            totalRangeParam = (Integer) totalRangeValue;
                        } else {
                            totalRangeParam = null;
                        }
                        message.setTotalRange(totalRangeParam != null ? totalRangeParam.intValue() : -1);
                        Object topNRangeValue = params.get("topNRange");
                        Integer topNRangeParam;
                        if (topNRangeValue instanceof Integer) {
                            topNRangeParam = (Integer) topNRangeValue;
                        } else {
                            topNRangeParam = null;
                        }
                        message.setTopNRange(topNRangeParam != null ? topNRangeParam.intValue() : -1);
                        Object curRangeValue = params.get("curRange");
                        Integer curRangeParam;
                        if (curRangeValue instanceof Integer) {
                            curRangeParam = (Integer) curRangeValue;
                        } else {
                            curRangeParam = null;
                        }
                        message.setCurRange(curRangeParam != null ? curRangeParam.intValue() : -1);
                        Object ddcCachePathValue = params.get("diskDDCCachePath");
                        String ddcCachePath;
                        if (ddcCachePathValue instanceof String) {
                            ddcCachePath = (String) ddcCachePathValue;
                        } else {
                            ddcCachePath = null;
                        }
                        message.setDiskDDCCachePath(ddcCachePath != null ? ddcCachePath : emptyPath);
                        Object downloadPriorityValue = params.get("downloadPriority");
                        Integer downloadPriorityParam;
                        if (downloadPriorityValue instanceof Integer) {
                            downloadPriorityParam = (Integer) downloadPriorityValue;
                        } else {
                            downloadPriorityParam = null;
                        }
                        // The priority must arrive as an Integer, or the message gets -1.
                        message.setDownloadPriority(downloadPriorityParam != null ? downloadPriorityParam.intValue() : -1);
                        Object customParamsValue = params.get("customParams");
                        Map customParamsParam;
                        if (customParamsValue instanceof Map) {
                            customParamsParam = (Map) customParamsValue;
                        } else {
                            customParamsParam = null;
                        }
                        message.setCustomParams(customParamsParam == null ? new HashMap<>() : customParamsParam);
                        // Until PreloadManager reports that it is initialized, every request is
                        // allowed, so an uninitialized manager never blocks a download.
                        if (!PreloadManager.initialized.get()) {
                            KLogger.warn("KwaiDDCPreloadManager",
                                    "[isPreloadableWithParams] init not success\uff0c\u53ef\u9884\u4e0b\u8f7d");
                            preloadable = true;
                        } else {
                            // After initialization sPreloadControlConfig is expected to be set,
                            // and the intrinsic throws if it is not; with control disabled the
                            // download is allowed.
                            PreloadControlConfig config = PreloadManager.sPreloadControlConfig;
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                                config = null;
                            }
                            if (!config.getEnableControl()) {
                                KLogger.d("KwaiDDCPreloadManager",
                                        "[isPreloadableWithParams] don't enable preload control\uff0c\u53ef\u9884\u4e0b\u8f7d");
                                preloadable = true;
                            } else {
                                PreloadControlConfig logConfig = PreloadManager.sPreloadControlConfig;
                                if (logConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                                    logConfig = null;
                                }
                                // The whole message is serialized to JSON only when log printing
                                // is enabled.
                                if (logConfig.getEnablePrintLog()) {
                                    KLogger.d("KwaiDDCPreloadManager",
                                            "[isPreloadableWithParams] params: " + PreloadManager.gson.toJson(message));
                                }
                                PreloadManager manager = PreloadManager.INSTANCE;
                                // A request whose DDC priority PreloadManager does not treat as a
                                // pre-download priority is allowed without a policy check.
                                if (!manager.isPreloadPriority(message.getDownloadPriority())) {
                                    KLogger.d("KwaiDDCPreloadManager",
                                            "[isPreloadableWithParams] \u975e\u9884\u4e0b\u8f7d\u8bf7\u6c42\uff0cpriority: "
                                            + message.getDownloadPriority());
                                    preloadable = true;
                                } else {
                                    // Only the sign of the returned policy matters here.
                                    // costMicros turns elapsed nanoseconds into microseconds, so
                                    // 2,500,000 ns gives 2500 μs.
                                    int policy = manager.checkPreloadPolicy(message, false, "isPreloadableWithParams");
                                    long costMicros = (System.nanoTime() - startNanos) / 1000L;
                                    PreloadControlConfig resultConfig = PreloadManager.sPreloadControlConfig;
                                    if (resultConfig == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                                        resultConfig = null;
                                    }
                                    if (resultConfig.getEnablePrintLog()) {
                                        KLogger.d("KwaiDDCPreloadManager",
                                                "[isPreloadableWithParams] " + message.getDiskDDCCachePath()
                                                + " result policy: " + policy + ", cost time:" + costMicros + " \u03bcs");
                                    }
                                    // A negative policy rejects the pre-download
                                    if (policy < 0) {
                                        // On rejection, when reporting is enabled, a
                                        // PreloadRecordTask carrying the message, the policy and
                                        // the cost is submitted to AsyncExecutor.
                                        int writeCheck = KwaiDDCPathWriteCheckResult.Default.getValue();
                                        if (PreloadManager.sReportEnabled) {
                                            com.kwai.async.AsyncExecutor.submit(new PreloadRecordTask(message, null, policy, 0L, writeCheck, costMicros));
                                        }
                                        preloadable = false;
                                    } else {
                                        preloadable = true;
                                    }
                                }
                            }
                        }
                    } else {
                        preloadable = true;
                    }
                }
                // skipDownload is the inverse of preloadable, and the result is logged with the
                // bizType, bundle id and priority of every request that was checked.
                skipDownload = !preloadable;
                KopLog.INSTANCE.log("ksk",
                        "Checking pre-download: bizType<" + request.getBizType() + "> assetId<" + request.getBundleId()
                        + "> priority<" + request.getDownloadPriority() + "> is preload enable: " + !skipDownload);
            } else {
                skipDownload = false;
            }
        }
        // A skipped request never reaches the engine: the listener gets onCanceled synchronously,
        // before createTask returns, and the returned handle's cancel does nothing.
        if (skipDownload) {
            downloadListener.onCanceled();
            return new PreloadSkippedCancelable();
        }
        // The engine request targets the parent directory and the file name of the request's
        // destination file, tags the task with fixed biz info and the bundle id, and passes the
        // extra info through unchanged.
        DownloadTask.DownloadBizExtra bizExtra = new DownloadTask.DownloadBizExtra();
        bizExtra.setSubSolution(DownloadTask.DownloadBizExtra.SubSolutionType.Dynamic_KRN);
        bizExtra.setBundleId(request.getBundleId());
        DownloadTask.DownloadRequest taskRequest = new DownloadTask.DownloadRequest(request.urls)
                .setDestinationDir(request.getDestFile().getParent()).setBizInfo(":ks-kernels:framework-kop", "ksl_kxb", bizExtra)
                .setAllowedNetworkTypes(3).setDestinationFileName(request.getDestFile().getName()).setRetryTimes(request.retryCount)
                .setNeedCDNReport(true).setExtraMessage(request.getExtraInfo());
        taskRequest.setSyncCallback(true);
        taskRequest.setUpdatePriorityIfExist(true);
        taskRequest.setResetListenerWhileReStart(false);
        UdeUtils bizMessageUtils = UdeUtils.INSTANCE;
        Objects.requireNonNull(bizMessageUtils);
        // Builds the engine's cache metadata by the same rules as the params map above; a bizType
        // with no registered cache gives null, and the request is then sent without a BizMessage.
        Object bizMessageResult = PatchProxy.applyOneRefs(request, bizMessageUtils, UdeUtils.class, "4");
        DownloadTask.BizMessage bizMessage;
        if (bizMessageResult != PatchProxyResult.class) {
            bizMessage = (DownloadTask.BizMessage) bizMessageResult;
        } else {
            Intrinsics.checkNotNullParameter(request, "downloadRequest");
            String requestBizType = request.getBizType();
            UdeBundleCache requestCache = UdeCacheRegistry.INSTANCE.findByBizType(requestBizType);
            if (requestCache == null) {
                bizMessage = null;
            } else {
                bizMessage = new DownloadTask.BizMessage();
                bizMessage.setDiskCachePath(requestCache.getRootPath());
                bizMessage.setDiskCacheKey(request.getBundleId());
                // Only a cache with cleaning enabled adds the bundle list, the extra map and the
                // rank fields; otherwise the message carries just the path and key.
                if (requestCache.isCacheCleaningEnabled()) {
                    Map<String, String> bundleInfo = bizMessageUtils.parseStringMap(request);
                    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
                    boolean isWhitelist;
                    if (!provider.isAllowed(requestBizType, request.getBundleId())
                            && !provider.isDenylisted(requestBizType, request.getBundleId())) {
                        String status = bundleInfo.get("p_status");
                        if (status == null || Integer.parseInt(status) != 1) {
                            isWhitelist = false;
                        } else {
                            isWhitelist = true;
                        }
                    } else {
                        isWhitelist = true;
                    }
                    Collection ftCollection = provider.getBundleList(requestBizType, request.getBundleId());
                    Map extraInfoMap = MapsKt.mutableMapOf(
                            TuplesKt.to("lastAccessTime",
                                    String.valueOf(provider.getLatestLoadTime(requestBizType, request.getBundleId()))),
                            TuplesKt.to("isWhitelist", isWhitelist));
                    if (bizMessageUtils.isMarkOldVersionEnabled()) {
                        extraInfoMap.put("isExisting", !Intrinsics.areEqual(bundleInfo.get("old_version"), "-1"));
                    }
                    // Bundle list entries become DownloadUpBizFt constants by exact name; an entry
                    // that matches no constant is logged and dropped, so the list can be shorter
                    // than the provider's.
                    String[] ftArray = (String[]) ftCollection.toArray(new String[0]);
                    // A hook result replaces the whole BizMessage, and the extra map and rank
                    // fields are then written onto that object.
                    Object ftListResult = PatchProxy.applyOneRefs(ftArray, bizMessage, DownloadTask.BizMessage.class, "1");
                    if (ftListResult != PatchProxyResult.class) {
                        bizMessage = (DownloadTask.BizMessage) ftListResult;
                    } else {
                        bizMessage.ftList = new ArrayList<>();
                        for (String ft : ftArray) {
                            try {
                                bizMessage.ftList.add(DownloadTask.DownloadBizExtra.DownloadUpBizFt.valueOf(ft));
                            } catch (IllegalArgumentException e) {
                                HodorLog.w("Invalid FT value filtered: " + ft);
                            }
                        }
                    }
                    // The rank fields are assigned only when all three pass the same test as in
                    // the params map.
                    bizMessage.extraMapInfo = MapsKt.toMap(extraInfoMap);
                    BundleInfoProvider rangeProvider = BundleInfoProvider.INSTANCE;
                    int totalRange = rangeProvider.getTotalCount(requestBizType);
                    int topNRange = rangeProvider.getTopCount(requestBizType);
                    int curRange = rangeProvider.getRankIndex(requestBizType, request.getBundleId());
                    if (totalRange > 0 && topNRange > 0 && curRange > -1) {
                        bizMessage.totalRange = totalRange;
                        bizMessage.topNRange = topNRange;
                        bizMessage.curRange = curRange;
                    }
                }
            }
        }
        if (bizMessage != null) {
            taskRequest.setBizMessage(bizMessage);
        }
        Set<String> managerKeys = DownloadManager.sKeySet;
        KopDownloadPriority downloadPriority = request.getDownloadPriority();
        // Engine priority and task type by request priority: HIGH gives 3000 and IMMEDIATE, MIDDLE
        // gives 3000 and ENQUEUE, LOW gives 2000 and PRE_DOWNLOAD, so HIGH and MIDDLE differ only
        // in task type.
        switch (downloadPriority) {
            case HIGH:
                taskRequest.setPriority(3000);
                taskRequest.setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);
                break;
            case MIDDLE:
                taskRequest.setPriority(3000);
                taskRequest.setDownloadTaskType(DownloadTask.DownloadTaskType.ENQUEUE);
                break;
            case LOW:
                taskRequest.setPriority(2000);
                taskRequest.setDownloadTaskType(DownloadTask.DownloadTaskType.PRE_DOWNLOAD);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The callback keeps the request so that completion can report its destination file.
        DownloadTaskCallback callback = new DownloadTaskCallback(downloadListener, request);
        Object useSyncResult = PatchProxy.apply(this, PreloadDownloader.class, "2");
        int downloadId;
        // The first task reads cacheStore, so its supplier runs lazily here; true selects the
        // synchronized start.
        if ((Boolean) (useSyncResult == PatchProxyResult.class ? this.cacheStore.getValue() : useSyncResult)) {
            Intrinsics.checkNotNull(taskRequest);
            downloadId = sync(taskRequest, callback);
        } else {
            Intrinsics.checkNotNull(taskRequest);
            downloadId = async(taskRequest, callback);
        }
        // The handle cancels through DownloadManager using this id.
        return new DownloadCancelable(downloadId);
    }

    /**
     * Synchronized on this PreloadDownloader, so concurrent starts through one instance run one at
     * a time; otherwise it does the same as async.
     */
    private final synchronized int sync(DownloadTask.DownloadRequest downloadRequest, com.velbeno.download.DownloadListener listener) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(downloadRequest, listener, this, PreloadDownloader.class, "5");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        return DownloadManager.getInstance().start(downloadRequest, listener);
    }

    /**
     * Starts the task without locking; the id the engine returns becomes the cancel handle.
     */
    private final int async(DownloadTask.DownloadRequest downloadRequest, com.velbeno.download.DownloadListener listener) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(downloadRequest, listener, this, PreloadDownloader.class, "4");
        return applyTwoRefs != PatchProxyResult.class ? ((Number) applyTwoRefs).intValue() : DownloadManager.getInstance().start(downloadRequest, listener);
    }
}
