package com.kuaishou.krn.bundle.preload;

/**
 * The kinds of bundle preload.
 */
public enum PreloadType {
    NORMAL,
    GENERATE_CODE_CACHE
}
