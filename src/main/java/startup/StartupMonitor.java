package startup;

/** Follows the app's start; finished once the first screen has been shown. */
public final class StartupMonitor {

    public static final StartupMonitor INSTANCE = new StartupMonitor();

    private volatile boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
