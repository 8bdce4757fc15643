package com.kwai.kop.model;

/** Where a bundle was found: memory, disk or the server (air). */
public enum KopBundleCacheType {
    UNKNOWN,
    MEMORY,
    DISK,
    AIR
}
