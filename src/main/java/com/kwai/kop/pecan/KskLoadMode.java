package com.kwai.kop.pecan;

/** Where an asset load looks first: the local cache, or the server ("air"), or only one of them. */
public enum KskLoadMode {
    LOCAL_FIRST,
    LOCAL_ONLY,
    AIR_FIRST,
    AIR_ONLY
}
