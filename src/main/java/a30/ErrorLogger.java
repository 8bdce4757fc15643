package a30;

import c30.EventTracker;

/** Hands a logged entry to the event tracker, when one is installed. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void report(EventTracker tracker, String level, String module, String msg, Throwable throwable) {
        if (tracker != null) {
            tracker.track(level, module, msg, throwable);
        }
    }
}
