package com.kwai.performance.fluency.page.monitor;

import app.monitor.CommonConfig;
import app.monitor2.PageMonitorConfig;

import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;
import com.kwai.performance.fluency.page.monitor.tracker.view.CustomPageHandler;

import monitor.BaseMonitor;

/**
 * The page monitor (first frame, fail rate, jank) that app/monitor2/PageMonitorConfig configures.
 * At init it hands its config to its page trackers and runs their application post-create step.
 */
public class PageMonitor extends BaseMonitor<PageMonitorConfig> {
    public static final PageMonitor INSTANCE = new PageMonitor();

    private static final Tracker[] TRACKERS = {CustomPageHandler.INSTANCE};

    @Override
    public void init(CommonConfig commonConfig, PageMonitorConfig monitorConfig) {
        super.init(commonConfig, monitorConfig);
        for (Tracker tracker : TRACKERS) {
            tracker.init(monitorConfig);
            tracker.onApplicationPostCreate();
        }
    }
}
