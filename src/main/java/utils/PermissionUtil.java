package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers of full-screen pages: whether full screen is forced, and the immersive status
 * bar (coloured, with dark or light icons).
 */
public final class PermissionUtil {
    /** Set by pages that must stay full screen even in multi-window mode. */
    public static boolean fullScreenForced;

    private PermissionUtil() {
    }

    public static boolean isFullScreenForced() {
        return fullScreenForced;
    }

    /** Whether pages can lay themselves out under the status bar: on every supported version. */
    public static boolean isImmersiveSupported() {
        return true;
    }

    /** As setImmersive(activity, color, darkMode); fitsSystemWindows pages keep their layout. */
    public static void setImmersive(Activity activity, int statusBarColor, boolean darkMode, boolean layoutUnderStatusBar) {
        if (layoutUnderStatusBar) {
            setImmersive(activity, statusBarColor, darkMode);
        } else {
            setStatusBarColor(activity, statusBarColor, darkMode, false);
        }
    }

    /** Colours the status bar, with dark or light icons; the page keeps its own layout. */
    public static void setStatusBarColor(Activity activity, int statusBarColor, boolean darkMode, boolean unused) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!darkMode && statusBarColor != 0xFF000000) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Lays the page out under a status bar of the colour, with icons readable on it. */
    public static void setImmersive(Activity activity, int statusBarColor, boolean darkMode) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor == 0 ? Color.TRANSPARENT : statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
