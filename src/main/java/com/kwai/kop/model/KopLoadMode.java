package com.kwai.kop.model;

/** Where a bundle load looks: only the local cache, local first, only the server, or the server first. */
public enum KopLoadMode {
    LOCAL_ONLY,
    LOCAL_FIRST,
    REMOTE_ONLY,
    REMOTE_FIRST
}
