package service;

/** The service handle a session is created with (app.session2.SessionFactory). */
public class ServiceHolder {
    /** The log that the fragment pager switchers write their cache removals to. */
    public static final logging.DebugLogger logger = logging.DebugLogger.logger;

    private static final PushTracker PUSH_TRACKER = new PushTracker();

    /** The push code's failure reports, under the names its callers use. */
    public static PushTracker tracker() {
        return PUSH_TRACKER;
    }

    public static PushTracker instance() {
        return PUSH_TRACKER;
    }

    public static PushTracker getLogger() {
        return PUSH_TRACKER;
    }

    public static PushTracker getReporter() {
        return PUSH_TRACKER;
    }
}
