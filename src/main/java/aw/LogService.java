package aw;

import android.util.Log;

import java.util.Map;

import logbiz.LogBizProvider;

/**
 * Writes business log lines to logcat in a debug build.
 */
public final class LogService {
    public static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public void debugLog(String tag, LogBizProvider biz, String method, String action, Map<String, Object> params, Throwable error) {
        Log.d(tag, SyvoRaLogger.buildMessage(biz, method, action, params), error);
    }
}
