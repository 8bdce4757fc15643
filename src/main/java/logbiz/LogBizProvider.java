package logbiz;

/**
 * Names the business that a log event belongs to.
 */
public interface LogBizProvider {

    String getLogBiz();
}
