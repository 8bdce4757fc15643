package com.kuaishou.weapon.i;

/**
 * Stand-in for the device-security SDK's action hook: the app tells it of a user action by code
 * (11: a download) for its risk checks. The SDK is not here, so nothing is recorded.
 */
public final class WeaponHI {

    private WeaponHI() {
    }

    public static void reportAction(int action) {
    }
}
