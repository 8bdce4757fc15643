package com.kwai.performance.fluency.page.monitor;

import app.monitor.CommonConfig;
import app.monitor2.DebugInfoLogger;
import app.monitor2.PageMonitorConfig;

import com.kwai.performance.fluency.page.monitor.tracker.FailRateTracker;
import com.kwai.performance.fluency.page.monitor.tracker.PageJumpOutTracker;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;
import com.kwai.performance.fluency.page.monitor.tracker.view.CustomPageHandler;

import monitor.BaseMonitor;

import pagemonitor.PageMonitorContext;

/**
 * The page monitor (first frame, fail rate, jank) that app/monitor2/PageMonitorConfig configures.
 * At init it keeps the config's page lists in PageMonitorContext (and logs them in debug mode),
 * hands its config to its page trackers and runs their application post-create step.
 */
public class PageMonitor extends BaseMonitor<PageMonitorConfig> {
    public static final PageMonitor INSTANCE = new PageMonitor();

    private static final Tracker[] TRACKERS = {CustomPageHandler.INSTANCE, PageJumpOutTracker.INSTANCE, FailRateTracker.INSTANCE,
            com.kwai.performance.fluency.page.monitor.tracker.handler.DebugLogHandler.INSTANCE};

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
            tracker.init(monitorConfig);
            tracker.onApplicationPostCreate();
        }
    }
}
