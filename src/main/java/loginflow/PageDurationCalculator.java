/*
 * Times login steps by tag and logs their outcome. recordStart puts the elapsed-realtime clock
 * into a static map shared by all callers, and recordEnd removes that entry to log the cost. Both
 * are synchronized, so they don't collide on the map. The track methods either log an error
 * directly or go through recordEnd.
 */
package loginflow;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/** Times login steps and logs their outcome and errors. */
public final class PageDurationCalculator {
    private static final String TAG = "LoginPageDuration";
    /**
     * A new start overwrites the tag's earlier one, and each end removes it.
     */
    private static final Map<String, Long> sStarts = new HashMap<>();

    private PageDurationCalculator() {
    }

    public static synchronized void recordStart(String tag) {
        sStarts.put(tag, SystemClock.elapsedRealtime());
    }

    public static synchronized void recordEnd(String tag, boolean success, String step, Integer errorCode) {
        Long start = sStarts.remove(tag);
        // With no start the cost is -1. A start at 1000 ms and an end at 1250 ms gives 250.
        long cost = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        Log.i(TAG, tag + " " + step + " success=" + success + " code=" + errorCode + " cost=" + cost);
    }

    public static void trackLoginError(String endpoint, Integer errorCode, String errorMsg, String sid) {
        Log.w(TAG, "login error " + endpoint + " code=" + errorCode + " msg=" + errorMsg + " sid=" + sid);
    }

    /** mask bit 8 leaves the error code at its default, none. */
    public static void trackPageEvent(String page, boolean success, String step, Integer errorCode, int mask, Object unused) {
        // mask 9 gives 9 & 8 = 8, so the code is logged as null. mask 1 keeps it.
        recordEnd(page, success, step, (mask & 8) != 0 ? null : errorCode);
    }

    public static void trackPageFailure(String page, boolean success, String step, Integer errorCode) {
        recordEnd(page, success, step, errorCode);
    }
}
