package logparams;

/**
 * Builds the parameters of a business log line (tag, log biz, action and the values).
 */
public final class LogParams {
    private LogParams() {
    }
}
