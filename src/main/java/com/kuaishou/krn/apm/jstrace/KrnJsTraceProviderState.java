package com.kuaishou.krn.apm.jstrace;

/**
 * State of a KRN instance's JS trace provider; every provider starts IDLE.
 */
public enum KrnJsTraceProviderState {
    IDLE
}
