/*
 * Records the timestamps of one page load and turns them into a load report that is logged as an
 * analytics event. The constructor sets the timing fields to -1, meaning "not yet recorded".
 * markPageShown and recordFmpTimestamp keep only the first value they receive, and the duration
 * getters subtract startTimestamp from these fields. reportFmp combines this state with the page
 * context and the page and render metrics. It builds or reuses a PageLoadRecord, classifies how
 * the bundle was loaded, logs the result and may attach a tree of stages to the root view.
 * reportPageStage queues slow requests only while fmpPending is true, and reportFmp clears that
 * flag on an OnFmp report.
 */
package com.kuaishou.krn.log.model;

import android.view.Gravity;
import android.widget.Toast;

import tracking.AnalyticsHub;
import tracking.PerfOptStats;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.model.KrnBundleLoadInfo;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kuaishou.krn.nsr.NsrState;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.async.AsyncThreadFactory;

import pageload.NetworkRequestRecord;
import pageload.PageLoadRecord;
import pageload.ReportRunnable;
import pageload.TimeValue;

import logging.KrnLogger;

import requeststage.RequestStageInfo;
import requeststage.RequestStageRegistry;

import reflection.DevToolsBridge;

import kds.config.FeatureFlags;

import kds.config2.KdsConfig;

import page.PageContext;

import app.krn2.JsExecutorSelector;

import app.rn.bridge.BundleManager;

import debug.KrnDebugConfig;

import metrics.PageMetrics;
import metrics.RenderMetrics;

import apiroute.StageNode;
import apiroute.ThreadStage;

import trace.TraceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Most methods first ask PatchProxy. If it returns something other than the PatchProxyResult.class
 * sentinel, or applyVoid returns true, that answer is used and the method body is skipped.
 */
public class KrnPageLoadTimeReporter {

    /**
     * 页面启动时间
     */
    public long startTimestamp;

    /**
     * 容器创建时间
     */
    public long containerCreateTimestamp;

    /**
     * 页面进入时间
     */
    public long enterTimestamp;

    /**
     * Stays -1 until recordFmpTimestamp sets it; later calls to that method leave it unchanged.
     */
    public long fmpTimestamp;

    /**
     * 首屏时间
     */
    public long firstScreenTimestamp;

    /**
     * 首次内容渲染时间
     */
    public long firstContentfulTimestamp;

    /**
     * 页面是否可展示时间
     */
    public long pageShowTimestamp;

    /**
     * 页面打开完成时间
     */
    public long pageReadyTimestamp;

    /**
     * 每次load页面的时间
     */
    public long loadDuration;

    /**
     * When non-null, reportFmp reuses this record and only refreshes its NSR fields. While it is
     * null, reportFmp builds a fresh record on each call, since the built record is not stored
     * back here.
     */
    public PageLoadRecord pageReport;
    /**
     * reportFmp reads the start and FMP timestamps of this tracker only after isFinished returns
     * true; otherwise the FMP range it reports is all zeros.
     */
    public FmpTracker frameTracker;
    // 记录初始化的时间戳
    public long bundleLoadStart;
    /**
     * These phase timestamps start at -1 and are copied as they are into each newly built
     * PageLoadRecord.
     */
    public long containerStart;
    public long engineStart;
    public long jsStart;
    public long jsEnd;
    public long nativeModuleStart;
    public long nativeModuleEnd;
    public long baseBundleStart;
    public long baseBundleEnd;
    public long businessBundleStart;
    public long businessBundleEnd;
    /**
     * Starts at 0 and is passed unchanged into every KrnPageLoadTimeReport.
     */
    public long requestTimeSum;
    /**
     * NSR times start at -1 and are wrapped in TimeValue whenever a record is built or refreshed.
     */
    public long nsrTime;
    public long nsrInteractiveTime;
    /**
     * Defaults to NOT_NSR. Any other state makes reportFmp overwrite the NSR fields of an existing
     * record.
     */
    public NsrState nsrState;
    /**
     * Filled only while reportFmp builds a new record with perf stats enabled; otherwise the
     * record receives -1.
     */
    public long cpuStartTime;
    public long memoryUsageStart;
    /**
     * While this is false and the frame tracker is missing or unfinished, reportFmp finishes the
     * page trace if stage tracing is on.
     */
    public boolean traceStarted;
    /**
     * FMP上报之前为true，此时才记录慢请求
     */
    public volatile boolean fmpPending;

    /**
     * Held weakly, so this reporter does not keep the view alive; getKrnReactRootView returns null
     * once the reference is cleared.
     */
    public WeakReference<KrnReactRootView> rootViewRef;

    /**
     * Starts as the literal "null_source" and is copied into each newly built record.
     */
    public String sourceType;
    public boolean backupReported;

    public Map<String, Map> extraParams;

    /**
     * 慢请求的request记录
     */
    public CopyOnWriteArrayList<NetworkRequestRecord> networkRequests;

    public long getPageShowTimestamp() {
        return pageShowTimestamp;
    }

    public long getPageReadyTimestamp() {
        return pageReadyTimestamp;
    }

    /**
     * Returns how long before startTimestamp the container was created, clamped at 0. Create time
     * 800 and start 1000 give 200; a create time at or after the start gives 0.
     */
    public long getContainerCreateDuration() {
        long duration = startTimestamp - containerCreateTimestamp;
        if (duration <= 0) {
            return 0;
        }
        return duration;
    }

    /**
     * Uses the later of fmpTimestamp and firstScreenTimestamp, so either signal can end the
     * duration. FMP 1500, first screen 1400 and start 1000 give 500. Unlike the other duration
     * getters, the result is not clamped at 0.
     */
    public final long getFmpDuration() {
        Object result = PatchProxy.apply(this, KrnPageLoadTimeReporter.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number)result).longValue();
        }

        return Math.max(fmpTimestamp, firstScreenTimestamp) - startTimestamp;
    }

    /**
     * Time from start to first contentful paint, or 0 when that timestamp is not after the start,
     * including while it is still -1. reportFmp treats 0 here, together with 0 from
     * getShowDuration, as nothing shown yet.
     */
    public long getFirstContentDuration() {
        long duration = firstContentfulTimestamp - startTimestamp;
        if (duration <= 0) {
            return 0;
        }
        return duration;
    }

    /**
     * Same clamp for the show time: while pageShowTimestamp is still -1 the difference is
     * negative, so 0 is returned.
     */
    public long getShowDuration() {
        long duration = pageShowTimestamp - startTimestamp;
        if (duration <= 0) {
            return 0;
        }
        return duration;
    }

    public void markPageShown() {
        if (PatchProxy.applyVoid(this, KrnPageLoadTimeReporter.class, "3")) {
            return;
        }

        // -1 marks the page as not yet shown, so only the first call stamps the wall-clock time;
        // repeated calls keep that first value.
        if (pageShowTimestamp != -1) {
            // 只记录第一次
            return;
        }
        pageShowTimestamp = System.currentTimeMillis();
    }

    public void recordFmpTimestamp(long timestamp) {
        // Like markPageShown, this keeps only the first timestamp, but the caller supplies the
        // time instead of it being read from the clock.
        if (fmpTimestamp != -1) {
            return;
        }

        fmpTimestamp = timestamp;
    }

    /**
     * createdDuration is stored as containerCreateTimestamp, a point in time that
     * getContainerCreateDuration subtracts from startTimestamp. loadDuration is loadEnd minus
     * loadStart, so 300 and 450 give 150.
     */
    public KrnPageLoadTimeReporter(long loadStartTimestamp, long timeEnter, long createdDuration, long loadStart, long loadEnd) {
        if (PatchProxy.isSupport(KrnPageLoadTimeReporter.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(loadStartTimestamp), Long.valueOf(timeEnter), Long.valueOf(createdDuration), Long.valueOf(loadStart), Long.valueOf(loadEnd)}, this, KrnPageLoadTimeReporter.class, "1")) {
            return;
        }
        // Every timing field is reset to -1 first, and startTimestamp and containerCreateTimestamp
        // are then overwritten from the arguments. fmpPending starts true, so slow requests are
        // collected until the first OnFmp report.
        startTimestamp = -1;
        containerCreateTimestamp = -1;
        fmpTimestamp = -1;
        firstContentfulTimestamp = -1;
        pageShowTimestamp = -1;
        pageReadyTimestamp = -1;
        loadDuration = 0;
        pageReport = null;
        frameTracker = null;
        bundleLoadStart = -1;
        containerStart = -1;
        engineStart = -1;
        jsStart = -1;
        jsEnd = -1;
        nativeModuleStart = -1;
        nativeModuleEnd = -1;
        baseBundleStart = -1;
        baseBundleEnd = -1;
        businessBundleStart = -1;
        businessBundleEnd = -1;
        nsrState = NsrState.NOT_NSR;
        nsrTime = -1;
        nsrInteractiveTime = -1;
        cpuStartTime = -1;
        memoryUsageStart = -1;
        traceStarted = false;
        networkRequests = new CopyOnWriteArrayList<>();
        requestTimeSum = 0;
        fmpPending = true;
        sourceType = "null_source";
        backupReported = false;
        startTimestamp = loadStartTimestamp;
        containerCreateTimestamp = createdDuration;
        enterTimestamp = timeEnter;
        this.loadDuration = loadEnd - loadStart;
    }

    /**
     * Returns "PRE_BUSINESS_BUNDLE" if either the engine's load track or the page's render track
     * has that load type, else "NORMAL_BUSINESS_BUNDLE" if either has that type. The pre-business
     * check comes first, so it wins when the two tracks disagree. A missing context, engine or
     * track gives the string "null".
     */
    public final String getStartType(PageContext context) {
        PageContext mPageContext = context;
        Object startType = PatchProxy.applyOneRefs(context, this, KrnPageLoadTimeReporter.class, "22");
        if (startType != PatchProxyResult.class) {
            return (String) startType;
        }
        if (mPageContext == null || mPageContext.getEngine() == null) {
            return "null";
        }

        LoadingStateTrack loadTrack = mPageContext.getEngine().getLoadingStateTrack();
        LoadingStateTrack renderTrack = mPageContext.getRenderTrack();

        if (loadTrack == null || renderTrack == null) {
            return "null";
        } else if (loadTrack.getLoadType() == LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE || renderTrack.getLoadType() == LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE) {
            return "PRE_BUSINESS_BUNDLE";
        } else if (loadTrack.getLoadType() == LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE || renderTrack.getLoadType() == LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE) {
            return "NORMAL_BUSINESS_BUNDLE";
        }

        return "null";
    }

    /**
     * True only when getBundleLoadSource returns 1.
     */
    public final boolean isCacheHit(LoadingStateTrack loadTrack, PageContext context) {
        boolean result = false;
        Object cacheHit = PatchProxy.applyTwoRefs(loadTrack, context, this, KrnPageLoadTimeReporter.class, "18");
        if (cacheHit != PatchProxyResult.class) {
            return ((Boolean) cacheHit).booleanValue();
        }
        if (getBundleLoadSource(loadTrack, context) == 1) {
            result = true;
        }
        return result;
    }

    /**
     * True when the load source is 0 and the given track's load type is PRE_BASIC_BUNDLE. The
     * track must be non-null whenever the source is 0, because its load type is read directly.
     */
    public final boolean isPreBasicBundleLoad(LoadingStateTrack loadTrack, PageContext context) {
        boolean result = false;
        Object preBasic = PatchProxy.applyTwoRefs(loadTrack, context, this, KrnPageLoadTimeReporter.class, "19");
        if (preBasic != PatchProxyResult.class) {
            return ((Boolean) preBasic).booleanValue();
        }
        if (getBundleLoadSource(loadTrack, context) == 0 && loadTrack.getLoadType() == LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE) {
            result = true;
        }
        return result;
    }

    /**
     * A null track gives 0 without touching the context. Otherwise the value comes from the bundle
     * load info of the context engine's own loading-state track, and is 0 when that info is
     * missing.
     */
    public final long getBundleLoadSource(LoadingStateTrack loadTrack, PageContext context) {
        Object lSource = PatchProxy.applyTwoRefs(loadTrack, context, this, KrnPageLoadTimeReporter.class, "17");
        if (lSource != PatchProxyResult.class) {
            return ((Number) lSource).longValue();
        }
        if (loadTrack != null) {
            KrnBundleLoadInfo bundleLoadInfo = context.getEngine().getLoadingStateTrack().getBundleLoadInfo();
            return bundleLoadInfo != null ? bundleLoadInfo.getLoadSource() : 0;
        }
        return 0;
    }

    /**
     * loadStart here is the register-bundle complete time passed by reportFmp. Immediate means a
     * normal business bundle whose complete time is exactly 0. The track must be non-null.
     */
    public final boolean isNormalBundleImmediate(LoadingStateTrack loadTrack, PageContext context, long loadStart) {
        boolean result = false;
        Object imme = PatchProxy.applyObjectObjectLong(KrnPageLoadTimeReporter.class, "20", this, loadTrack, context, loadStart);
        if (imme != PatchProxyResult.class) {
            return ((Boolean) imme).booleanValue();
        }
        if (loadTrack.getLoadType() == LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE && loadStart == 0) {
            result = true;
        }
        return result;
    }

    /**
     * Counterpart of isNormalBundleImmediate for a positive complete time. A negative time makes
     * both checks false.
     */
    public final boolean isNormalBundleDelayed(LoadingStateTrack loadTrack, PageContext context, long loadStart) {
        boolean result = false;
        Object delayed = PatchProxy.applyObjectObjectLong(KrnPageLoadTimeReporter.class, "21", this, loadTrack, context, loadStart);
        if (delayed != PatchProxyResult.class) {
            return ((Boolean) delayed).booleanValue();
        }
        if (loadTrack.getLoadType() == LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE && loadStart > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Builds and logs one load report. Relative times in it are measured from the startTime
     * argument, not from startTimestamp.
     */
    public void reportFmp(@androidx.annotation.NonNull PageContext pageContext, @androidx.annotation.NonNull PageMetrics pageMetrics, @androidx.annotation.NonNull RenderMetrics renderMetrics, long stopTime, long startTime, @androidx.annotation.NonNull FmpReportType type) {
        if (PatchProxy.isSupport(KrnPageLoadTimeReporter.class) && PatchProxy.applyVoid(new Object[]{pageContext, pageMetrics, renderMetrics, Long.valueOf(stopTime), Long.valueOf(startTime), type}, this, KrnPageLoadTimeReporter.class, "13")) {
            return;
        }
        // Nothing is reported until either first content or page show has been recorded after the
        // start.
        if (getFirstContentDuration() == 0 && getShowDuration() == 0) {
            // 如果都没有发生，就不上报
            return;
        }

        // Clearing the flag here stops reportPageStage from collecting more slow requests once the
        // FMP report has run.
        if (type == FmpReportType.OnFmp) {
            fmpPending = false;
        }

        // errFlag is a bit set. Bit 0 (value 1) means the record was built in this call, bit 1 (2)
        // means page metrics are missing, and bit 2 (4) means render metrics are missing. A new
        // record without render metrics gives 1 | 4 = 5.
        int errFlag = 0;
        PageLoadRecord pageRecord = pageReport;
        if (pageRecord == null) {
            // Perf figures are taken only when perf stats are on and a new record is being built.
            // The render track and its bundle load info must be present at that point.
            if (KdsConfig.isPerfStatsEnabled()) {
                cpuStartTime = PerfOptStats.getRegisterBundleCompleteTime();
                memoryUsageStart = pageContext.getRenderTrack().getBundleLoadInfo().getMemoryUsage();
            }

            pageRecord = new PageLoadRecord(
                    pageContext,
                    null,
                    new TimeValue(loadDuration),
                    new TimeValue(getContainerCreateDuration()),
                    new TimeValue(getFmpDuration()),
                    new TimeValue(0),
                    new TimeValue(getShowDuration()),
                    new TimeValue(0),
                    new TimeValue(0),
                    null,
                    FeatureFlags.tempFlagO ? 1 : 0,
                    bundleLoadStart,
                    containerStart,
                    engineStart, jsStart, jsEnd,
                    nativeModuleStart,
                    nativeModuleEnd,
                    baseBundleStart,
                    baseBundleEnd,
                    businessBundleStart,
                    businessBundleEnd,
                    nsrState.ordinal(),
                    new TimeValue(nsrTime),
                    new TimeValue(nsrInteractiveTime),
                    sourceType,
                    getStartType(pageContext), BundleManager.sharedInstance.getInitConfig().getAppInfo().getVersionName(),
                    cpuStartTime, memoryUsageStart);
            errFlag = errFlag | (1 << 0);
        } else if (nsrState != NsrState.NOT_NSR) {
            // 更新NSR相关字段
            int nsrOrdinal = nsrState.ordinal();
            TimeValue nsrTimeValue = new TimeValue(nsrTime);
            TimeValue nsrInteractiveTimeValue = new TimeValue(nsrInteractiveTime);
            // If PatchProxy handles the update, the record is left alone; otherwise the NSR state
            // and both times are copied onto the existing record.
            if (!PatchProxy.applyVoidIntObjectObject(PageLoadRecord.class, "2", pageRecord, nsrOrdinal, nsrTimeValue, nsrInteractiveTimeValue)) {
                pageRecord.mNsrState = nsrOrdinal;
                pageRecord.mNsrTime = nsrTimeValue;
                pageRecord.mNsrInteractiveTime = nsrInteractiveTimeValue;
            }
        }

        if (!pageMetrics.hasValue()) {
            errFlag = errFlag | (1 << 1);
        }
        if (!renderMetrics.hasValue()) {
            errFlag = errFlag | (1 << 2);
        }

        KrnPageLoadTimeReport.FmpTimeRange fmpRange;

        // A finished tracker supplies the FMP start and end relative to startTime. Tracker start
        // 1200, FMP 1800 and startTime 1000 give 200 and 800.
        if (frameTracker != null && frameTracker.isFinished()) {
            fmpRange = new KrnPageLoadTimeReport.FmpTimeRange(
                    frameTracker.startTimestamp - startTime,
                    0,
                    frameTracker.getFmpTimestamp() - startTime,
                    0
            );
        } else {
            fmpRange = new KrnPageLoadTimeReport.FmpTimeRange(
                    0,
                    0,
                    0,
                    0
            );

            // Without usable FMP data, the trace is finished here, but only when stage tracing is
            // on and no trace was marked as started.
            if (KdsConfig.isStageTraceEnabled() && !traceStarted) {
                TraceHelper.instance.finishTrace(pageContext.getTraceKey());
            }
        }

        // Lifecycle timestamps are shifted by startTime, while the costs are passed through
        // unchanged.
        KrnPageLoadTimeReport.PageLifecycleTimes lifecycleTimes = new KrnPageLoadTimeReport.PageLifecycleTimes(
                pageMetrics.createTimestamp - startTime,
                pageMetrics.createCost,
                pageMetrics.startTimestamp - startTime,
                pageMetrics.startCost,
                pageMetrics.resumeTimestamp - startTime,
                pageMetrics.pauseTimestamp - startTime,
                pageMetrics.resumeCost
        );

        int startType = 0;
        KrnPageLoadTimeReport.BundleLoadTimes bundleLoadTimes = null;
        boolean collectStages = true;
        // Sampling is consulted only in debug mode; outside debug mode, stages are always
        // collected.
        if (KrnManager.getInstance().isDebugMode()) {
            // 判断页面是否命中采样
            boolean sampled;
            Object sampledResult = PatchProxy.apply(pageContext, PageContext.class, "5");
            if (sampledResult != PatchProxyResult.class) {
                sampled = (Boolean) sampledResult;
            } else {
                // The decision is cached in pageContext.sampleHit, so it is computed once per
                // page. A sampleRandom of 0.3 against a ratio of 0.5 is a hit; 0.6 is not.
                if (pageContext.sampleHit == null) {
                    Object computedResult = PatchProxy.apply(pageContext, PageContext.class, "6");
                    boolean computed;
                    if (computedResult != PatchProxyResult.class) {
                        computed = (Boolean) computedResult;
                    } else if (KrnManager.getInstance().isDebugMode()) {
                        double sampleRandom = pageContext.launchModel.getSampleRandom();
                        Object ratioResult = PatchProxy.apply(null, KdsConfig.class, "99");
                        computed = sampleRandom <= ((Number) (ratioResult == PatchProxyResult.class
                                ? KdsConfig.sampleRatio.getValue() : ratioResult)).doubleValue();
                    } else {
                        computed = true;
                    }
                    pageContext.sampleHit = computed;
                }
                sampled = pageContext.sampleHit;
            }
            // An unsampled page still gets its stages collected when stage tracing is enabled.
            if (!sampled && !KdsConfig.isStageTraceEnabled()) {
                collectStages = false;
            }
        }
        if (collectStages) {
            LoadingStateTrack loadTrack = pageContext.getEngine().getLoadingStateTrack();
            LoadingStateTrack renderTrack = pageContext.getRenderTrack();
            // loadTrack与renderTrack可能为null
            if (loadTrack != null && renderTrack != null && loadTrack.getBundleLoadInfo() != null) {
                // Reached only when both tracks and the engine's load info exist. Otherwise
                // bundleLoadTimes stays null and startType stays 0, which later turns the devtools
                // payload into a fixed message and skips the stage tree.
                KrnBundleLoadInfo bundleLoadInfo = pageContext.getEngine().getLoadingStateTrack().getBundleLoadInfo();
                KrnBundleLoadInfo renderLoadInfo = pageContext.getRenderTrack().getBundleLoadInfo();

                long lSource = bundleLoadInfo.getLoadSource();
                int kind = bundleLoadInfo.getLoadKind();
                int loadVersion = renderLoadInfo.loadVersion;
                // Read once; the same value drives the immediate check (exactly 0) and the delayed
                // check (greater than 0).
                long registerBundleCompleteTime = PerfOptStats.getRegisterBundleCompleteTime();

                boolean isCacheHit = isCacheHit(loadTrack, pageContext);
                boolean isPreBasicBundleLoad = isPreBasicBundleLoad(loadTrack,
                        pageContext);
                boolean finalRegisterBundle = isNormalBundleImmediate(loadTrack, pageContext,
                        registerBundleCompleteTime);
                boolean isMainThreadDelayed = isNormalBundleDelayed(loadTrack, pageContext,
                        registerBundleCompleteTime);

                // Render metrics are shifted by startTime. The load-info timestamps are passed as
                // stored, together with the executor name, load source, kind, version, the four
                // classification flags and the stage info of each track.
                bundleLoadTimes = new KrnPageLoadTimeReport.BundleLoadTimes(
                        renderMetrics.startTimestamp - startTime,
                        renderMetrics.startCost,
                        renderMetrics.endTimestamp - startTime,
                        renderMetrics.endCost,

                        bundleLoadInfo.getDownloadStartTime(),
                        bundleLoadInfo.getDownloadEndTime(),

                        bundleLoadInfo.getInstallStartTime(),

                        bundleLoadInfo.getInstallEndTime(),

                        renderLoadInfo.getEngineInitStartTime(),
                        renderLoadInfo.getEngineInitEndTime(),

                        bundleLoadInfo.getBaseBundleLoadStartTime(),
                        bundleLoadInfo.getBaseBundleLoadEndTime(),

                        bundleLoadInfo.bundleFetchStartTime,
                        bundleLoadInfo.bundleFetchEndTime,

                        renderLoadInfo.getCreateModuleStartTime(),
                        renderLoadInfo.getCreateModuleEndTime(),

                        renderLoadInfo.getJsRuntimeStartTime(),
                        renderLoadInfo.getJsRuntimeEndTime(),

                        renderLoadInfo.getBundleRunStartTime(),
                        renderLoadInfo.getBundleRunEndTime(),

                        renderLoadInfo.getRenderStartTime(),
                        renderLoadInfo.renderEndTime,
                        renderLoadInfo.getFirstBatchTime(),
                        renderLoadInfo.getFmpTime(),

                        renderLoadInfo.preloadStartTime,
                        renderLoadInfo.preloadEndTime,

                        renderLoadInfo.getDataRequestStartTime(),
                        renderLoadInfo.dataRequestEndTime,
                        renderLoadInfo.getSecondRenderTime(),
                        JsExecutorSelector.getExecutorTypeName(pageContext),

                        lSource,
                        kind,
                        loadVersion,
                        registerBundleCompleteTime,

                        isCacheHit,
                        isPreBasicBundleLoad,
                        finalRegisterBundle,
                        isMainThreadDelayed,

                        renderLoadInfo.extraInfo,

                        bundleLoadInfo.buildStageInfo(true),
                        renderLoadInfo.buildStageInfo(false)
                );

                // Maps the flags to a start type from 1 to 4, or 0, which later decides where the
                // business-load stage begins.
                startType = resolveStartType(isCacheHit,
                        isPreBasicBundleLoad,
                        finalRegisterBundle,
                        isMainThreadDelayed);
            }

            // Only OnDestroy reports outside debug mode broadcast the bundle timings as JSON. The
            // devtools method is reached by class and method name through DevToolsBridge, and any
            // exception from it is logged rather than thrown.
            if (type == FmpReportType.OnDestroy && !KrnManager.getInstance().isDebugMode()) {
                String mapDataText;
                if (bundleLoadTimes != null) {
                    mapDataText = KrnManager.getInstance().getGson().toJson(bundleLoadTimes);
                } else {
                    mapDataText = "2. hit kswitch! but track map is null";
                }
                Map<String, Object> reportData = new HashMap<>();
                reportData.put("method", "krnpageloadtime");
                reportData.put("payload", mapDataText);
                String className = "com.kuaishou.krn.debug.devtools.KdsWebsocketManager";
                String methodName = "broadcastMapData";
                try {
                    DevToolsBridge.invokeStatic(className, methodName, reportData);
                    KrnLogger.info("call KdsWebsocketServer.broadcast() sucess: " + mapDataText);
                } catch (Exception e) {
                    KrnLogger.error("call KdsWebsocketServer.broadcast() failed", e);
                }
            }
        }

        // Combines the record, lifecycle times and FMP range with a render range relative to
        // startTime, the total stopTime - startTime, errFlag, bundle times, slow requests and
        // their summed time.
        KrnPageLoadTimeReport pageLoadTimesReport = new KrnPageLoadTimeReport(pageRecord, lifecycleTimes,
                fmpRange,
                new KrnPageLoadTimeReport.FmpTimeRange(
                        renderMetrics.startTimestamp - startTime,
                        renderMetrics.startCost,
                        renderMetrics.endTimestamp - startTime,
                        renderMetrics.endCost
                ),
                stopTime - startTime,
                errFlag,
                bundleLoadTimes,
                networkRequests,
                requestTimeSum);
        // Serialising, logging and the toast share one try block, so a failure in any of them is
        // logged and the stage work below still runs.
        try {
            String uploadText = KrnManager.getInstance().getGson().toJson(pageLoadTimesReport);
            KrnLogger.info("krn_page_load_time_fmp 数据上报: " + uploadText);
            // OnDestroy reports go to the main event; every other report type goes to the backup
            // event and may also show a debug toast.
            if (type == FmpReportType.OnDestroy) {
                AnalyticsHub.AnalyticsDispatcher.logEvent("krn_page_load_time_fmp", pageLoadTimesReport);
            } else {
                AnalyticsHub.AnalyticsDispatcher.logEvent("krn_page_load_time_fmp_backup", pageLoadTimesReport);
                if (KrnDebugConfig.getInstance().isFmpToastEnabled()) {
                    // 提供fmp与t3对比的悬浮提示
                    String text = pageRecord.toDebugString() + "\r\n";
                    // The toast shows FMP relative to startTime, the record's t3 value and their
                    // difference; FMP 800 and t3 650 give 150.
                    text += "fmp = " + (frameTracker.getFmpTimestamp() - startTime) + "\r\n";
                    text += " t3 = " + pageRecord.getT3().getValue() + "\r\n";
                    text += "fmp - t3 = " + (frameTracker.getFmpTimestamp() - startTime - pageRecord.getT3().getValue());
                    Toast toast = Toast.makeText(BundleManager.getContext(), text, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

        } catch (Exception e) {
            KrnLogger.error("krn_page_load_time_fmp log failed", e);
        }

        // 卡顿信息数据结构组装
        if (KdsConfig.isStageTraceEnabled()) {
            // The stage tree is built only when this page has stage tracing, has not reported yet,
            // and the report type is OnFmp.
            if (pageContext.stageTraceEnabled && !pageContext.stageTraceReported && type == FmpReportType.OnFmp) {
                TraceHelper.instance.reportTrace(pageContext.getTraceKey());

                // The view is null unless stage tracing is on and the weak reference still holds
                // it. Without a view, or without bundle times, nothing is attached.
                KrnReactRootView krnReactRootView = getKrnReactRootView();
                if (krnReactRootView != null && bundleLoadTimes != null) {
                    List<StageNode> engineStages;

                    List<ThreadStage> threadStages = new ArrayList<>();
                    List<StageNode> mainThreadChildStages = new ArrayList<>();
                    engineStages = new ArrayList<>();
                    // Engine sub-stages run from container-init end to bridge init, then cover
                    // native module creation, JS runtime preparation and the base bundle run.
                    engineStages.add(
                            new StageNode("SDK启动到RNCore初始化阶段",
                                    bundleLoadTimes.getContainerInitEndTimestamp(),
                                    bundleLoadTimes.mBridgeInitTimestampInMS,
                                    new ArrayList<>())
                    );

                    // 启动类型1、2时业务加载从包管理开始，3、4时从基础包加载结束开始
                    long bundleManageStartTimestamp = 0;
                    // Start type 0 matches neither branch, so the business-load stage then starts
                    // at 0.
                    if (startType == 1 || startType == 2) {
                        bundleManageStartTimestamp = bundleLoadTimes.getBundleLoadStartTimestamp();
                    } else if (startType == 3 || startType == 4) {
                        bundleManageStartTimestamp = bundleLoadTimes.getBaseBundleEndRunTimestamp();
                    }

                    engineStages.add(
                            new StageNode("NativeModule初始化开始与结束阶段",
                                    bundleLoadTimes.mCreateModuleStartInMs,
                                    bundleLoadTimes.mCreateModuleEndInMs,
                                    new ArrayList<>())
                    );
                    engineStages.add(new StageNode("JS相关初始化开始与结束阶段",
                            bundleLoadTimes.mPrepareJSRuntimeStartTimestampInMs,
                            bundleLoadTimes.mPrepareJSRuntimeEndTimestampInMs, new ArrayList<>()));
                    engineStages.add(new StageNode("加载基础包开始与结束阶段",
                            bundleLoadTimes.mBaseBundleStartRunTimestampInMs,
                            bundleLoadTimes.getBaseBundleEndRunTimestamp(),
                            new ArrayList<>()));


                    List<StageNode> bundleStages = new ArrayList<>();
                    bundleStages.add(new StageNode("包管理阶段",
                            bundleLoadTimes.getBundleLoadStartTimestamp(),
                            bundleLoadTimes.mBundleLoadEndTimestampInMs, new ArrayList<>()));
                    bundleStages.add(new StageNode("加载业务包开始与结束阶段",
                            bundleLoadTimes.mBundleStartRunTimestampInMs,
                            bundleLoadTimes.mBundleEndRunTimestampInMs, new ArrayList<>()));
                    // Most main-thread stages share their boundaries. Container end starts the
                    // engine stage, business-load end starts data load, data-load end starts
                    // second render, and second-render end starts layout, which ends at FMP.
                    mainThreadChildStages.add(new StageNode("容器创建阶段",
                            bundleLoadTimes.mContainerInitStartTimestampInMs,
                            bundleLoadTimes.getContainerInitEndTimestamp(), new ArrayList<>()));
                    mainThreadChildStages.add(
                            new StageNode("引擎创建阶段",
                                    bundleLoadTimes.getContainerInitEndTimestamp(),
                                    bundleLoadTimes.getBaseBundleEndRunTimestamp(),
                                    engineStages));
                    mainThreadChildStages.add(new StageNode("业务加载阶段",
                            bundleManageStartTimestamp,
                            bundleLoadTimes.getBusinessLoadEndTimestamp(), bundleStages));
                    mainThreadChildStages.add(new StageNode("数据加载阶段",
                            bundleLoadTimes.getBusinessLoadEndTimestamp(),
                            bundleLoadTimes.getDataLoadEndTimestamp(), new ArrayList<>()));
                    mainThreadChildStages.add(
                            new StageNode("二次渲染阶段",
                                    bundleLoadTimes.getDataLoadEndTimestamp(),
                                    bundleLoadTimes.getSecondRenderEndTimestamp(),
                                    new ArrayList<>()));
                    mainThreadChildStages.add(
                            new StageNode("布局上屏阶段",
                                    bundleLoadTimes.getSecondRenderEndTimestamp(),
                                    bundleLoadTimes.mFMPTimestampInMs,
                                    new ArrayList<>()));
                    // The main-thread entry carries page identity, the start type as a string, the
                    // whole report, its first stage name and thread type 3.
                    Map<String, Object> krnPagePerfMsMap = new HashMap<>();
                    krnPagePerfMsMap.put("bundleId", pageContext.getBundleId());
                    krnPagePerfMsMap.put("componentName", pageContext.getComponentName());
                    krnPagePerfMsMap.put("bundleVersion",
                            Integer.toString(pageContext.getBundleVersion()));
                    krnPagePerfMsMap.put("startType",
                            Integer.toString(startType));
                    krnPagePerfMsMap.put("krnPageRenderParams",
                            pageLoadTimesReport);
                    krnPagePerfMsMap.put("firstStage",
                            "容器创建阶段");
                    krnPagePerfMsMap.put("threadType",
                            3);
                    threadStages.add(
                            new ThreadStage("KRN-" + pageContext.getBundleId(),
                                    mainThreadChildStages,
                                    krnPagePerfMsMap));

                    // 组装所有的page网络请求时间
                    List<StageNode> pageThreadStages = new ArrayList<>();
                    // Page requests are matched on the React instance unique id, which is -1 when
                    // the engine or instance is missing. Each match becomes its own thread entry
                    // with request and parse stages and thread type 2.
                    List<RequestStageInfo> pageRequestStageList = RequestStageRegistry.getInstance().getPageRequests();
                    for (RequestStageInfo info : pageRequestStageList) {
                        Object uniqueIdResult = PatchProxy.applyOneRefs(pageContext, this, KrnPageLoadTimeReporter.class, "15");
                        int pageUniqueId = uniqueIdResult != PatchProxyResult.class
                                ? ((Number) uniqueIdResult).intValue()
                                : pageContext.getEngine() != null && pageContext.getEngine().getReactInstance() != null
                                        ? pageContext.getEngine().getReactInstance().getUniqueId() : -1;
                        if (info.pageUniqueId == pageUniqueId) {
                            pageThreadStages = new ArrayList<>();
                            pageThreadStages.add(
                                    new StageNode("Native请求",
                                            info.startTime,
                                            info.endTime, new ArrayList<>())
                            );
                            pageThreadStages.add(
                                    new StageNode("Native数据解析",
                                            info.parseStartTime,
                                            info.parseEndTime, new ArrayList<>())
                            );

                            Map<String, Object> pageNetworkPerfMap = new HashMap<>();
                            pageNetworkPerfMap.put("firstStage",
                                    "Native请求");
                            pageNetworkPerfMap.put("threadType",
                                    2);
                            threadStages.add(new ThreadStage("请求: " + info.requestUrl, pageThreadStages, pageNetworkPerfMap));
                        }
                    }

                    // 组装所有的预请求网络请求时间
                    List<StageNode> preloadThreadStages = new ArrayList<>();
                    List<RequestStageInfo> preloadRequestStageList = RequestStageRegistry.getInstance().getPreloadRequests();
                    // Preload requests must match both bundle id and component name; each match
                    // adds an entry with a single preload stage. info.bundleId must be non-null
                    // because equals is called on it.
                    for (RequestStageInfo info : preloadRequestStageList) {
                        preloadThreadStages = new ArrayList<>();
                        if (info.bundleId.equals(pageContext.getBundleId()) && info.componentName.equals(pageContext.getComponentName())) {
                            preloadThreadStages.add(
                                    new StageNode("预请求",
                                            info.startTime,
                                            info.endTime,
                                            new ArrayList<>())
                            );
                            Map<String, Object> preloadPerfMap = new HashMap<>();
                            preloadPerfMap.put("firstStage",
                                    "预请求");
                            preloadPerfMap.put("threadType",
                                    2);
                            threadStages.add(new ThreadStage("预请求: " + info.requestUrl, preloadThreadStages, preloadPerfMap));
                        }
                    }
                    // The list handed to the view holds the main-thread entry first, then matching
                    // page requests, then matching preloads.
                    krnReactRootView.setKrnThreadStages(threadStages);
                }
            }
        } else {
            try {
                // With stage tracing off, the page trace is finished here, and any Throwable is
                // swallowed so the report call does not fail at this point.
                TraceHelper.instance.finishTrace(pageContext.getTraceKey());
            } catch (Throwable e) {
                // 忽略异常
            }
        }
    }

    /**
     * Returns the view only when stage tracing is enabled and a reference was set; even then the
     * weak reference may yield null.
     */
    private KrnReactRootView getKrnReactRootView() {
        Object reactRootViewObj = PatchProxy.apply(this, KrnPageLoadTimeReporter.class, "16");
        if (reactRootViewObj != PatchProxyResult.class) {
            return (KrnReactRootView) reactRootViewObj;
        }
        KrnReactRootView krnReactRootView = null;
        if (KdsConfig.isStageTraceEnabled() && rootViewRef != null) {
            krnReactRootView = rootViewRef.get();
        }
        return krnReactRootView;
    }


    /**
     * Checks the flags in a fixed priority, so the first true flag wins. Cache hit and main-thread
     * delayed both true give 1, only the delayed flag gives 4, and no flag gives 0.
     */
    public final int resolveStartType(boolean isInFinalCacheCache,
                                      boolean isPreBasicBundleLoad,
                                      boolean finalRegisterBundle,
                                      boolean isMainThreadDelayed) {
        return isInFinalCacheCache ? 1
                : isPreBasicBundleLoad ? 2
                : finalRegisterBundle ? 3
                : isMainThreadDelayed ? 4
                : 0;
    }

    /**
     * 增加Request时间上报
     */
    public void reportPageStage(@androidx.annotation.NonNull PageContext context, @androidx.annotation.NonNull String requestUrl, @androidx.annotation.NonNull
            String params, @androidx.annotation.NonNull String downloadUrl, @androidx.annotation.NonNull String url, long startTime, long endTime) {
        if (PatchProxy.isSupport(KrnPageLoadTimeReporter.class) && PatchProxy.applyVoid(new Object[]{context, requestUrl, params, downloadUrl, url, Long.valueOf(startTime), Long.valueOf(endTime)}, this, KrnPageLoadTimeReporter.class, "8")) {
            return;
        }
        // Only requests with nonzero start and end times, seen before the FMP report, are
        // considered, and the duration must strictly exceed the threshold. A threshold of 1000
        // with start 2000 and end 3500 gives 1500, which is recorded.
        if (startTime != 0 && endTime != 0 && fmpPending) {
            long requestTime = endTime - startTime;
            Object threshold = PatchProxy.apply(null, KdsConfig.class, "35");
            if (((Number) (threshold == PatchProxyResult.class ? KdsConfig.slowRequestThreshold.getValue() : threshold)).doubleValue() < requestTime) {
                NetworkRequestRecord requestRecord = new NetworkRequestRecord(requestUrl, params, downloadUrl, url, requestTime);
                // Unless PatchProxy takes over, the record is handed to a ReportRunnable on
                // AsyncThreadFactory, so this call does not wait for it.
                if (!PatchProxy.applyVoidOneRefs(requestRecord, this, KrnPageLoadTimeReporter.class, "7")) {
                    AsyncThreadFactory.execute(new ReportRunnable(this, requestRecord));
                }
            }
        }
    }

}
