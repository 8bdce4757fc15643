package feedlog;

/**
 * Debug log of the home feed lists.
 */
public interface FeedDebugLogger {
    void log(String message);
}
