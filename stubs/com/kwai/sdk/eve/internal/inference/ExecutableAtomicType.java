package com.kwai.sdk.eve.internal.inference;

/**
 * Stand-in for the on-device inference SDK: what kind of executable a step runs.
 */
public enum ExecutableAtomicType {
    MODEL, SCRIPT, INLINE
}
