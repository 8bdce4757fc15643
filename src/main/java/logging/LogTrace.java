package logging;

import android.os.SystemClock;

/**
 * Traces one operation: its tag, the time it began and the steps appended since, for a log line.
 */
public final class LogTrace {

    private final String mTag;

    private final StringBuilder mSteps = new StringBuilder();

    private long mBeginTime;

    public LogTrace(String tag) {
        mTag = tag;
        mBeginTime = SystemClock.elapsedRealtime();
    }

    public String getTag() {
        return mTag;
    }

    /** Starts timing again and gives the line that says so. */
    public String begin() {
        mBeginTime = SystemClock.elapsedRealtime();
        return mTag + " begin";
    }

    /** Starts timing again. */
    public LogTrace start() {
        mBeginTime = SystemClock.elapsedRealtime();
        return this;
    }

    public LogTrace append(String step) {
        mSteps.append(' ').append(step).append('@').append(SystemClock.elapsedRealtime() - mBeginTime);
        return this;
    }

    /** The tag, the steps with their times since the beginning, and the total time. */
    public String getSummary() {
        return mTag + mSteps + " cost " + (SystemClock.elapsedRealtime() - mBeginTime);
    }

    /** The tag and time since the beginning before a message, e.g. "Tag@12 message". */
    public String format(String message) {
        return mTag + '@' + (SystemClock.elapsedRealtime() - mBeginTime) + ' ' + message;
    }
}
