package flags;

/**
 * The feature flag that KRN's common params report (KrnCommonParams.isFeatureEnabled). Nothing in
 * the program turns it on, so it stays off.
 */
public final class FeatureFlag {
    public static volatile boolean enabled;

    private FeatureFlag() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
