/*
 * Starts the monitor with the shared SILENT logger and a reporter that keeps, in the caller's
 * list, only the values of reportKeyValue calls whose key equals the given key. It then adds a
 * PageMonitorConfig to the manager that init has just set up. Every other key and every other
 * reporter call is dropped.
 */
package testing;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import app.monitor2.PageMonitorConfig;

import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Starts page monitoring as the app does, with a silent log, and keeps the values reported under one key. */
public final class PageReports {
    /** A log that writes nowhere. */
    public static final Logger SILENT = new Logger() {
        // SILENT is public so that other tests can start the monitor with the same logger; each
        // level returns 1.
        @Override public int debug(String tag, String msg) { return 1; }
        @Override public int error(String tag, String msg) { return 1; }
        @Override public int info(String tag, String msg) { return 1; }
        @Override public int verbose(String tag, String msg) { return 1; }
        @Override public int warn(String tag, String msg) { return 1; }
    };

    private PageReports() {
    }

    /** Adds to reports each value reported under key, from now on. */
    public static void start(String key, List<String> reports) {
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(SILENT, new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) {}
            @Override public void recordMessage(String message, int code, String extra) {}
            @Override public void reportEvent(MonitorEvent event) {}
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> exceptionMessages) {}
            @Override public void reportKeyValue(String k, String value, boolean flag) {
                // Compared with the given key as receiver: a reported null k just does not match,
                // while a null key given to start throws here on the first report.
                if (key.equals(k)) {
                    // Only the value is kept: with key "page", reportKeyValue("page", "v", true)
                    // adds "v", and reportKeyValue("other", "x", true) adds nothing.
                    reports.add(value);
                }
            }
            @Override public void recordKeyValue(String k, String value, boolean flag) {}
            @Override public void reportKeyObject(String k, Object value, boolean flag) {}
        }));
        // Added after init, onto the manager that init has just set up.
        MonitorManager.addMonitorConfig(new PageMonitorConfig());
    }
}
