package com.kwai.performance.fluency.page.monitor;

import app.monitor.CommonConfig;
import app.monitor2.DebugInfoLogger;
import app.monitor2.PageMonitorConfig;

import com.kwai.performance.fluency.page.monitor.tracker.FailRateTracker;
import com.kwai.performance.fluency.page.monitor.tracker.HybridPageTracker;
import com.kwai.performance.fluency.page.monitor.tracker.PageJumpOutTracker;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;
import com.kwai.performance.fluency.page.monitor.tracker.view.CustomPageHandler;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import app.monitor2.PageReporter;
import app.monitor2.PageTrackerCache;
import model.PageDurationCalculator;
import monitor.BaseMonitor;
import pagekey.PageKeyResolver;
import pagestage.KrnInitCommonParams;
import pagestage.KrnInitParams;

import pagemonitor.PageMonitorContext;

/**
 * The page monitor (first frame, fail rate, jank) that app/monitor2/PageMonitorConfig configures.
 * At init it keeps the config's page lists in PageMonitorContext (and logs them in debug mode),
 * hands its config to its page trackers and runs their application post-create step.
 */
public class PageMonitor extends BaseMonitor<PageMonitorConfig> {
    public static final PageMonitor INSTANCE = new PageMonitor();

    private static final Tracker[] TRACKERS = {CustomPageHandler.INSTANCE, PageJumpOutTracker.INSTANCE, FailRateTracker.INSTANCE,
            com.kwai.performance.fluency.page.monitor.tracker.handler.DebugLogHandler.INSTANCE, HybridPageTracker.INSTANCE};

    /** The share of pages that are reported. */
    public static float sampleRate = 1.0f;

    /** The page now shown, once a tracker has begun one. */
    public static pagemonitor.PageSession currentSession;

    public static pagemonitor.PageSession getCurrentSession() {
        return currentSession;
    }

    @Override
    public void init(CommonConfig commonConfig, PageMonitorConfig monitorConfig) {
        super.init(commonConfig, monitorConfig);
        PageMonitorContext.init(monitorConfig);
        if (monitorConfig.enableDebug) {
            DebugInfoLogger.INSTANCE.invoke();
        }
        for (Tracker tracker : TRACKERS) {
            tracker.init(commonConfig, monitorConfig);
            tracker.onApplicationPostCreate();
        }
    }

    public static List<Tracker> getTrackers() {
        return Arrays.asList(TRACKERS);
    }

    /** Names the page (its page code) for the trackers; the page is followed by its key from now on. */
    public static void registerPageInfo(Object page, String pageCode) {
        String pageKey = PageKeyResolver.resolveKey(page);
        if (pageKey == null) {
            return;
        }
        PageTrackerCache.pageRefs.put(pageKey, new WeakReference<>(page));
        KrnInitParams params = PageTrackerCache.pages.get(pageKey);
        if (params != null && pageCode != null) {
            params.pageCode = pageCode;
        }
        for (Tracker tracker : TRACKERS) {
            tracker.registerPageInfo(page, pageCode);
        }
    }

    public static void trackFinishDraw(Object page) {
        trackFinishDraw(page, false);
    }

    /**
     * The page is fully drawn: its request end (unless skipRequest, when the caller recorded it)
     * and finish-draw moments are added, the trackers are told, and the load is reported.
     */
    public static void trackFinishDraw(Object page, boolean skipRequest) {
        KrnInitParams params = PageTrackerCache.pages.get(PageKeyResolver.resolveKey(page));
        if (params == null) {
            return;
        }
        if (!skipRequest) {
            PageDurationCalculator.addMoment(params, new KrnInitCommonParams("OnRequestEnd"));
        }
        PageDurationCalculator.addMoment(params, new KrnInitCommonParams("OnFinishDraw"));
        for (Tracker tracker : TRACKERS) {
            tracker.onFinishDraw(page);
        }
        if (params.resultCode == null) {
            params.resultCode = "success";
        }
        PageReporter.INSTANCE.report(params, INSTANCE.monitorConfig);
    }

    /** The page's data has loaded; it still waits for its fully drawn check. */
    public static void trackDataLoadFinish(Object page) {
        KrnInitParams params = PageTrackerCache.pages.get(PageKeyResolver.resolveKey(page));
        if (params != null) {
            PageDurationCalculator.addMoment(params, new KrnInitCommonParams("OnDataLoadFinish"));
        }
    }

    /** Drops the page's load report unsent. */
    public static void dropPageMonitorEvent(Object page) {
        String pageKey = PageKeyResolver.resolveKey(page);
        if (pageKey != null) {
            PageTrackerCache.removePage(pageKey);
        }
    }
}
