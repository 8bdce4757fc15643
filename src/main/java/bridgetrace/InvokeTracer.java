package bridgetrace;

import android.os.SystemClock;
import android.util.Log;

import tracker.FmpTracker;

/**
 * Times each bridge call: onStart and onEnd come in pairs, also when the bridge throws.
 */
public final class InvokeTracer {
    public static final InvokeTracer INSTANCE = new InvokeTracer();

    private InvokeTracer() {
    }

    public void onStart(FmpTracker call) {
        call.startTime = SystemClock.elapsedRealtime();
    }

    public void onEnd(FmpTracker call) {
        call.cost = SystemClock.elapsedRealtime() - call.startTime;
        Log.d("InvokeTracer", call.getNamespace() + "." + call.getCommand() + " cost " + call.cost + " ms");
    }
}
