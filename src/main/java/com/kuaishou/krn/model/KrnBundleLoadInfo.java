package com.kuaishou.krn.model;

/**
 * The times (ms since the epoch, 0 until set) of one KRN load's JS engine steps, and whether
 * those steps are traced.
 */
public class KrnBundleLoadInfo {
    public long loadJsiConfigStartTime;
    public long loadJsiConfigEndTime;
    public long createJsContextStartTime;
    public long createJsContextEndTime;
    public boolean traceEnabled;
}
