package tracking;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

/**
 * A tracker's own track control: reset starts a new start-up record, finish ends it (first reason
 * kept), notify passes the action to the attached monitor.
 */
public class TrackerImpl implements KrnPageLoadTimeReport {
    private KrnPageLoadTimeReport monitor;

    @Override
    public void attach(KrnPageLoadTimeReport monitor) {
        this.monitor = monitor;
    }

    @Override
    public void notifyTrack(int actionId) {
        if (monitor != null) {
            monitor.notifyTrack(actionId);
        }
    }

    @Override
    public boolean resetTrack(String mode) {
        StartupMonitor.resetTrack();
        return true;
    }

    @Override
    public void finishTrack(String reason) {
        StartupMonitor.finishTrack(reason);
    }
}
