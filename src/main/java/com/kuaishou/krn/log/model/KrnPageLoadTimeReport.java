/*
 * Holds one page load's FMP report as immutable values: the outer report groups the load record,
 * three nested value classes and the request data. Each nested class is filled only by its
 * constructor, whose arguments map by position to its final fields. Nothing here computes, checks
 * or copies, so nulls, zeros and negative times pass through as given, and lists and maps stay the
 * caller's references. The BundleLoadTimes getters read single fields back under names that differ
 * from the fields.
 */
package com.kuaishou.krn.log.model;

import java.util.List;
import java.util.Map;

import pageload.NetworkRequestRecord;
import pageload.PageLoadRecord;

/**
 * The FMP report of one KRN page load ("krn_page_load_time_fmp"): the load record, the page's
 * lifecycle, the FMP and render ranges, the total time, the error flags, the bundle load times and
 * the slow requests. Times are ms, relative to the load start where the reporter says so.
 */
public class KrnPageLoadTimeReport {
    public final PageLoadRecord pageLoadRecord;
    public final PageLifecycleTimes lifecycleTimes;
    public final FmpTimeRange fmpTimeRange;
    /**
     * FmpTimeRange is reused for the render range, so here its start and end fields hold the
     * render's start and end.
     */
    public final FmpTimeRange renderTimeRange;
    public final long totalTime;
    public final int errFlag;
    public final BundleLoadTimes bundleLoadTimes;
    public final List<NetworkRequestRecord> networkRequests;
    /**
     * Stored as given; nothing here relates it to the entries of networkRequests.
     */
    public final long requestTimeSum;

    /**
     * fmpTimeRange and renderTimeRange share one type, so only their position in the call tells
     * them apart; a swap still compiles.
     */
    public KrnPageLoadTimeReport(PageLoadRecord pageLoadRecord, PageLifecycleTimes lifecycleTimes,
            FmpTimeRange fmpTimeRange, FmpTimeRange renderTimeRange, long totalTime, int errFlag,
            BundleLoadTimes bundleLoadTimes, List<NetworkRequestRecord> networkRequests, long requestTimeSum) {
        this.pageLoadRecord = pageLoadRecord;
        this.lifecycleTimes = lifecycleTimes;
        this.fmpTimeRange = fmpTimeRange;
        this.renderTimeRange = renderTimeRange;
        this.totalTime = totalTime;
        this.errFlag = errFlag;
        this.bundleLoadTimes = bundleLoadTimes;
        // The list is kept by reference, so a caller that later changes it also changes what this
        // report holds.
        this.networkRequests = networkRequests;
        this.requestTimeSum = requestTimeSum;
    }

    /** A start and an end, each with its cost. */
    public static class FmpTimeRange {
        public final long startTime;
        public final long startCost;
        public final long endTime;
        public final long endCost;

        /**
         * The four longs are positional, so swapping a time and its cost still compiles; nothing
         * checks that startTime comes before endTime.
         */
        public FmpTimeRange(long startTime, long startCost, long endTime, long endCost) {
            this.startTime = startTime;
            this.startCost = startCost;
            this.endTime = endTime;
            this.endCost = endCost;
        }
    }

    /** When the page's create, start, resume and pause came, and their costs. */
    public static class PageLifecycleTimes {
        public final long createTime;
        public final long createCost;
        public final long startTime;
        public final long startCost;
        public final long resumeTime;
        public final long pauseTime;
        public final long resumeCost;

        /**
         * The order breaks the time-then-cost pattern of create and start: the fifth argument is
         * resumeTime, the sixth pauseTime and the seventh resumeCost. A call written as resume,
         * resumeCost, pause would put the cost into pauseTime with no compile error.
         */
        public PageLifecycleTimes(long createTime, long createCost, long startTime, long startCost,
                long resumeTime, long pauseTime, long resumeCost) {
            this.createTime = createTime;
            this.createCost = createCost;
            this.startTime = startTime;
            this.startCost = startCost;
            this.resumeTime = resumeTime;
            this.pauseTime = pauseTime;
            this.resumeCost = resumeCost;
        }
    }

    /** The times of the bundle and render steps, where the bundle came from, and the start-type flags. */
    public static class BundleLoadTimes {
        public final long mRenderStartTimestampInMs;
        public final long mRenderStartCost;
        public final long mRenderEndTimestampInMs;
        public final long mRenderEndCost;
        public final long mDownloadStartTimestampInMs;
        public final long mDownloadEndTimestampInMs;
        public final long mInstallStartTimestampInMs;
        public final long mInstallEndTimestampInMs;
        public final long mContainerInitStartTimestampInMs;
        public final long mContainerInitEndTimestampInMs;
        public final long mBaseBundleStartRunTimestampInMs;
        public final long mBaseBundleEndRunTimestampInMs;
        public final long mBundleLoadStartTimestampInMs;
        public final long mBundleLoadEndTimestampInMs;
        /** The bridge is up when it starts creating the native modules. */
        public final long mBridgeInitTimestampInMS;
        public final long mCreateModuleStartInMs;
        public final long mCreateModuleEndInMs;
        public final long mPrepareJSRuntimeStartTimestampInMs;
        public final long mPrepareJSRuntimeEndTimestampInMs;
        public final long mBundleStartRunTimestampInMs;
        public final long mBundleEndRunTimestampInMs;
        public final long mRootRenderStartTimestampInMs;
        public final long mRootRenderEndTimestampInMs;
        public final long mFirstBatchTimestampInMs;
        public final long mFMPTimestampInMs;
        public final long mPreloadStartTimestampInMs;
        public final long mPreloadEndTimestampInMs;
        public final long mDataRequestStartTimestampInMs;
        public final long mDataRequestEndTimestampInMs;
        public final long mSecondRenderTimestampInMs;
        public final String mExecutorType;
        public final long mLoadSource;
        public final int mLoadKind;
        public final int mLoadVersion;
        public final long mRegisterBundleCompleteTime;
        public final boolean mCacheHit;
        public final boolean mPreBasicBundleLoad;
        public final boolean mRegisterBundleImmediate;
        public final boolean mMainThreadDelayed;
        public final Map<String, Object> mExtraInfo;
        public final Map<String, Long> mBundleStageInfo;
        public final Map<String, Long> mRenderStageInfo;

        /**
         * Parameters map to fields in order but under other names: engineInitStart and
         * engineInitEnd fill the container init fields, bundleFetchStart and bundleFetchEnd the
         * bundle load fields, and jsRuntimeStart and jsRuntimeEnd the prepare JS runtime fields.
         * createModuleStart fills two fields. With 29 longs in a row before executorType, a
         * shifted argument still compiles.
         */
        public BundleLoadTimes(long renderStartTimestamp, long renderStartCost, long renderEndTimestamp,
                long renderEndCost, long downloadStart, long downloadEnd, long installStart, long installEnd,
                long engineInitStart, long engineInitEnd, long baseBundleStart, long baseBundleEnd,
                long bundleFetchStart, long bundleFetchEnd, long createModuleStart, long createModuleEnd,
                long jsRuntimeStart, long jsRuntimeEnd, long bundleRunStart, long bundleRunEnd,
                long rootRenderStart, long rootRenderEnd, long firstBatch, long fmp, long preloadStart,
                long preloadEnd, long dataRequestStart, long dataRequestEnd, long secondRender,
                String executorType, long loadSource, int loadKind, int loadVersion,
                long registerBundleCompleteTime, boolean cacheHit, boolean preBasicBundleLoad,
                boolean registerBundleImmediate, boolean mainThreadDelayed, Map<String, Object> extraInfo,
                Map<String, Long> bundleStageInfo, Map<String, Long> renderStageInfo) {
            mRenderStartTimestampInMs = renderStartTimestamp;
            mRenderStartCost = renderStartCost;
            mRenderEndTimestampInMs = renderEndTimestamp;
            mRenderEndCost = renderEndCost;
            mDownloadStartTimestampInMs = downloadStart;
            mDownloadEndTimestampInMs = downloadEnd;
            mInstallStartTimestampInMs = installStart;
            mInstallEndTimestampInMs = installEnd;
            mContainerInitStartTimestampInMs = engineInitStart;
            mContainerInitEndTimestampInMs = engineInitEnd;
            mBaseBundleStartRunTimestampInMs = baseBundleStart;
            mBaseBundleEndRunTimestampInMs = baseBundleEnd;
            mBundleLoadStartTimestampInMs = bundleFetchStart;
            mBundleLoadEndTimestampInMs = bundleFetchEnd;
            // This takes the same argument as the next line, so the bridge init time always equals
            // the module creation start and cannot be set apart from it.
            mBridgeInitTimestampInMS = createModuleStart;
            mCreateModuleStartInMs = createModuleStart;
            mCreateModuleEndInMs = createModuleEnd;
            mPrepareJSRuntimeStartTimestampInMs = jsRuntimeStart;
            mPrepareJSRuntimeEndTimestampInMs = jsRuntimeEnd;
            mBundleStartRunTimestampInMs = bundleRunStart;
            mBundleEndRunTimestampInMs = bundleRunEnd;
            mRootRenderStartTimestampInMs = rootRenderStart;
            mRootRenderEndTimestampInMs = rootRenderEnd;
            mFirstBatchTimestampInMs = firstBatch;
            mFMPTimestampInMs = fmp;
            mPreloadStartTimestampInMs = preloadStart;
            mPreloadEndTimestampInMs = preloadEnd;
            mDataRequestStartTimestampInMs = dataRequestStart;
            mDataRequestEndTimestampInMs = dataRequestEnd;
            mSecondRenderTimestampInMs = secondRender;
            // executorType is the only String and is kept as given, null included; loadSource is a
            // long while loadKind and loadVersion are ints.
            mExecutorType = executorType;
            mLoadSource = loadSource;
            mLoadKind = loadKind;
            mLoadVersion = loadVersion;
            mRegisterBundleCompleteTime = registerBundleCompleteTime;
            mCacheHit = cacheHit;
            mPreBasicBundleLoad = preBasicBundleLoad;
            mRegisterBundleImmediate = registerBundleImmediate;
            mMainThreadDelayed = mainThreadDelayed;
            // The three maps are kept by reference and may be null; nothing in this class reads
            // them.
            mExtraInfo = extraInfo;
            mBundleStageInfo = bundleStageInfo;
            mRenderStageInfo = renderStageInfo;
        }

        /**
         * Returns the end time the constructor received as engineInitEnd.
         */
        public long getContainerInitEndTimestamp() {
            return mContainerInitEndTimestampInMs;
        }

        /**
         * Returns the start time the constructor received as bundleFetchStart.
         */
        public long getBundleLoadStartTimestamp() {
            return mBundleLoadStartTimestampInMs;
        }

        public long getBaseBundleEndRunTimestamp() {
            return mBaseBundleEndRunTimestampInMs;
        }

        /** The business load ends when the business bundle has run. */
        public long getBusinessLoadEndTimestamp() {
            return mBundleEndRunTimestampInMs;
        }

        /**
         * Returns dataRequestEnd exactly as given, 0 included, with no fallback to another time.
         */
        public long getDataLoadEndTimestamp() {
            return mDataRequestEndTimestampInMs;
        }

        /**
         * The second render is recorded as a single timestamp, so its end is that same value.
         */
        public long getSecondRenderEndTimestamp() {
            return mSecondRenderTimestampInMs;
        }
    }
}
