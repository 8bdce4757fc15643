package com.kwai.kscnnrenderlib.kwainn;

/** Loads the KwaiNN native library before an interpreter or tensor is made. */
public final class KwaiNN {
    private static volatile boolean loaded;

    private KwaiNN() {
    }

    public static synchronized void init() {
        if (!loaded) {
            System.loadLibrary("kwainn");
            loaded = true;
        }
    }
}
