/*
 * Callback interface for a KRN page's load and lifecycle steps, with their times.
 * PageTimingTracker has one static method per callback here that records the step's name against a
 * given listener.
 */
package krntiming;

import com.kuaishou.krn.model.LaunchModel;

import krnload.KrnPageLoadTimeReport;
import krnload.PreloadRequest;
import krnload.ServiceHolder;
import krnrender.RenderTimings;

/**
 * Told of each step of a KRN page's load and life, with its times.
 */
public interface PageTimingCallbacks {
    void onPageStart();

    void onPageResume();

    void onBundleLoaded(long costTime);

    void onRenderFinished(RenderTimings timings);

    void onLoadError(long errorCode, Throwable error);

    void onFragmentAttach();

    void onCrash(Throwable throwable);

    void onPageDestroy();

    void onLaunchMetrics(LaunchModel launchModel, long first, long second);

    void onModelReady(LaunchModel model);

    void onLoadSuccess(long leafXPath);

    void onFirstScreen(long firstFrame);

    void onProgress(long loaded, long total);

    void onLoadingStart();

    void onMemoryReport(long usedBytes, long peakBytes);

    void onRenderError(Throwable throwable);

    void onBridgeCall(KrnPageLoadTimeReport report);

    void onBackground();

    void onTimeout(long timeout);

    void onUrlChange(String newUrl);

    void onPageLeave();

    void onReload();

    /**
     * Unlike onLoadError, which carries an error code, this carries a timeout value with the
     * throwable.
     */
    void onLoadFailed(long timeout, Throwable throwable);

    void onResume();

    void onPagePause();

    void onPageShow();

    /**
     * ServiceHolder here is krnload's type, not krnservice's.
     */
    void onPreloadResult(PreloadRequest preloadRequest, ServiceHolder serviceHolder, long startTime);
}
