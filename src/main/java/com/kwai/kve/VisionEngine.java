package com.kwai.kve;

/** The vision engine's shared state: sLock guards its global settings such as the log sink. */
public final class VisionEngine {
    public static final Object sLock = new Object();

    private VisionEngine() {
    }
}
