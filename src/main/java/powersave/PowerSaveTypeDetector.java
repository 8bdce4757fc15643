/*
 * Answers whether the system settings table holds a value under each of five keys, one key per
 * public method. Every check goes through has, so a failing lookup reads as false.
 */
package powersave;

import android.content.ContentResolver;
import android.provider.Settings;

import locator.ServiceLocator;

/**
 * Which vendor power-saving setting this phone has, found by which of the settings exists.
 */
public final class PowerSaveTypeDetector {

    public static final PowerSaveTypeDetector instance = new PowerSaveTypeDetector();

    private PowerSaveTypeDetector() {
    }

    private static boolean has(String key) {
        // Any exception while reaching the resolver or reading the setting counts as absent, so
        // callers get false rather than an error.
        try {
            ContentResolver resolver = ServiceLocator.getEnvironment().getAppContext().getContentResolver();
            // A key with no stored value reads as null, which means that setting does not exist on
            // this device.
            return Settings.System.getString(resolver, key) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSmartMode() {
        return has("SmartModeStatus");
    }

    public boolean isPowerSaveOpen() {
        return has("POWER_SAVE_MODE_OPEN");
    }

    public boolean isPowerSaveType() {
        return has("power_save_type");
    }

    public boolean isCoolSafe() {
        return has("coolsafe_savepower_mode");
    }

    public boolean isSmartEnable() {
        return has("is_smart_enable");
    }
}
