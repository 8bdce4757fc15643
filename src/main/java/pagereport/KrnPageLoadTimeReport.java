package pagereport;

import pagestage.ReportSession;

/** Callbacks of one page load's report: cancel, fail, request end and the calculated event. */
public interface KrnPageLoadTimeReport {
    default void onCancel(Object page, String reason) {
        BundleLoadTimes.onCancel(this, page, reason);
    }

    default boolean interceptPageRequestEnd(String pageKey, String url) {
        return BundleLoadTimes.interceptPageRequestEnd(this, pageKey, url);
    }

    default void onCalculateEvent(String pageKey, ReportSession calculateEvent) {
        BundleLoadTimes.onCalculateEvent(this, pageKey, calculateEvent);
    }

    default void onFail(String pageKey, String reason) {
        BundleLoadTimes.onFail(this, pageKey, reason);
    }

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
