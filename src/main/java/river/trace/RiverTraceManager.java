package river.trace;

import com.kwai.river.core.trace.types.RiverTrace;

import riverlog.Logger2;

/**
 * Reports River's key error traces (a post nobody received, a listener that threw) to the log.
 */
public final class RiverTraceManager {
    public static final RiverTraceManager INSTANCE = new RiverTraceManager();

    private RiverTraceManager() {
    }

    public void reportKeyErrorTrace(RiverTrace trace) {
        Logger2.INSTANCE.warn("RiverTrace", trace.type + " " + trace.action + " " + trace.statusCode
                + " origin=" + trace.origin + " key=" + trace.samplingKey
                + (trace.errorInfo != null ? " error=" + trace.errorInfo.errorMsg : ""));
    }
}
