package krntrack;

/**
 * Tracks how a KRN page's load goes.
 */
public interface PageTracker {
}
