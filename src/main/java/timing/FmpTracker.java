package timing;

import android.os.SystemClock;

/** The clock of the startup trackers: elapsed realtime, as LogTracker's arithmetic assumes. */
public final class FmpTracker {
    private FmpTracker() {}

    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
