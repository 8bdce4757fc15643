package app.monitor;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the host hands the performance monitors at start: app and device facts, computed on first
 * use, and its logger and reporter.
 */
public class CommonConfig {

    /** The monitored application (the startup LogTracker logs its package name). */
    public android.app.Application getApplication() {
        return MonitorManager.getApplication();
    }

    public Function0<String> appId;
    public Function0<String> appName;
    public Function0<String> brand;
    public Function0<String> buildType;
    public Function0<String> channel;
    public boolean debugFlag;
    public Function0<String> deviceId;
    public Function0<String> model;
    public Function0<String> region;
    public Function0<String> sdkVersion;

    /** Gives the file a monitor keeps under a name: by default in the app's files folder. */
    public Function1<String, File> fileProvider =
            name -> new File(MonitorManager.getApplication().getFilesDir(), name);

    private final Logger logger;
    private final MonitorReporter reporter;

    public CommonConfig(Logger logger, MonitorReporter reporter) {
        this.logger = logger;
        this.reporter = reporter;
    }

    public Function1<String, File> getFileProvider() {
        return fileProvider;
    }

    public Logger getLogger() {
        return logger;
    }

    public MonitorReporter getReporter() {
        return reporter;
    }
}
