/*
 * Records, for each PageTimingCallbacks listener, the name of the last step reported for it. Every
 * static method ignores its extra arguments and passes its own name to record, which overwrites
 * the listener's map entry under the class lock. The newest call wins, whatever order the steps
 * come in. The map is a WeakHashMap, so a listener that is no longer referenced elsewhere drops
 * out together with its entry.
 */
package krntiming;

import com.kuaishou.krn.model.LaunchModel;

import krnload.KrnPageLoadTimeReport;
import krnload.PreloadRequest;
import krnload.ServiceHolder;
import krnrender.RenderTimings;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, for each page's timing listener, the last step of the page that it was told of.
 */
public final class PageTimingTracker {
    /**
     * record writes this map while holding the PageTimingTracker.class lock; WeakHashMap has no
     * locking of its own, so a reader needs that same lock. Keys are matched by the listener's
     * equals and hashCode.
     */
    public static final Map<PageTimingCallbacks, String> LAST_STEP = new WeakHashMap<>();

    private PageTimingTracker() {
    }

    /**
     * Example: onPageStart and then onBundleLoaded for the same page leave "onBundleLoaded" stored
     * for that page.
     */
    public static void onPageStart(PageTimingCallbacks page) {
        record(page, "onPageStart");
    }

    public static void onPageResume(PageTimingCallbacks page) {
        record(page, "onPageResume");
    }

    /**
     * costTime is not stored; as with every method here, only the step name is kept.
     */
    public static void onBundleLoaded(PageTimingCallbacks page, long costTime) {
        record(page, "onBundleLoaded");
    }

    public static void onRenderFinished(PageTimingCallbacks page, RenderTimings timings) {
        record(page, "onRenderFinished");
    }

    /**
     * The error code and throwable are dropped, so the map shows that a load error happened but
     * not which one.
     */
    public static void onLoadError(PageTimingCallbacks page, long errorCode, Throwable error) {
        record(page, "onLoadError");
    }

    public static void onFragmentAttach(PageTimingCallbacks page) {
        record(page, "onFragmentAttach");
    }

    public static void onCrash(PageTimingCallbacks page, Throwable throwable) {
        record(page, "onCrash");
    }

    public static void onPageDestroy(PageTimingCallbacks page) {
        record(page, "onPageDestroy");
    }

    public static void onLaunchMetrics(PageTimingCallbacks page, LaunchModel launchModel, long first, long second) {
        record(page, "onLaunchMetrics");
    }

    public static void onModelReady(PageTimingCallbacks page, LaunchModel model) {
        record(page, "onModelReady");
    }

    public static void onLoadSuccess(PageTimingCallbacks page, long leafXPath) {
        record(page, "onLoadSuccess");
    }

    public static void onFirstScreen(PageTimingCallbacks page, long firstFrame) {
        record(page, "onFirstScreen");
    }

    public static void onProgress(PageTimingCallbacks page, long loaded, long total) {
        record(page, "onProgress");
    }

    public static void onLoadingStart(PageTimingCallbacks page) {
        record(page, "onLoadingStart");
    }

    public static void onMemoryReport(PageTimingCallbacks page, long usedBytes, long peakBytes) {
        record(page, "onMemoryReport");
    }

    public static void onRenderError(PageTimingCallbacks page, Throwable throwable) {
        record(page, "onRenderError");
    }

    public static void onBridgeCall(PageTimingCallbacks page, KrnPageLoadTimeReport report) {
        record(page, "onBridgeCall");
    }

    public static void onBackground(PageTimingCallbacks page) {
        record(page, "onBackground");
    }

    public static void onTimeout(PageTimingCallbacks page, long timeout) {
        record(page, "onTimeout");
    }

    public static void onUrlChange(PageTimingCallbacks page, String newUrl) {
        record(page, "onUrlChange");
    }

    public static void onPageLeave(PageTimingCallbacks page) {
        record(page, "onPageLeave");
    }

    public static void onReload(PageTimingCallbacks page) {
        record(page, "onReload");
    }

    public static void onLoadFailed(PageTimingCallbacks page, long timeout, Throwable throwable) {
        record(page, "onLoadFailed");
    }

    public static void onResume(PageTimingCallbacks page) {
        record(page, "onResume");
    }

    public static void onPagePause(PageTimingCallbacks page) {
        record(page, "onPagePause");
    }

    public static void onPageShow(PageTimingCallbacks page) {
        record(page, "onPageShow");
    }

    /**
     * Only the name "onPreloadResult" is kept; the request, the ServiceHolder and startTime are
     * not recorded.
     */
    public static void onPreloadResult(PageTimingCallbacks page, PreloadRequest preloadRequest, ServiceHolder serviceHolder, long startTime) {
        record(page, "onPreloadResult");
    }

    /**
     * static synchronized locks PageTimingTracker.class, so calls from different threads don't
     * interleave inside the WeakHashMap. A null page is accepted, because WeakHashMap allows a
     * null key.
     */
    private static synchronized void record(PageTimingCallbacks page, String step) {
        LAST_STEP.put(page, step);
    }
}
