/*
 * Reads battery and power-save state through system services, Settings.System values and a hidden
 * system property. Each reader catches exceptions, logs them through PerfLogger, reports them and
 * returns a fixed fallback instead. isPowerSaveMode2 combines the platform flag with the five keys
 * also listed in powerSaveSettingKeys, and calls isHuaweiUltraPowerSaveMode for one case. JvmName
 * exposes these top-level functions to Java as PowerSaveUtils.
 */
@file:JvmName("PowerSaveUtils")

package app.power

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import powersave.PowerSaveTypeDetector
import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus
import locator.ServiceLocator
import perflog.PerfLogger

// 获取当前电量
fun getBatteryLevel(): Int {
    return try {
        val batteryManager = ServiceLocator.getEnvironment().appContext
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a percentage, so the -1 fallback
        // below marks an unknown level rather than a real one.
        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    } catch (e: Exception) {
        PerfLogger.logger.error("getCurrentBatteryLevel", e)
        ServiceLocator.getReporter().report(e)
        -1
    }
}

@SuppressLint("PrivateApi")
fun isHuaweiUltraPowerSaveMode(): Boolean {
    return try {
        // android.os.SystemProperties is hidden, so it is reached by reflection. get is static,
        // hence the null receiver, and only the exact string true counts as on.
        val klass = Class.forName("android.os.SystemProperties")
        val method = klass.getMethod("get", String::class.java)
        val result = method.invoke(null, "sys.super_power_save")
        result == "true"
    } catch (e: Exception) {
        PerfLogger.logger.error("isHuaweiUltraPowerSaveMode", e)
        ServiceLocator.getReporter().report(e)
        false
    }
}

fun isPowerSaveMode2(): Boolean {
    return try {
        val powerManager =
            ServiceLocator.getEnvironment().appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The platform flag short-circuits, so the Settings keys are read only when it is off.
        if (powerManager.isPowerSaveMode) {
            return true
        }

        val contentResolver = ServiceLocator.getEnvironment().appContext.contentResolver
        // Only the first detector flag that is set picks which key to read. A missing key reads as
        // null and yields false. For example, SmartModeStatus 4 is true outright, while 1 is true
        // only if the system property also reads true.
        when {
            // 华为
            PowerSaveTypeDetector.instance.isSmartMode -> {
                val smartModeStatus =
                    Settings.System.getString(contentResolver, "SmartModeStatus")
                smartModeStatus == "4" || (smartModeStatus == "1" && isHuaweiUltraPowerSaveMode())
            }
            PowerSaveTypeDetector.instance.isPowerSaveOpen -> {
                val powerSaveOpen =
                    Settings.System.getString(contentResolver, "POWER_SAVE_MODE_OPEN")
                powerSaveOpen == "1"
            }
            PowerSaveTypeDetector.instance.isPowerSaveType -> {
                val powerSaveType =
                    Settings.System.getString(contentResolver, "power_save_type")
                powerSaveType == "2"
            }
            PowerSaveTypeDetector.instance.isCoolSafe -> {
                val coolSafeSaveMode =
                    Settings.System.getString(contentResolver, "coolsafe_savepower_mode")
                coolSafeSaveMode == "0" || coolSafeSaveMode == "1"
            }
            PowerSaveTypeDetector.instance.isSmartEnable -> {
                val isSmartEnable = Settings.System.getString(contentResolver, "is_smart_enable")
                isSmartEnable == "1"
            }
            else -> {
                false
            }
        }
    } catch (e: java.lang.Exception) {
        PerfLogger.logger.error("isPowerSaveMode", e)
        ServiceLocator.getReporter().report(e)
        false
    }
}

// 是否正在充电，如果电池已充满，也认为是正在充电
fun BatteryStatus.isCharging(): Boolean {
    return this == BatteryStatus.CHARGING || this == BatteryStatus.FULL
}

// 省电相关Key
@JvmField
val powerSaveSettingKeys: Set<String> = setOf(
    "SmartModeStatus",
    "POWER_SAVE_MODE_OPEN",
    "power_save_type",
    "coolsafe_savepower_mode",
    "is_smart_enable"
)
