/*
 * Starts the monitor with the test application, a logger that writes nothing and a reporter that
 * adds one "key=value" string to the caller's list for each reportKeyValue call. The flag is not
 * kept, and info lines and recordKeyValue calls are dropped along with all the other reporter
 * calls.
 */
package testing;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;

import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Starts monitoring with a silent log and a reporter that adds each reported key and value to a list. */
public final class MonitorReports {
    /**
     * Only the static start is used; the class has no state of its own.
     */
    private MonitorReports() {
    }

    /** From now on, each reportKeyValue call adds "key=value" to reports. */
    public static void start(List<String> reports) {
        // Each level returns 1 whatever the message, and the message itself goes nowhere.
        Logger logger = new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        };
        MonitorReporter reporter = new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            // The caller's list is written on each report: reportKeyValue("cpu", "12", false) adds
            // "cpu=12", and the same key reported twice adds two entries.
            @Override public void reportKeyValue(String key, String value, boolean flag) { reports.add(key + "=" + value); }
            @Override public void recordKeyValue(String key, String value, boolean flag) { }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        };
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(logger, reporter));
    }
}
