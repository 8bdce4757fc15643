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

    /** The handler that KRN installs to be told of Fresco's start; null when none is. */
    public static frescoinit.FrescoInitHandler sKrnFrescoInitHandler;

    public static frescoinit.FrescoInitHandler getKrnFrescoInitHandler() {
        return sKrnFrescoInitHandler;
    }

    /** The image pipeline config Fresco starts with when nothing else has started it. */
    public static com.facebook.imagepipeline.core.ImagePipelineConfig getDefaultConfig(android.content.Context context) {
        return com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context).build();
    }
}
