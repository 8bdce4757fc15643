/*
 * Runs a posted custom-stage event: it parses the JSON with the PageTrackerCache parser, finds the
 * PageConfig it belongs to and reports it through PageReporter. The lookup depends on customType.
 * Type 3 searches the custom-stage configs for a page with the same uniqueId. Types 4, 1 and 0
 * search the view page configs' uniqueIds lists. Any other type, a null parse result or no match
 * reports nothing. invoke returns Unit, so the task can be posted as a Kotlin Function0.
 */
package com.kwai.performance.fluency.page.monitor.tracker.view;

import customstage.CustomStageEvent;
import customstage.CustomStagePage;
import apiroute.PageConfigHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.monitor.MonitorLogger;

import pagestage.AnalyticsHub;
import pagestage.PageConfig;
import pagestage.ViewPageConfig;

import app.monitor2.PageReporter;
import pagetracker.PageTrackerCache;

public final class CustomStageTask extends Lambda implements Function0 {
    /**
     * Raw JSON from the broadcast, parsed only when the task runs.
     */
    public final String eventString;

    public final void invoke_2() {
        PageTrackerCache cache = PageTrackerCache.INSTANCE;
        String eventJson = this.eventString;
        CustomStageEvent customEvent = cache.getJsonParser().fromJson(eventJson, CustomStageEvent.class);
        PageConfig pageConfig = null;
        if (customEvent != null) {
            if (customEvent.customType == 3) {
                // The first config in iteration order whose holder lists a matching page wins; a
                // null holder or a null page list skips that config.
                Iterator<PageConfig> it = PageTrackerCache.INSTANCE.getCustomStagePageConfigs().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        pageConfig = null;
                        break;
                    }
                    Object candidate = it.next();
                    PageConfigHolder holder = ((PageConfig) candidate).getCustomStageConfig();
                    boolean matched = false;
                    if (holder != null) {
                        List<CustomStagePage> customStagePage = holder.getCustomStagePages();
                        if (customStagePage != null) {
                            boolean exists = false;
                            if (!customStagePage.isEmpty()) {
                                Iterator<CustomStagePage> pageIterator = customStagePage.iterator();
                                while (true) {
                                    if (!pageIterator.hasNext()) {
                                        break;
                                    }
                                    // Intrinsics.areEqual treats two nulls as equal, so a null
                                    // uniqueId matches a page whose id is also null.
                                    if (Intrinsics.areEqual(pageIterator.next().getUniqueId(), customEvent.uniqueId)) {
                                        exists = true;
                                        break;
                                    }
                                }
                            }
                            if (exists == true) {
                                matched = true;
                            }
                        }
                    }
                    if (matched) {
                        pageConfig = (PageConfig) candidate;
                        break;
                    }
                }
            }
            int i = customEvent.customType;
            // This assignment replaces pageConfig, but type 3 is not in this set, so at most one
            // of the two searches runs for an event.
            if (i == 4 || i == 1 || i == 0) {
                Object obj;
                Iterator<PageConfig> configIterator = PageTrackerCache.INSTANCE.getViewPageConfigs().iterator();
                while (true) {
                    if (!configIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = configIterator.next();
                    ViewPageConfig viewPageHandler = ((PageConfig) obj).getViewPageConfig();
                    List<String> uniqueIds;
                    boolean contains;
                    // A null ViewPageConfig or a null id list counts as no match; the search
                    // continues with the next config.
                    if (viewPageHandler != null && (uniqueIds = viewPageHandler.getUniqueIds()) != null && uniqueIds.contains(customEvent.uniqueId)) {
                        contains = true;
                    } else {
                        contains = false;
                    }

                    if (contains) {
                        break;
                    }
                }
                // obj is null when no config matched, which leaves the event unreported.
                pageConfig = (PageConfig) obj;
            }
            PageConfig customStageConfig = pageConfig;
            if (customStageConfig != null) {
                // A non-zero resultCode is reported without any timestamp check. A success needs a
                // non-zero firstFrameTs because generateBy falls back to it for missing end
                // timestamps.
                if (customEvent.resultCode != 0) {
                    // The config supplies the reported page name and sampling rate, overwriting
                    // what the broadcast sent, before generateBy reads them.
                    customEvent.pageName = AnalyticsHub.AnalyticsDispatcher(customStageConfig);
                    customEvent.samplingRate = customStageConfig.getSamplingRate();
                    PageReporter reporter = app.monitor2.PageReporter.INSTANCE;
                    CustomPageHandler pageHandler = com.kwai.performance.fluency.page.monitor.tracker.view.CustomPageHandler.INSTANCE;
                    reporter.report(pageHandler.generateBy(customEvent), pageHandler.getMonitorConfig());
                } else if (customEvent.firstFrameTs != 0) {
                    customEvent.pageName = AnalyticsHub.AnalyticsDispatcher(customStageConfig);
                    customEvent.samplingRate = customStageConfig.getSamplingRate();
                    PageReporter reporter = PageReporter.INSTANCE;
                    CustomPageHandler pageHandler = CustomPageHandler.INSTANCE;
                    reporter.report(pageHandler.generateBy(customEvent), pageHandler.getMonitorConfig());
                } else {
                    // A success with no first-frame time is dropped and logged with the full event
                    // JSON.
                    MonitorLogger.error("PageMonitor", "CustomStage error: t1 end is 0, drop. event is " + eventJson);
                }
            }
        }
    }

    @Override
    public Object invoke() {
        // Runs all the work on the calling thread and returns Unit so that Function0 is satisfied.
        invoke_2();
        return Unit.INSTANCE;
    }

    public CustomStageTask(String eventJson) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.eventString = eventJson;
    }
}
