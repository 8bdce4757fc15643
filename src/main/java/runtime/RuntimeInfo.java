package runtime;

/**
 * Whether the app's runtime mode is on for KRN (KrnCommonParams.isRuntimeEnabled). Nothing in the
 * program turns it on, so it stays off.
 */
public final class RuntimeInfo {
    public static volatile boolean enabled;

    private RuntimeInfo() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
