package u61;

import stargate.StargateGuard;

/**
 * Whether popups that play on their own may show: not while the child lock is on.
 */
public final class PermissionGate {
    private PermissionGate() {
    }

    public static boolean isAllowed() {
        return !StargateGuard.isEnabled();
    }
}
