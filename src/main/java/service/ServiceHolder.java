package service;

/** The service handle a session is created with (app.session2.SessionFactory). */
public class ServiceHolder {
    /** The log that the fragment pager switchers write their cache removals to. */
    public static final logging.DebugLogger logger = logging.DebugLogger.logger;
}
