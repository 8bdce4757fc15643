package display;

import android.view.View;
import android.view.Window;

/** Window styling of a screen. */
public final class WindowStyleUtils {

    private WindowStyleUtils() {
    }

    /** Dark status-bar icons (for a light bar) when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
