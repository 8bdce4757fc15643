package env;

/** How far the app's launch is: when the application was created and whether the launch finished. */
public final class AppLaunchState {

    public static volatile long appCreateTime;

    /** Whether the launch is being tracked by the startup monitor, which then decides when it is finished. */
    public static volatile boolean launchTracking;

    public static volatile boolean launchFinished;

    private AppLaunchState() {
    }
}
