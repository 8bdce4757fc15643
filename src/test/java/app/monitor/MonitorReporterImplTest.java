/*
 * Checks that MonitorReporterImpl and MonitorLogger forward calls to the host's logger and
 * reporter only after MonitorManager.init has stored a CommonConfig in monitorHolder. Before that,
 * calls are dropped and MonitorLogger returns 0. config builds a CommonConfig whose logger and
 * reporter append tagged strings to seen in call order, so one list shows what reached the host
 * and in what order. The After method clears monitorHolder, so each test starts with monitoring
 * off.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitorReporterImplTest {

    /**
     * Shared by the fake logger and the fake reporter. Each entry is prefixed by level or kind,
     * such as i: or kv:.
     */
    private final List<String> seen = new ArrayList<>();

    private CommonConfig config() {
        Logger logger = new Logger() {
            @Override public int debug(String tag, String msg) { seen.add("d:" + msg); return 1; }
            @Override public int error(String tag, String msg) { seen.add("e:" + msg); return 1; }
            @Override public int info(String tag, String msg) { seen.add("i:" + msg); return 1; }
            @Override public int verbose(String tag, String msg) { seen.add("v:" + msg); return 1; }
            @Override public int warn(String tag, String msg) { seen.add("w:" + msg); return 1; }
        };
        MonitorReporter reporter = new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { seen.add("event:" + event.name); }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            @Override public void reportKeyValue(String key, String value, boolean flag) { }
            @Override public void recordKeyValue(String key, String value, boolean flag) {
                seen.add("kv:" + key + "=" + value + "," + flag);
            }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        };
        CommonConfig config = new CommonConfig(logger, reporter);
        config.appId = () -> "app-1";
        return config;
    }

    @After
    public void reset() {
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void reportsReachTheHostOnlyWhileMonitoringIsOn() {
        MonitorReporterImpl.INSTANCE.reportEvent(new MonitorEvent("e", "{}"));
        // With no config held, the logger returns 0 and neither call adds anything to seen.
        assertEquals(0, MonitorLogger.info("T", "x"));
        assertEquals(0, seen.size());

        MonitorManager.init(RuntimeEnvironment.getApplication(), config());
        MonitorReporterImpl.INSTANCE.reportEvent(new MonitorEvent("e", "{}"));
        assertEquals(1, MonitorLogger.info("T", "x"));
        // infoRecorded first records T=y through recordKeyValue and then logs y at info level, in
        // that order. The flag the reporter sees here is false.
        MonitorLogger.infoRecorded("T", "y", true);
        assertEquals("[event:e, i:x, kv:T=y,false, i:y]", seen.toString());
        // getAppId reads the supplier that config set on CommonConfig.appId.
        assertEquals("app-1", MonitorConfig.getAppId());
    }
}
