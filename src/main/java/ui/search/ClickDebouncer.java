/*
 * Runs a click listener only when more than intervalMillis have passed since the last accepted
 * click, timed per instance or on one static clock shared by all instances.
 */
package ui.search;

import android.os.SystemClock;
import android.view.View;

public class ClickDebouncer {

    public long lastClickTime;
    public boolean shareClock = false;
    public long intervalMillis = 1000;
    public static long sharedLastClickTime;

    public ClickDebouncer() {
        this(false);
    }

    public ClickDebouncer(boolean shareClock) {
        this(shareClock, 1000);
    }

    public ClickDebouncer(boolean shareClock, long interval) {
        this.shareClock = shareClock;
        this.intervalMillis = interval;
    }

    public void dispatchClick(View view, @androidx.annotation.NonNull View.OnClickListener listener) {
        SystemClock.elapsedRealtime();

        long clickTime = shareClock ? sharedLastClickTime : lastClickTime;

        // The comparison is strict: with the default 1000 ms, a click exactly 1000 ms after the
        // last accepted one is dropped.
        if (SystemClock.elapsedRealtime() - clickTime > intervalMillis) {
            // Both clocks are updated, so even a non-sharing instance moves the shared clock
            // forward.
            sharedLastClickTime = lastClickTime = SystemClock.elapsedRealtime();
            listener.onClick(view);
        }

    }

}
