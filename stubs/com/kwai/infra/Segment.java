// Stands in for the tracing library's segment (not served by any registry): reads the trace id
// out of a trace context "traceId:spanId[:...]".
package com.kwai.infra;

public final class Segment {
    private Segment() {
    }

    public static String getTraceIdFromContext(String context) {
        if (context == null) {
            return "";
        }
        int end = context.indexOf(':');
        return end < 0 ? context : context.substring(0, end);
    }
}
