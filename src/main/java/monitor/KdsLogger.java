package monitor;

import app.monitor.MonitorReporter;

/** Custom stat events of the monitors, sent through their reporter. */
public interface KdsLogger {

    /** Kotlin default arguments: bit 4 of mask leaves realtime at its default, false. */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static void addCustomStatEvent(MonitorReporter reporter, String key, String value,
                boolean realtime, int mask, Object unused) {
            if ((mask & 4) != 0) {
                realtime = false;
            }
            reporter.reportKeyValue(key, value, realtime);
        }
    }
}
