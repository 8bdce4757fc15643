package env;

import appinfo.AppLaunchInfo;

import com.kwai.framework.init.LaunchEvents;

/**
 * How far the app's launch is: when the application was created (the process start) and whether
 * the launch finished (the first screen was shown, LaunchEvents).
 */
public final class AppLaunchState {

    public static volatile long appCreateTime = AppLaunchInfo.appStartTime;

    /** Whether the launch is being tracked by the startup monitor, which then decides when it is finished. */
    public static volatile boolean launchTracking;

    public static volatile boolean launchFinished;

    /** When the launch finished (ms), or 0 until then. */
    public static volatile long appLaunchFinishTime;

    static {
        LaunchEvents.launchFinishObservable().subscribe(event -> {
            appLaunchFinishTime = System.currentTimeMillis();
            launchFinished = true;
        });
    }

    private AppLaunchState() {
    }
}
