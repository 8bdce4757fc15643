package zp2;

import aq2.BizType;

import com.velbeno.gifshow.biz.monitor.log.LogLevel;

import java.util.Map;

/**
 * One business monitor log entry. The constructor takes the Kotlin defaults form: defaultsMask
 * marks the arguments left to their defaults (null here), and marker is always null.
 */
public final class LogEvent {
    public final LogLevel level;
    public final BizType biz;
    public final String tag;
    public final String msg;
    public final Map<String, String> data;
    public final String action;
    public final String deviceCode;
    public final Object extra;
    public final String logTime;
    public final Throwable throwable;
    public final String threadId;
    public final String threadName;
    public final Object extra2;
    public final Object extra3;

    public LogEvent(LogLevel level, BizType biz, String tag, String msg, Map<String, String> data,
            String action, String deviceCode, Object extra, String logTime, Throwable throwable,
            String threadId, String threadName, Object extra2, Object extra3, int defaultsMask,
            Object marker) {
        this.level = level;
        this.biz = biz;
        this.tag = tag;
        this.msg = msg;
        this.data = data;
        this.action = action;
        this.deviceCode = deviceCode;
        this.extra = extra;
        this.logTime = logTime;
        this.throwable = throwable;
        this.threadId = threadId;
        this.threadName = threadName;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}
