package krnlog;

/**
 * The logging delegate that the host hands KRN at its start (KrnInitDelegate.getLogDelegate).
 */
public interface LogDelegate {
}
