package monitor;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

/** Ends the shared start-up track; the first reason is kept. */
public class MonitorDelegate implements Monitor {
    @Override
    public void finishTrack(String reason) {
        StartupMonitor.finishTrack(reason);
    }
}
