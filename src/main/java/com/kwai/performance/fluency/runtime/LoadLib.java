/*
 * Holds one native static method, taking a string and a long, behind a singleton instance.
 */
package com.kwai.performance.fluency.runtime;

import kotlin.Metadata;

import kotlin.jvm.JvmStatic;

@Metadata
public final class LoadLib {

    public static final LoadLib INSTANCE = new LoadLib();

    @JvmStatic
    public static final native void ensureConfigBlocker(String strictly, long pipTV);
}
