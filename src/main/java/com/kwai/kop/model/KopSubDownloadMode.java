package com.kwai.kop.model;

/** When a sub-asset is fetched: with its main asset, on demand, or built into the app. */
public enum KopSubDownloadMode {
    INSTALL,
    ON_DEMAND,
    BUILTIN
}
