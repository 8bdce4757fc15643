/*
 * Holds one optional LogListener. getInstance returns a shared instance that is created when
 * InstanceHolder first loads, and log forwards events to the listener if one is set.
 */
package sc;

public class Logger2 {
    public static class InstanceHolder {
        public static final Logger2 INSTANCE = new Logger2();
    }

    public interface LogListener {
        void onEvent(String name, Object params);

        void onEventWithLevel(int level, String name, Object params);

        void onEventWithCode(int level, int code, String name, Object params);
    }

    public LogListener listener = null;
    public boolean enabled = false;

    public static Logger2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void log(String name, Object params) {
        // The field is read once so that the null check and the call see the same listener.
        LogListener listener = this.listener;
        if (listener == null) {
            return;
        }

        listener.onEvent(name, params);
    }

    public Logger2() {}
}
