package com.kwai.kop.model;

/** What started a preload of offline bundles. */
public enum KopPreloadSource {
    COLD_START,
    NETWORK_CONNECT,
    FOUR_TAB,
    BACKGROUND,
    FOREGROUND,
    LOOP,
    PUSH,
    TEST
}
