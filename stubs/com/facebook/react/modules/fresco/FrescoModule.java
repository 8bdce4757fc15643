package com.facebook.react.modules.fresco;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the image module; it initialises Fresco unless
 * that was done already.
 */
public final class FrescoModule {
    public static boolean sHasBeenInitialized;

    private FrescoModule() {
    }

    public static boolean hasBeenInitialized() {
        return sHasBeenInitialized;
    }
}
