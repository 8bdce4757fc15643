package report;

/** The disk cache's report config. DiskCacheManager keeps one instance; no code reads it. */
public class ReportParams {
}
