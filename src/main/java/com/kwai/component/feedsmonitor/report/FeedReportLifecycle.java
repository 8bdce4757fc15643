package com.kwai.component.feedsmonitor.report;

/** The page lifecycle that a feeds monitor's reports follow. */
public interface FeedReportLifecycle {
}
