package com.kuaishou.weapon.sdk;

/**
 * Stand-in for the device-security SDK, whose native part issues a device token for requests. The
 * SDK is not here, so it has issued no token.
 */
public final class WeaponHI {

    private WeaponHI() {
    }

    /** The device token, or null before the SDK has issued one (always, here). */
    public static String getT() {
        return null;
    }
}
