package com.kwai.performance.fluency.thermal.monitor;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * The device's thermal state by name (NONE, LIGHT, MODERATE, SEVERE, CRITICAL, EMERGENCY,
 * SHUTDOWN), read from the platform from API 29. It is enabled once started with a context.
 */
public final class ThermalMonitor {
    public static final ThermalMonitor INSTANCE = new ThermalMonitor();
    private static final String[] STATES = {"NONE", "LIGHT", "MODERATE", "SEVERE", "CRITICAL", "EMERGENCY", "SHUTDOWN"};

    private volatile PowerManager powerManager;

    private ThermalMonitor() {
    }

    public void start(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
    }

    public boolean isThermalMonitorEnabled() {
        return powerManager != null;
    }

    public String getCurThermalState() {
        PowerManager manager = powerManager;
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return "NONE";
        }
        int status = manager.getCurrentThermalStatus();
        return status >= 0 && status < STATES.length ? STATES[status] : "NONE";
    }
}
