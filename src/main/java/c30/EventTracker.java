package c30;

/**
 * Tracker that the commercial logger hands to ErrorLogger with every reported entry.
 */
public interface EventTracker {
}
