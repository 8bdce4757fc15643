package com.kwai.river.core.common;

/** Where a River event or call came from: the shared (KMP) core or Android code. */
public enum RiverOrigin {
    KMP,
    ANDROID_NATIVE
}
