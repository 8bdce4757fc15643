package com.kwai.kop.model;

/** How urgently a bundle download runs. */
public enum KopDownloadPriority {
    LOW,
    MIDDLE,
    HIGH
}
