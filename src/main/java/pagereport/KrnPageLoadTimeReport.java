package pagereport;

import pagestage.ReportSession;

/** Callbacks of one page load's report: cancel, fail, request end and the calculated event. */
public interface KrnPageLoadTimeReport {
    void onCancel(Object page, String reason);

    boolean interceptPageRequestEnd(String pageKey, String url);

    void onCalculateEvent(String pageKey, ReportSession calculateEvent);

    void onFail(String pageKey, String reason);

    /** The callbacks' default implementations: nothing is done and no request end is held. */
    final class BundleLoadTimes {
        private BundleLoadTimes() {
        }

        public static void onCancel(KrnPageLoadTimeReport report, Object page, String reason) {}

        public static boolean interceptPageRequestEnd(KrnPageLoadTimeReport report, String pageKey, String url) {
            return false;
        }

        public static void onCalculateEvent(KrnPageLoadTimeReport report, String pageKey, ReportSession calculateEvent) {}

        public static void onFail(KrnPageLoadTimeReport report, String pageKey, String reason) {}
    }
}
