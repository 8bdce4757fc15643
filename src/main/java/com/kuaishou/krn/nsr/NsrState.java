package com.kuaishou.krn.nsr;

/** Whether a KRN page was pre-rendered natively (NSR); the page-load report carries its ordinal. */
public enum NsrState {
    NOT_NSR
}
