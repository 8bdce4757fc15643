package aw;

import java.util.Map;

import logbiz.LogBizProvider;

/**
 * Formats a business log line of the merchant app ("KSSyvoRa" channel).
 */
public final class SyvoRaLogger {
    private SyvoRaLogger() {
    }

    /** One line: the biz, the method that logs, the action and its values. */
    public static String buildMessage(LogBizProvider biz, String method, String action, Map<String, Object> params) {
        return "[" + (biz != null ? biz.getLogBiz() : null) + "] " + method + " " + action + " " + params;
    }
}
