package tracking;

import com.velbeno.utility.KLogger;

/** Counts toast events by kind (0: a toast asked to show) and logs each. */
public final class ToastTracker {

    private static final int[] COUNTS = new int[4];

    private ToastTracker() {
    }

    public static void track(int event) {
        int count;
        synchronized (COUNTS) {
            count = ++COUNTS[event];
        }
        KLogger.d("ToastTracker", "event " + event + " count " + count);
    }
}
