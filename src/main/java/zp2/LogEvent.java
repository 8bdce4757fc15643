package zp2;

import com.velbeno.gifshow.biz.monitor.log.LogLevel;

import java.util.HashMap;

import aq2.BizType;

/** One monitor log: its level, business, tag, message, params, error and the thread it came from. */
public class LogEvent {
    public final LogLevel level;
    public final BizType biz;
    public final String tag;
    public final String msg;
    public final HashMap<String, String> params;
    public final String action;
    public final String deviceCode;
    public final String logTime;
    public final Throwable throwable;
    public final String threadId;
    public final String threadName;

    /**
     * The callers leave three further fields at their defaults (null): they are not kept. The last
     * two arguments are the mask of those defaults and an unused marker.
     */
    public LogEvent(LogLevel level, BizType biz, String tag, String msg, HashMap<String, String> params,
            String action, String deviceCode, Object unset1, String logTime, Throwable throwable,
            String threadId, String threadName, Object unset2, Object unset3, int defaults, Object marker) {
        this.level = level;
        this.biz = biz;
        this.tag = tag;
        this.msg = msg;
        this.params = params;
        this.action = action;
        this.deviceCode = deviceCode;
        this.logTime = logTime;
        this.throwable = throwable;
        this.threadId = threadId;
        this.threadName = threadName;
    }

    public HashMap<String, String> params() {
        return params;
    }
}
