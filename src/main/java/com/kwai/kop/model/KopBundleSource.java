package com.kwai.kop.model;

/** Where an installed bundle came from. */
public enum KopBundleSource {
    UNKNOWN,
    PRESET,
    REMOTE
}
