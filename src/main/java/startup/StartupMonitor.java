package startup;

/**
 * Follows the app's start; finished once the first screen has been shown, as the trackers'
 * start-up record (com.kwai.performance.fluency.startup.monitor.StartupMonitor) tells.
 */
public final class StartupMonitor {

    public static final StartupMonitor INSTANCE = new StartupMonitor();

    private volatile boolean finished;

    public boolean isFinished() {
        return finished || com.kwai.performance.fluency.startup.monitor.StartupMonitor.isFinished();
    }
}
