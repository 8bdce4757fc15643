package com.kwai.performance.fluency.page.monitor;

/**
 * The page monitor (first frame, fail rate, jank) that app/monitor2/PageMonitorConfig configures.
 */
public class PageMonitor {
}
