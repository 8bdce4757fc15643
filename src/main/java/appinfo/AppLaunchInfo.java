package appinfo;

import android.os.Process;
import android.os.SystemClock;

/**
 * When this app's process started, as wall-clock milliseconds.
 */
public final class AppLaunchInfo {

    public static long appStartTime =
            System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis());

    private AppLaunchInfo() {
    }
}
