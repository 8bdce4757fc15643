package bridgeerror;

import android.util.Log;

import tracker.FmpTracker;

/**
 * Reports a bridge call that failed with an unexpected exception; returns whether it was reported.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public boolean report(FmpTracker call, int errorCode, Throwable error) {
        Log.e("BridgeError", call.getNamespace() + "." + call.getCommand() + " failed with " + errorCode, error);
        return true;
    }
}
