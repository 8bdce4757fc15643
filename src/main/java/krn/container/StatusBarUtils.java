package krn.container;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a KRN container's window: its colour, and dark icons on a light bar.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarStyle(Window window, int statusBarColor, boolean lightStatusBar) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
