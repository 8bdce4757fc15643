// Stands in for the video SDK's player QoS monitor: no player reports to it on this host, so a
// listener has nothing to leave.
package monitor;

public class PlayerMonitor {
    public void removeListener(Listener listener) {
    }

    public interface Listener {
    }
}
