package launch;

import android.os.Process;

/** When this launch began: the process start, on the elapsedRealtime clock. */
public final class LaunchTimer {
    private LaunchTimer() {
    }

    public static long getStartTime() {
        return Process.getStartElapsedRealtime();
    }
}
