package app.feed.report;

/** How the feeds monitor reports what it found. */
public interface ReportConfig {
}
