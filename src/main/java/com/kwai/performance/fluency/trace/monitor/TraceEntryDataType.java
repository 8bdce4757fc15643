package com.kwai.performance.fluency.trace.monitor;

/** What a trace entry holds: a custom begin/end mark, a thread backtrace, or the end of sampling. */
public enum TraceEntryDataType {
    CUSTOMTRACE,
    BACKTRACE,
    ENDMARK
}
