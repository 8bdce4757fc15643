package com.kwai.performance.fluency.trace.monitor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the online trace engine (native stack sampling; its native libraries are not
 * here) while src/main/java/com/kwai/performance/fluency/trace/monitor/TraceMonitor.kt is out of
 * the build; delete this file when that one comes in. Only what KRN's init delegate calls: there
 * are no downloaded trace configs, and no trace can begin or end.
 */
public final class TraceMonitor {
    private TraceMonitor() {
    }

    public static List<Map<String, String>> getKrnConfig() {
        return Collections.emptyList();
    }

    public static boolean beginTrace(long type) {
        return false;
    }

    public static boolean endTrace(long type) {
        return false;
    }
}
