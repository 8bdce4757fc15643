package com.kwai.performance.fluency.runtime;

import kotlin.Metadata;

import qo3.n_2;

/**
 * Holds one native entry point. Calling it before its native library is loaded throws
 * UnsatisfiedLinkError.
 */
@Metadata
public final class LoadLib {

    public static final LoadLib INSTANCE = new LoadLib();

    @n_2
    public static final native void ensureConfigBlocker(String strictly, long pipTV);
}
