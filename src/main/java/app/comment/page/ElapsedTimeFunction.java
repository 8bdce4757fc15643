package app.comment.page;

import android.os.SystemClock;

import io.reactivex.functions.Function;

/**
 * Turns a start time from SystemClock.elapsedRealtime into elapsed milliseconds. For example,
 * start 1000 and now 1750 give 750. The input must come from the same clock.
 */
public final class ElapsedTimeFunction implements Function {
    public static final ElapsedTimeFunction INSTANCE = new ElapsedTimeFunction();

    @Override
    public final Object apply(Object o) {
        Long startTime = (Long) o;
        // reads a static field of CommentPageListImpl, which initialises that class first
        int commentFlag = CommentPageListImpl.COMMENT_FLAG;
        return Long.valueOf(SystemClock.elapsedRealtime() - startTime.longValue());
    }
}
