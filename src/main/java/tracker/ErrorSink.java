package tracker;

/**
 * Where a KRN page's errors are collected while it runs.
 */
public interface ErrorSink {
}
