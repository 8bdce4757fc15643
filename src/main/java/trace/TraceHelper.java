package trace;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.KrnLogger;

/** Ends the stage traces of KRN pages, by trace key: reported (with the stage tree) or just finished. */
public final class TraceHelper {
    public static final TraceHelper instance = new TraceHelper();

    /** The keys of the traces that have ended. */
    public final Set<String> endedTraces = Collections.synchronizedSet(new LinkedHashSet<>());

    private TraceHelper() {
    }

    public void reportTrace(String traceKey) {
        endedTraces.add(traceKey);
        KrnLogger.info("trace reported: " + traceKey);
    }

    public void finishTrace(String traceKey) {
        endedTraces.add(traceKey);
    }
}
