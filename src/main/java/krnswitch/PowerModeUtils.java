/*
 * Reports whether the system battery saver is on, using the app context that AppEnvironment holds.
 */
package krnswitch;

import android.content.Context;
import android.os.PowerManager;

import env.AppEnvironment;

/**
 * Whether the device saves power now.
 */
public final class PowerModeUtils {
    private PowerModeUtils() {
    }

    public static boolean isLowPowerMode() {
        Context context = AppEnvironment.appContext;
        // With no app context yet, or no power service, the answer is false.
        PowerManager powerManager = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        return powerManager != null && powerManager.isPowerSaveMode();
    }
}
