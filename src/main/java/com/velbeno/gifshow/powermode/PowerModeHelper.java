package com.velbeno.gifshow.powermode;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import env.AppEnvironment;

/** The device's power state: its thermal status as a number, "" where the system does not tell. */
public final class PowerModeHelper {

    private static final PowerModeHelper INSTANCE = new PowerModeHelper();

    public static PowerModeHelper getInstance() {
        return INSTANCE;
    }

    public String getThermalStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return "";
        }
        PowerManager power = (PowerManager) AppEnvironment.getAppContext().getSystemService(Context.POWER_SERVICE);
        return power == null ? "" : String.valueOf(power.getCurrentThermalStatus());
    }

    /** The power-mode flags, one digit each; the fourth is 1 while the device saves power. */
    public String getModeFlags() {
        PowerManager power = (PowerManager) AppEnvironment.getAppContext().getSystemService(Context.POWER_SERVICE);
        return "000" + (power != null && power.isPowerSaveMode() ? "1" : "0");
    }
}
