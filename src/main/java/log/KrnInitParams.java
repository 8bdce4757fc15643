package log;

import android.util.Log;

/** The player kit's log: lines go to logcat under one tag, debug lines only when enabled there. */
public final class KrnInitParams {
    private final String tag;

    public KrnInitParams(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public boolean isVerboseEnabled() {
        return Log.isLoggable(tag, Log.VERBOSE);
    }

    /** Whether player covers carry a debug watermark (debug switch playerCoverDebug). */
    public boolean isCoverDebugEnabled() {
        return debug.DebugConfig.coverDebugEnabled.getValue();
    }

    public void i(String subTag, String message) {
        Log.i(tag, subTag + ": " + message);
    }

    public void w(String subTag, String message) {
        Log.w(tag, subTag + ": " + message);
    }

    public void w(String subTag, String message, Throwable error) {
        Log.w(tag, subTag + ": " + message, error);
    }

    /** A debug event with its error and extra data, logged only when debug lines are enabled. */
    public void d(String event, Throwable error, Object extra) {
        if (isDebugEnabled()) {
            Log.d(tag, event + (extra == null ? "" : " " + extra), error);
        }
    }
}
