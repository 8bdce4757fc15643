package com.kuaishou.krn.delegate;

/** Where a KRN page's bundle is loaded from. */
public enum BundleLoadMode {
    /** The newest bundle from the server first, else the cached one. */
    REMOTE_FIRST
}
