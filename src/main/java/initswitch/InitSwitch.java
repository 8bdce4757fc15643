package initswitch;

/**
 * Whether start-up modules that may wait (the key config) run at start rather than when launch
 * finishes. Off: they wait for the launch to finish.
 */
public final class InitSwitch {
    private InitSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
