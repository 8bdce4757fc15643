package com.kwai.performance.fluency.page.monitor.tracker.base;

/**
 * A tracker of a business's own page events, added through PageMonitorConfig.eventTrackers.
 */
public interface BusinessEventTracker {
}
