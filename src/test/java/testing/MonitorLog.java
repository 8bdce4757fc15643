/*
 * Starts the monitor with the test application and a config whose logger and reporter append to
 * the three lists of the MonitorLog that start returns, so a test can read afterwards what the
 * monitor logged and reported. Of the logger only info is kept, and of the reporter only
 * reportKeyValue and recordKeyValue; every other level returns 1 and drops its message, and every
 * other reporter method does nothing.
 */
package testing;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;

/** Starts app.monitor.MonitorManager with a logger and a reporter that keep what reaches them. */
public final class MonitorLog {
    /** Info lines, as "tag: msg". */
    public final List<String> infos = new CopyOnWriteArrayList<>();
    /** recordKeyValue calls, as "key=value". */
    public final List<String> records = new CopyOnWriteArrayList<>();
    /** reportKeyValue calls, as "key=value flag". */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public static MonitorLog start() {
        // The log is built before init so that the logger and reporter below can capture it, and
        // they keep adding to its lists for as long as the monitor calls them, also after start
        // has returned.
        MonitorLog log = new MonitorLog();
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            // Tag and message are joined by ": ", so info("net", "ok") adds "net: ok"; like the
            // other levels it returns 1.
            @Override public int info(String tag, String msg) { log.infos.add(tag + ": " + msg); return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        }, new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            // The flag is kept here, so reportKeyValue("fps", "60", true) adds "fps=60 true".
            @Override public void reportKeyValue(String key, String value, boolean flag) { log.reports.add(key + "=" + value + " " + flag); }
            // The flag is dropped here, so recordKeyValue("fps", "60", false) adds just "fps=60".
            @Override public void recordKeyValue(String key, String value, boolean flag) { log.records.add(key + "=" + value); }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        }));
        return log;
    }
}
