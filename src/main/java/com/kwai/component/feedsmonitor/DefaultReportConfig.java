package com.kwai.component.feedsmonitor;

import app.feed.report.ReportConfig;

/** The report config that a feeds monitor uses when its page gives none. */
public final class DefaultReportConfig implements ReportConfig {
    public static final DefaultReportConfig INSTANCE = new DefaultReportConfig();

    private DefaultReportConfig() {
    }
}
