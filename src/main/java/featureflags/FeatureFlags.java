package featureflags;

/**
 * Whether the core start-up module runs without waiting for the image, Hodor and download modules
 * (app.init.InitModuleRegistry). Off: it waits for them.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
