package monitor;

import event.ErrorEvent;

/** Reports the container's errors to the log. */
public final class ErrorMonitor {

    public static final ErrorMonitor INSTANCE = new ErrorMonitor();

    private ErrorMonitor() {
    }

    public void report(ErrorEvent event) {
        android.util.Log.e("YodaError", event.type + " " + event.url + " " + event.message);
    }
}
