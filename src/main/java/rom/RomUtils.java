package rom;

import android.os.Build;

/**
 * Tells vendor ROMs apart by the device maker.
 */
public class RomUtils {
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** A vendor ROM with its own navigation bar settings (MIUI, vivo or OPPO). */
    public static boolean isCustomRom() {
        return usesForceFsgNavBar() || usesNavigationGestureSetting() || usesHideNavigationBarSetting();
    }

    /** MIUI: the full-screen gesture switch is the global setting "force_fsg_nav_bar". */
    public static boolean usesForceFsgNavBar() {
        return isMiui();
    }

    /** vivo: gestures replace the bar when the secure setting "navigation_gesture_on" is set. */
    public static boolean usesNavigationGestureSetting() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** OPPO: the bar can be hidden through the secure setting "hide_navigationbar_enable". */
    public static boolean usesHideNavigationBarSetting() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
