/*
 * Detects whether the device shows a navigation bar, measures its height and tints it. Detection
 * reads one system setting chosen by the ROM family that RomUtils reports, and treats a setting
 * value of 0 (its default) as a visible bar. When no family matches, it falls back to the
 * navigationbar_is_min global setting. Tinting sets the bar colour and, from API 26, switches the
 * light-navigation-bar flag so the icons stay readable against that colour.
 */
package app.util3;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import rom.RomUtils;

import androidx.annotation.NonNull;
import screen.DimenUtil;
import utility.ActivityUtils;

public final class NavigationBarUtil {

    public static boolean isLightColor(int color) {
        // Computes weighted luminance with weights 0.299, 0.587 and 0.114 and inverts it into
        // darkness. Pure white gives 0 and counts as light; pure black gives 1. Mid grey
        // 128,128,128 gives about 0.498, so it also counts as light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5; // 亮色返回 true
    }

    /**
     * 读取 force_fsg_nav_bar，值为 0 时返回 true
     */
    public static boolean isFullScreenGestureEnabled(@NonNull Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
    }

    /**
     * 检测底部是否有导航条
     *
     * @param context 上下文
     * @return true 有导航条，false 无导航条
     */
    public static boolean hasNavigationBar(@NonNull Context context) {
        return hasNavBarForRom(context, false);
    }

    /**
     * 获取底部导航条的高度
     *
     * @param context 上下文
     * @return 底部导航条的高度，无导航条时为 0
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        if (hasNavigationBar(context)) {
            // The height comes from the platform's own navigation_bar_height dimension, looked up
            // by name.
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return DimenUtil.getDimensionPixelSize(context.getResources(), id);
        }

        return 0;
    }

    /**
     * 给底部导航条着色，API 26 起同时设置前景色。
     *
     * @param window 窗口
     * @param color  着色颜色
     */
    public static void setNavigationBarColor(Window window, int color) {
        if (null == window) {
            return;
        }

        final int build = Build.VERSION.SDK_INT;
        window.setNavigationBarColor(color);
        if (build >= Build.VERSION_CODES.O) {
            // 前景色
            View decor = window.getDecorView();
            int visibility = decor.getSystemUiVisibility();
            if (isLightColor(color)) {
                // A light bar colour sets the flag, which asks for dark icons; a dark colour
                // clears it.
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decor.setSystemUiVisibility(visibility);
        }
    }

    /**
     * 检测 rom 中是否有导航条
     *
     * @param context 上下文
     * @return true 有导航条，false 无导航条
     */
    public static boolean hasNavBarForRom(@NonNull Context context, boolean helper) {
        // Only the first matching ROM check decides; the later ones are not consulted.
        if (RomUtils.usesForceFsgNavBar()) {
            return isFullScreenGestureEnabled(context);
        } else if (RomUtils.usesNavigationGestureSetting()) {
            return Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0) == 0;
        } else if (RomUtils.usesHideNavigationBarSetting()) {
            return Settings.Secure.getInt(context.getContentResolver(), "hide_navigationbar_enable", 0) == 0;
        }

        // hasNavigationBar passes helper false, so its fallback uses default 0 with no
        // ActivityUtils check. helper true uses default -1 and leaves the decision to
        // ActivityUtils when the setting equals that default.
        return helper ? isNavigationBarMinimized(context, -1, true) : isNavigationBarMinimized(context, 0, false);
    }

    // navigationbar_is_min 等于默认值时返回 true；checkDisplay 时改由 ActivityUtils 判断
    public static boolean isNavigationBarMinimized(@NonNull Context context, int defaultValue, boolean helper) {
        int minimized = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", defaultValue);
        // The setting equals the default when it is unset. In that case, with helper true, the
        // answer comes from ActivityUtils instead of the setting.
        if (helper && minimized == defaultValue) {
            return ActivityUtils.hasNavigationBar(context);
        }

        return minimized == defaultValue;
    }
}
