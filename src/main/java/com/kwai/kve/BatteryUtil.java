/*
 * Caches the device's battery level, charging state, power-save mode and thermal status in static
 * fields, so engine code can query them cheaply. setContext must run first with a non-null
 * context, and collectBatteryInfo then refreshes the fields. The getters only log and return what
 * was last stored, or the initial defaults (100 percent, not charging, no power saving, overheat
 * 0) if nothing has been collected. getPlatformThermalState instead reads the thermal monitor's
 * state on each call.
 */
package com.kwai.kve;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.performance.fluency.thermal.monitor.ThermalMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

public class BatteryUtil {
    public static int mBatteryLevel = 100;
    public static boolean mIsCharging = false;
    public static boolean mIsPowerSaveMode = false;
    /**
     * Latches to true once the thermal monitor reports enabled; after that it is never rechecked.
     */
    public static boolean mIsThermalMonitorEnabled = false;
    public static int mOverheat = 0;
    public static Context mContext = null;

    public static int getOverheatLevel() {
        Object apply = PatchProxy.apply(null, BatteryUtil.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        LogUtil.i("kve::battery", "OverheatLevel:" + mOverheat);
        return mOverheat;
    }

    public static int getBatteryLevel() {
        Object apply = PatchProxy.apply(null, BatteryUtil.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        LogUtil.i("kve::battery", "getBatteryLevel:" + mBatteryLevel);
        return mBatteryLevel;
    }

    public static boolean isCharging() {
        Object apply = PatchProxy.apply(null, BatteryUtil.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        LogUtil.i("kve::battery", "isCharging:" + mIsCharging);
        return mIsCharging;
    }

    public static boolean isPowerSaveMode() {
        Object apply = PatchProxy.apply(null, BatteryUtil.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        LogUtil.i("kve::battery", "isPowerSaveMode:" + mIsPowerSaveMode);
        return mIsPowerSaveMode;
    }

    public static void collectBatteryInfo() {
        // Without a context nothing is read, so all fields keep their earlier values.
        if (PatchProxy.applyVoid(null, BatteryUtil.class, "2") || mContext == null) {
            return;
        }
        try {
            LogUtil.i("kve::battery", "trying to collect battery info");
            Intent batteryIntent = UniversalReceiver.register(mContext, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryIntent != null) {
                // Integer percentage of level over scale, e.g. level 45 and scale 50 give 4500 /
                // 50 = 90; a scale of 0 throws ArithmeticException, which the catch below absorbs.
                mBatteryLevel = batteryIntent.getIntExtra("level", -1) * 100 / batteryIntent.getIntExtra("scale", -1);
                int status = batteryIntent.getIntExtra("status", -1);
                // In Android's BatteryManager, status 2 is charging and 5 is full, so a full
                // battery still on the charger also counts as charging.
                mIsCharging = status == 2 || status == 5;
            }
            PowerManager powerManager = (PowerManager) mContext.getSystemService("power");
            if (powerManager != null) {
                mIsPowerSaveMode = powerManager.isPowerSaveMode();
                // getCurrentThermalStatus exists only from Android Q, so on older releases
                // mOverheat keeps its last value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mOverheat = powerManager.getCurrentThermalStatus();
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failure keep their new values; the rest keep their old
            // ones.
            LogUtil.e("kve::battery", "catch exception: " + e);
        }
    }

    public static int getPlatformThermalState() {
        Object apply = PatchProxy.apply(null, BatteryUtil.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // While the monitor is disabled it is asked again on every call, so enabling it later
        // takes effect.
        if (!mIsThermalMonitorEnabled) {
            mIsThermalMonitorEnabled = ThermalMonitor.INSTANCE.isThermalMonitorEnabled();
        }
        if (!mIsThermalMonitorEnabled) {
            return -1;
        }
        ThermalMonitor thermalMonitor = ThermalMonitor.INSTANCE;
        String curThermalState = thermalMonitor.getCurThermalState();
        Objects.requireNonNull(curThermalState);
        // Maps NONE, LIGHT, SEVERE and CRITICAL to 0 through 3; any other state string yields -1,
        // the same as a disabled monitor.
        switch (curThermalState) {
            case "SEVERE":
                return 2;
            case "CRITICAL":
                return 3;
            case "NONE":
                return 0;
            case "LIGHT":
                return 1;
            default:
                return -1;
        }
    }

    public static void setContext(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, null, BatteryUtil.class, "1")) {
            return;
        }
        if (context != null) {
            // Stores the application context rather than the one passed in; a null argument leaves
            // the earlier context in place.
            mContext = context.getApplicationContext();
        }
    }
}
