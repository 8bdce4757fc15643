package aq2;

/** The business a monitor log entry belongs to (MonitorLogger.logError). */
public interface BizType {
}
