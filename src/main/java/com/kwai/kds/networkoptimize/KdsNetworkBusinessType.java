package com.kwai.kds.networkoptimize;

/** The containers whose network requests the KDS optimizer handles: KRN pages and TK cards. */
public enum KdsNetworkBusinessType {
    KRN,
    TK
}
